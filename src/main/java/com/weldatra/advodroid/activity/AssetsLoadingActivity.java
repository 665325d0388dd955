/*
 * Picks a startup path from the launching intent, loads data over the network, and then either
 * reveals a tap-to-continue control or hands off to the next activity and finishes. onCreate
 * injects the services, wires the control to the shared mBootstrap model, and branches on the
 * program id extra. The privacy dialog reports back through onPolicySelected, which either starts
 * loadPrograms or closes the screen. On failure, both loaders swap the progress indicator for an
 * error message and leave the screen open.
 */
package com.weldatra.advodroid.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.VolleyError;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.baidu.PrivacyPolicyDialogFragment;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Loads what the next screen needs. Without a program (a visitor at the start) it loads the
 * programs and offers tap to continue (after the privacy policy where Baidu push is used); with a
 * program it loads that program, then goes on to its sign-in, the welcome screen, or (switching)
 * straight to the program.
 */
public class AssetsLoadingActivity extends AppCompatActivity implements PrivacyPolicyDialogFragment.PolicySelectionEventListener {
    @Inject
    public AdminService mAdminService;

    @Inject
    public FeedDataRepository mFeedRepository;

    public static final String EXTRA_PROGRAM_ID = "program_id";
    public static final String EXTRA_SWITCH_PROGRAM = "switch_program";

    /**
     * Holds the button text and the progress and tap-enabled flags; loadPrograms turns on the last
     * two once discovery succeeds.
     */
    public final LoginBootstrapDataModel mBootstrap = new LoginBootstrapDataModel(R.string.tap_to_continue);

    /**
     * Only the program's id travels in the extras, and loadProgram fetches the full program again
     * from it; switchProgram matters only when a session already exists.
     */
    public static Intent createIntent(Activity activity, Program program, boolean switchProgram) {
        return new Intent(activity, AssetsLoadingActivity.class)
                .putExtra(EXTRA_PROGRAM_ID, program.getId())
                .putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any loader runs, because loadProgram on the very next path uses the
        // injected mAdminService.
        WeldaTraApplication.getInstance().getGraph().injectAssetsLoadingActivity(this);
        setContentView(R.layout.activity_assets_loading);
        TextView tapToContinue = findViewById(R.id.tap_to_continue);
        tapToContinue.setText(mBootstrap.getButtonText());
        // The listener passes the same model as both the receiver and the argument of
        // continueToNextScreen.
        tapToContinue.setOnClickListener(v -> mBootstrap.continueToNextScreen(v, mBootstrap));
        // Whether this extra is present decides everything: an intent without it, such as one not
        // built by createIntent, takes the visitor path.
        String programId = getIntent().getStringExtra(EXTRA_PROGRAM_ID);
        if (programId != null) {
            loadProgram(programId);
        } else if (Util.isBaiduPushEnabled()) {
            PrivacyPolicyDialogFragment.newInstance(this).show(getSupportFragmentManager(), "privacy");
        } else {
            loadPrograms();
        }
    }

    @Override
    public void onPolicySelected(boolean accepted) {
        if (accepted) {
            loadPrograms();
        } else {
            finish();
        }
    }

    public void loadPrograms() {
        // On success, the discovered programs are saved before the control appears, so they are
        // stored by the time the user can tap.
        new AuthenticationService(new ServiceInfo(WeldaTraApplication.getInstance())).getDiscovery(this, response -> {
            AppStateManger.saveMtPrograms(response.getPrograms());
            mBootstrap.setHideProgressBar(true);
            mBootstrap.setEnableTapToContinue(true);
            findViewById(R.id.progress).setVisibility(View.GONE);
            LoginBootstrapDataModel.applyPrimaryTextColor(findViewById(R.id.tap_to_continue), true);
            findViewById(R.id.tap_to_continue).setVisibility(View.VISIBLE);
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // whatever the failure (no answer among them), there is nothing to continue to
                findViewById(R.id.progress).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.loading_text)).setText(R.string.login_error_screen);
            }
        });
    }

    public void loadProgram(String programId) {
        mAdminService.fetchProgram(this, null, programId, response -> {
            // Only the first program in the response is used.
            Program program = response.getPrograms().get(0);
            // first, so that the program's state (name, theme) goes to its own preferences
            AppStateManger.saveProgramId(program.getId());
            ProgramsCacheUtil.saveProgram(program);
            AccountUtils.updateProgram(this, program);
            // The session check comes first, so a signed-out user always goes to sign-in, even
            // when a switch was requested.
            if (!SessionManager.isLoggedIn(this)) {
                startActivity(LoginActivity.createIntent(this, program));
            } else if (getIntent().getBooleanExtra(EXTRA_SWITCH_PROGRAM, false)) {
                AccountUtils.launchProgram(this, program.getId(), true, null);
            } else {
                startActivity(WelcomeActivity.createIntent(this, program));
            }
            // This runs after every branch, so going back from the next screen does not return to
            // this loading screen.
            finish();
        }, new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                // The screen stays on the error text with no retry; the user can only leave it.
                findViewById(R.id.progress).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.loading_text)).setText(R.string.login_error_screen);
            }
        });
    }
}
