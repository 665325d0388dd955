package com.weldatra.advodroid.login.authorization;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.InivtesAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Opens an authorization link and hands an invitation (.../invites/{token}) to its manager,
 * showing progress and the manager's errors.
 */
public class AuthorizationActivity extends AppCompatActivity implements BaseAuthorizationManager.NotificationUIInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_loading);
        Uri uri = getIntent().getData();
        if (uri.getPathSegments().contains("invites")) {
            DeviceSessionGuardManager sessionGuardManager = new DeviceSessionGuardManager();
            WeldaTraApplication.getInstance().getGraph().injectDeviceSessionGuardManager(sessionGuardManager);
            new InivtesAuthenticationManager(this, uri, sessionGuardManager).validateInvite(uri.getLastPathSegment());
        } else {
            // no manager here for the other authorization links (sc://update_password)
            showError(null);
        }
    }

    @Override
    public void showError(ApiErrorResponse apiErrorResponse) {
        ((TextView) findViewById(R.id.loading_text)).setText(R.string.invalid_link);
    }
}
