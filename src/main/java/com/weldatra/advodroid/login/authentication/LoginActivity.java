package com.weldatra.advodroid.login.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

/**
 * Signs a member in to one program: loads the program's sign-in flows, shows the current one's
 * form, moves between flows (register, password reset) and submits the form to the flow's
 * endpoint. A session goes on to loading the program's assets.
 */
public class LoginActivity extends AppCompatActivity {
    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public CacheManager mCacheManager;

    public static final String EXTRA_PROGRAM = "program";

    public final LoginViewDataModel mViewModel = new LoginViewDataModel();
    public Program mProgram;
    public AuthenticationFlowResponse mFlows;
    public LoginRegistrationFragment mForm;

    public static Intent createIntent(Context context, Program program) {
        return new Intent(context, LoginActivity.class).putExtra(EXTRA_PROGRAM, JsonUtil.toJson(program));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectLoginActivity(this);
        setContentView(R.layout.activity_fragment_container);
        mProgram = JsonUtil.getGson().fromJson(getIntent().getStringExtra(EXTRA_PROGRAM), Program.class);
        AppStateManger.saveProgramId(mProgram.getId());
        mViewModel.mProgramId = mProgram.getId();
        mAuthenticationService.getAuthentications(this, mProgram.getId(), response -> {
            mFlows = response;
            showFlow(response.getFlow("login"));
        }, new ApiErrorListener() {
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void showFlow(AuthenticationFlowResponse.Flow flow) {
        mViewModel.mFlowModel = flow;
        mForm = LoginRegistrationFragment.newInstance(flow);
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, mForm).commitNow();
    }

    @Subscribe
    public void onFlowNavigation(FlowNavigationEvent event) {
        if ("password_reset".equals(event.destinationCode)) {
            mAuthenticationService.requestPasswordReset(response -> showFlow(response.getFlows().get(0)), errorListener());
        } else {
            showFlow(mFlows.getFlow(event.destinationCode));
        }
    }

    @Subscribe
    public void onSubmission(SubmissionEvent event) {
        LoginRegistrationDataModel data = mForm.mData;
        if (StringUtils.isBlank(data.getUserNameText()) || StringUtils.isBlank(data.getPasswordText())) {
            data.setErrorText(getString(R.string.login_empty_field));
            return;
        }
        data.setErrorText(null);
        mAuthenticationService.register(mProgram.getId(), data.getUserNameText(), data.getPasswordText(),
                data.isTermsAndConditionsAccepted(), event.endpoint, this::onSignedIn, errorListener());
    }

    public void onSignedIn(AuthenticationResponse response) {
        StateManager.setSessionId(this, response.getSessionId());
        StateManager.setProfileId(this, response.getProfileId());
        AppStateManger.addLoggedInProgram(mProgram);
        startActivity(AssetsLoadingActivity.createIntent(this, mProgram, false));
        finish();
    }

    public ApiErrorListener errorListener() {
        return new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                mForm.mData.setErrorText(apiErrorResponse.hasErrors()
                        ? apiErrorResponse.getErrors().get(0).getDetail() : getString(R.string.login_error_screen));
            }
        };
    }
}
