/*
 * Loads the cached profile on create, shows its names in two text fields and wires the confirm
 * button to onConfirm with that same profile object. onConfirm trims both fields, stops with a
 * toast if either is blank, writes the names onto the profile and sends it in the update request.
 * A successful reply refreshes the cached profile from the first returned record and closes with
 * RESULT_OK; an error or lost connection only shows a message, leaving the screen open to try
 * again.
 */
package com.weldatra.advodroid.userprofile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Asks a member without a full name for their first and last name before they post; both are
 * required. The names are saved to the profile and the screen closes with RESULT_OK.
 */
public class ConfirmIdentityActivity extends AppCompatActivity {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public ApiJobManagerHandler nApiJobManagerHandler;

    /**
     * Holds the trimmed names between the text fields and the profile, and also feeds the avatar
     * binding.
     */
    public ConfirmIdentityDataModel dataModel;
    public EditText firstNameInput;
    public EditText lastNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectConfirmIdentityActivity(this);
        setContentView(R.layout.activity_confirm_identity);
        // Read once here; the same object is captured by the button listener and edited on each
        // confirm.
        ProfileData profile = cacheManager.getProfileData();
        dataModel = new ConfirmIdentityDataModel(profile.getFirstName(), profile.getLastName(), null, null);
        firstNameInput = findViewById(R.id.first_name_input);
        lastNameInput = findViewById(R.id.last_name_input);
        firstNameInput.setText(dataModel.getFirstName());
        lastNameInput.setText(dataModel.getLastName());
        ConfirmIdentityDataModel.bindAvatar(findViewById(R.id.user_avatar), dataModel.getUserAvatarUri(), null,
                dataModel.getDefaultColor());
        Button confirm = findViewById(R.id.confirm_button);
        confirm.setOnClickListener(v -> onConfirm(profile));
    }

    private void onConfirm(ProfileData profile) {
        dataModel.setFirstName(firstNameInput.getText().toString().trim());
        dataModel.setLastName(lastNameInput.getText().toString().trim());
        // Trimmed first, so input of only spaces counts as blank, e.g. "  " becomes empty and is
        // refused.
        if (StringUtils.isBlank(dataModel.getFirstName()) || StringUtils.isBlank(dataModel.getLastName())) {
            ToastUtil.show(R.string.submit_no_first_last_name);
            return;
        }
        // The names go onto the profile before the request is sent, so they stay on that object
        // even if the update fails.
        profile.setFirstName(dataModel.getFirstName());
        profile.setLastName(dataModel.getLastName());
        mUserActionService.updateProfile(StateManager.getSessionIdForContext(this), profile,
                StateManager.getProfileIdFromContext(this), StateManager.getAppStateKeyFromContext(this),
                response -> {
                    // An empty profile list leaves the cache as it was, yet the screen still
                    // closes with RESULT_OK.
                    if (!response.getProfileData().isEmpty()) {
                        cacheManager.updateProfileData(response.getProfileData().get(0));
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                },
                new ApiErrorListener() {
                    @Override
                    public void onError(ApiErrorResponse apiErrorResponse) {
                        super.onError(apiErrorResponse);
                        // Any error reported through onError gets this same message, after the
                        // base handling.
                        ToastUtil.show(R.string.api_404_error);
                    }

                    @Override
                    public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
                        super.onNoNetwork(apiErrorResponse);
                        SnackBarUtils.showNetworkError(ConfirmIdentityActivity.this, false, false);
                    }
                });
    }
}
