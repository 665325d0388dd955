/*
 * Data moves from the program passed as JSON in the intent, through the flow list fetched for that
 * program, into one of two fragments chosen by how many inputs the flow has. Those fragments'
 * submit events come back over the EventBus while the activity is started. mNotification and mForm
 * record which fragment is shown, and submissions and error messages go to that one.
 */
package com.weldatra.advodroid.login.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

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
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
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
 * endpoint. A session goes on to loading the program's assets. Opened from a password reset link
 * (with its token and flow), it shows the form that sets the new password.
 */
public class LoginActivity extends AppCompatActivity {
    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public CacheManager mCacheManager;

    public static final String EXTRA_PROGRAM = "program";
    public static final String EXTRA_RESET_TOKEN = "reset_token";
    public static final String EXTRA_FLOW = "flow";

    /**
     * Created together with the activity. The fragments' submit buttons dispatch through it, and
     * showFlow records the current flow in it.
     */
    public final LoginViewDataModel mViewModel = new LoginViewDataModel();
    public Program mProgram;
    /**
     * Filled by the first getAuthentications reply. onFlowNavigation looks destinations up here,
     * so it stays null until that reply arrives.
     */
    public AuthenticationFlowResponse mFlows;
    public LoginRegistrationFragment mForm;
    /** The single-input form (password reset), when it is the one shown. */
    public LoginNotificationFragment mNotification;

    /**
     * The program travels as JSON under EXTRA_PROGRAM, and onCreate parses it back.
     */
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
        // A reset link supplies the flow itself, so that flow is shown at once and the fetched
        // list is only stored for later navigation.
        if (getIntent().hasExtra(EXTRA_FLOW)) {
            showFlow(JsonUtil.getGson().fromJson(getIntent().getStringExtra(EXTRA_FLOW), AuthenticationFlowResponse.Flow.class));
            mAuthenticationService.getAuthentications(this, mProgram.getId(), response -> mFlows = response, new ApiErrorListener() {
            });
            return;
        }
        // On a normal start, the flow with code login is shown once the list arrives. On error, a
        // toast shows the first error's detail, or a generic text when the response carries no
        // errors.
        mAuthenticationService.getAuthentications(this, mProgram.getId(), response -> {
            mFlows = response;
            showFlow(response.getFlow("login"));
        }, new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                String text = apiErrorResponse.hasErrors()
                        ? apiErrorResponse.getErrors().get(0).getDetail() : getString(R.string.login_error_screen);
                Toast.makeText(LoginActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so navigation and submission events sent
        // while the activity is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Replaces whatever fills root_container, and commitNow runs the transaction before returning.
     * For example, a one-input flow such as an e-mail field gets LoginNotificationFragment, while
     * a two-input flow gets LoginRegistrationFragment.
     */
    public void showFlow(AuthenticationFlowResponse.Flow flow) {
        mViewModel.mFlowModel = flow;
        if (flow.getInputs().size() == 1) {
            mNotification = LoginNotificationFragment.newInstance(flow);
            getSupportFragmentManager().beginTransaction().replace(R.id.root_container, mNotification).commitNow();
            return;
        }
        // Cleared so that onSubmission and errorListener target the new form rather than a
        // notification fragment that has been removed.
        mNotification = null;
        mForm = LoginRegistrationFragment.newInstance(flow);
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, mForm).commitNow();
    }

    @Subscribe
    public void onFlowNavigation(FlowNavigationEvent event) {
        // The code password_reset asks the server to start a reset and shows the first flow of its
        // reply. Any other code is looked up in the loaded flow list.
        if ("password_reset".equals(event.destinationCode)) {
            mAuthenticationService.requestPasswordReset(response -> showFlow(response.getFlows().get(0)), errorListener());
        } else {
            showFlow(mFlows.getFlow(event.destinationCode));
        }
    }

    @Subscribe
    public void onSubmission(SubmissionEvent event) {
        if (mNotification != null) {
            submitSingleInput(mNotification.mData, event.endpoint);
            return;
        }
        LoginRegistrationDataModel data = mForm.mData;
        // Both fields need non-whitespace text. Otherwise an error is shown and nothing is sent.
        if (StringUtils.isBlank(data.getUserNameText()) || StringUtils.isBlank(data.getPasswordText())) {
            data.setErrorText(getString(R.string.login_empty_field));
            return;
        }
        data.setErrorText(null);
        mAuthenticationService.register(mProgram.getId(), data.getUserNameText(), data.getPasswordText(),
                data.isTermsAndConditionsAccepted(), event.endpoint, this::onSignedIn, errorListener());
    }

    /**
     * With the link's token the input is the new password (setPassword); else it is the e-mail of a
     * reset request, sent to the flow's endpoint, which mails the member the link.
     */
    public void submitSingleInput(LoginNotificationDataModel data, String endpoint) {
        if (StringUtils.isBlank(data.getInputText())) {
            data.setErrorText(getString(R.string.login_empty_input));
            return;
        }
        data.setErrorText(null);
        // The token comes only from the intent, so an activity started without EXTRA_RESET_TOKEN
        // always takes the reset-request branch.
        String token = getIntent().getStringExtra(EXTRA_RESET_TOKEN);
        if (token != null) {
            mAuthenticationService.setPassword(mProgram.getId(), token, data.getInputText(), endpoint, this::onSignedIn, errorListener());
        } else {
            mAuthenticationService.register(mProgram.getId(), data.getInputText(), null, false, endpoint,
                    response -> data.setDescription(getString(R.string.password_reset_sent, data.getInputText())), errorListener());
        }
    }

    /**
     * The ids are stored before the next activity starts, and finish() then removes the login
     * screen from the back stack.
     */
    public void onSignedIn(AuthenticationResponse response) {
        StateManager.setSessionId(this, response.getSessionId());
        StateManager.setProfileId(this, response.getProfileId());
        AppStateManger.addLoggedInProgram(mProgram);
        startActivity(AssetsLoadingActivity.createIntent(this, mProgram, false));
        finish();
    }

    /**
     * Each request gets a new listener, which picks its target when the error arrives, so it
     * writes to whichever fragment is shown at that moment. For example, errors holding the detail
     * Wrong password show Wrong password, while an empty list shows login_error_screen.
     */
    public ApiErrorListener errorListener() {
        return new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                String text = apiErrorResponse.hasErrors()
                        ? apiErrorResponse.getErrors().get(0).getDetail() : getString(R.string.login_error_screen);
                if (mNotification != null) {
                    mNotification.mData.setErrorText(text);
                } else {
                    mForm.mData.setErrorText(text);
                }
            }
        };
    }
}
