/*
 * Routes an opened link by its shape. A path with an "invites" segment gets a
 * DeviceSessionGuardManager filled by the app graph, and an InivtesAuthenticationManager validates
 * the last path segment as the invite token. A link with a token query parameter goes to
 * confirmPasswordReset, and anything else shows the invalid-link text. The activity is the
 * NotificationUIInterface the managers report errors to, and showError replaces the loading text
 * with the invalid-link message whatever error it receives.
 */
package com.weldatra.advodroid.login.authorization;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.InivtesAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Opens an authorization link and hands an invitation (.../invites/{token}) to its manager,
 * showing progress and the manager's errors. A password reset link
 * (sc://update_password?program={program_id}&token={token}) is checked, then the program's sign-in
 * shows the form that sets the new password.
 */
public class AuthorizationActivity extends AppCompatActivity implements BaseAuthorizationManager.NotificationUIInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_loading);
        Uri uri = getIntent().getData();
        // The invitation test comes first, so a link under invites that also carries a token query
        // parameter is treated as an invitation. For example, a path ending in /invites/abc calls
        // validateInvite("abc").
        if (uri.getPathSegments().contains("invites")) {
            DeviceSessionGuardManager sessionGuardManager = new DeviceSessionGuardManager();
            WeldaTraApplication.getInstance().getGraph().injectDeviceSessionGuardManager(sessionGuardManager);
            new InivtesAuthenticationManager(this, uri, sessionGuardManager).validateInvite(uri.getLastPathSegment());
        } else if (uri.getQueryParameter("token") != null) {
            // The password reset needs no session guard, so the manager gets null for it. Program
            // and token come from the query: ?program=12&token=xyz gives programId "12" and token
            // "xyz".
            confirmPasswordReset(new BaseAuthorizationManager(this, uri, null), uri.getQueryParameter("program"),
                    uri.getQueryParameter("token"));
        } else {
            showError(null);
        }
    }

    public void confirmPasswordReset(BaseAuthorizationManager services, String programId, String token) {
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                showError(apiErrorResponse);
            }
        };
        // Two calls run in sequence: the reset token is confirmed first, and then the program is
        // fetched. Only when both succeed are the first program and the first returned flow handed
        // to LoginActivity along with the token. One error listener serves both calls.
        services.mAuthenticationService.confirmPasswordReset(token, programId, flows ->
                services.mAdminService.fetchProgram(this, null, programId, programs -> {
                    startActivity(LoginActivity.createIntent(this, programs.getPrograms().get(0))
                            .putExtra(LoginActivity.EXTRA_RESET_TOKEN, token)
                            .putExtra(LoginActivity.EXTRA_FLOW, JsonUtil.toJson(flows.getFlows().get(0))));
                    // Finishing removes this loading screen from the back stack once the sign-in
                    // has been started.
                    finish();
                }, errorListener), errorListener);
    }

    @Override
    public void showError(ApiErrorResponse apiErrorResponse) {
        ((TextView) findViewById(R.id.loading_text)).setText(R.string.invalid_link);
    }
}
