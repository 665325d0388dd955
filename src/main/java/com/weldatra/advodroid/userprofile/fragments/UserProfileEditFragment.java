/*
 * Lets the user edit their cached profile and send it to the server. onCreateView injects
 * dependencies and builds an edit model from the cached profile, or from a fresh one keyed by the
 * current profile id. It then wires up data binding, the display-name filter, the springy avatar
 * press and the photo button. Picking or removing a photo goes through a content picker that
 * updates mImageUri and imageRemoved, and date picker results arrive over EventBus. submitProfile
 * validates the input, sends the profile update behind a progress dialog and queues a separate
 * background upload for a newly picked image; on success the cache is refreshed and the activity
 * finishes.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Allows a user to edit their profile information
 */
public class UserProfileEditFragment extends BaseFragment {
    /* Animation params */
    public static double springTension = 200;
    /**
     * Together with springTension, this is read once in initSpring, so changing either static only
     * affects fragments whose onCreate runs afterwards.
     */
    public static double springFriction = 30;

    /**
     * Local image picked in this session. A non-null value counts as an unsaved change and makes
     * submitProfile queue an upload job; it is cleared when the photo is removed.
     */
    public Uri mImageUri;
    /**
     * Drives the avatar press animation: its end value is 1 while the avatar is touched and 0 on
     * release, and each update rescales the avatar.
     */
    public Spring avatarSpring;
    public SpringSystem springSystem;
    public ProgressDialog progressDialog;
    /**
     * True while the avatar is marked for deletion. applyAvatar sets it by whether the applied
     * path is blank, and when true saveProfileToServer clears the avatar URL before sending.
     */
    public boolean imageRemoved;
    /**
     * Holds the ProfileData being edited, display strings for both dates and the hidden field
     * list; it is bound to the layout in onCreateView.
     */
    public UserEditProfileDataModel editProfileDataModel;
    public ContentPickerManager contentPickerManager;
    /**
     * Set to this in onCreate and handed to PermissionManager as the fragment that asks for
     * storage access.
     */
    public UserProfileEditFragment requestingFragment = null;

    public ProfileEditFragmentViewModel mViewBinder;
    /**
     * Kept so that onPause can dismiss a discard dialog that is still open.
     */
    public AlertDialog discardDialog = null;

    @Inject
    public UserActionService mUserActionService;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public static UserProfileEditFragment newInstance() {
        return new UserProfileEditFragment();
    }

    public UserProfileEditFragment() {
    }

    /**
     * Returns true when a discard dialog was shown, telling the caller to hold off, and false when
     * nothing changed so the caller can go on. Yes finishes the activity without saving; No only
     * closes the dialog.
     */
    @Override
    public boolean confirmDiscardChanges(){
        if (hasUnsavedChanges()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle(R.string.discard_edit_profile);
            builder.setMessage(R.string.discard_edit_profile_text);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
            builder.setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            discardDialog = builder.show();
            return true;
        }
        return false;
    }

    /**
     * Asks for write access with request code 0, which case 0 of onRequestPermissionsResult also
     * handles. Both grant paths open the square-crop picker and pass it whether an avatar is
     * currently shown.
     */
    public final void requestStoragePermission() {
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, this.getResources().getString(R.string.write_to_external_storage));
        PermissionManager.requestPermissions(permissions, requestingFragment,
                0, new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void onGranted(int requestCode) {
                contentPickerManager.showPicker(hasAvatarImage(), ApplicationConstants.CropType.CROP_SQUARE);
            }

            @Override
            public void onDenied(int requestCode) {
                Snackbar.make(mViewBinder.editProfileCoordinator,
                        getResources().getString(R.string.write_to_external_storage_denied), Snackbar.LENGTH_SHORT).show();
            }
        }, getActivity(), false);
    }

    /**
     * Called from onCreateView once mViewBinder exists, since every listener set here reaches into
     * the bound views.
     */
    public final void setupListeners() {
        /* Set up a listener for the add photo button */
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });

        /* Add touch listener and spring for avatar */
        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on the down event claims the gesture, so the matching up
                    // event is also delivered to this listener.
                    case MotionEvent.ACTION_DOWN: {
                        avatarSpring.setEndValue(1.0);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Releasing the avatar springs it back to full size and hides the
                        // keyboard.
                        avatarSpring.setEndValue(0.0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                    }
                }
                return false;
            }
        });

        // Add a listener to sanitize the display name input
        mViewBinder.inputDisplayName.setFilters(new InputFilter[]{displayNameFilter});
    }

    /**
     * Rejects the whole inserted chunk if any of its characters is not a letter, digit, underscore
     * or dot. Returning an empty string drops the chunk and returning null keeps it as typed.
     * Example: typing "a" passes, while pasting "jo hn" is dropped in full because the space
     * fails, and a toast explains the rule.
     */
    public InputFilter displayNameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // be careful not to inadvertently return null
            // unless no matches are found

            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) &&
                        !Character.toString(source.charAt(i)).equals("_") &&
                        !Character.toString(source.charAt(i)).equals(".")) {

                    ToastUtil.show(R.string.error_filter_display_name);
                    return "";
                }
            }

            return null; // keep original
        }
    };

    public final void showPhotoError() {
        Toast.makeText(getActivity(), R.string.could_not_retrieve_photo_, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no dialog is open. Nulling the field lets showProgress and every callback
     * call this repeatedly.
     */
    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A pending removal overrides everything. Otherwise a newly picked image counts as an avatar,
     * and failing that the stored avatar URL decides.
     */
    public final boolean hasAvatarImage() {
        boolean hasImage = editProfileDataModel.getProfileData().getAvatar() != null &&
                StringUtils.isNotBlank(editProfileDataModel.getProfileData().getAvatar().getUrl());

        // Example: the stored URL is blank but a photo was just picked, so mImageUri is non-null
        // and the result becomes true; if imageRemoved is also true, the next line turns it to
        // false.
        hasImage = (mImageUri == null) ? hasImage : true;
        hasImage = !imageRemoved ? hasImage : false;

        return hasImage;
    }

    // return true if profile has unsaved changes
    public final boolean hasUnsavedChanges() {
        ProfileData oldProfile = mCacheManager.getProfileData();
        ProfileData newProfile = editProfileDataModel.getProfileData();
        // An avatar change counts only when a removal is pending and the edited profile still
        // carries a non-blank URL, so removing a photo that was never stored reports no change.
        boolean hasAvatarChanged = imageRemoved && editProfileDataModel.getProfileData().getAvatar() != null &&
                !StringUtils.isBlank(editProfileDataModel.getProfileData().getAvatar().getUrl());
        // Unsaved changes also include any picked image, a profile with content when nothing was
        // cached, or any difference from the cached profile.
        return hasAvatarChanged || mImageUri != null || (oldProfile == null && newProfile.hasContent()) ||
                (oldProfile != null && oldProfile.differsFrom(newProfile));
    }

    public final void focusInput(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * When validation fails, nothing is sent and only an error event is tracked; the on-screen
     * error comes from validateDisplayName.
     */
    public void submitProfile() {
        if (validateAll()) {
            saveProfileToServer();

            if (mImageUri != null) {
                // The image upload is queued as a background job right after the update request
                // starts, without waiting for its result. It uses the same app state key, session
                // and profile id.
                mApiJobManagerHandler.getJobManager().addJobInBackground(new UploadProfileImageJob(
                        mImageUri.toString(),
                        StateManager.getAppStateKeyFromContext(getActivity()),
                        StateManager.getSessionIdForContext(getActivity()),
                        StateManager.getProfileIdFromContext(getActivity())
                ));
            }
        } else {
            String profileId = StateManager.getProfileIdFromContext(getActivity());
            FeedTrackEvent event = new FeedTrackEvent(
                    "personal_profile",
                    "ADV:Profile:Edit:error",
                    profileId);
            event.setErrorCode("validateAll error");
            event.setErrorMessage("missing field or wrong format of input");
            CommonTrackingUtil.track(event);
        }
    }

    public final void saveProfileToServer() {
        // The progress dialog cannot be cancelled, and each callback below closes it.
        showProgress();
        String sessionId = StateManager.getSessionIdForContext(getActivity());
        final String appStateKey = StateManager.getAppStateKeyFromContext(getActivity());
        final String profileId = StateManager.getProfileIdFromContext(getActivity());

        // This runs before the update call, so the cleared URL is part of the data sent.
        if (imageRemoved) {
            //no image, delete the image. Updating the avatar to "" will trigger this operation
            editProfileDataModel.getProfileData().getAvatar().setUrl("");
        }

        UIUtil.hideKeyboard(getActivity());

        // The success callback runs onProfileSaved; each of the three error callbacks closes the
        // progress dialog before telling the user.
        mUserActionService.updateProfile(sessionId, editProfileDataModel.getProfileData(), profileId, appStateKey, (response) -> onProfileSaved(profileId, response), new ApiErrorListener() {
            @Override
            public void onNoNetwork(ApiErrorResponse errorResponse) {
                /*
                Returning due to network errors. No action required
                 */
                dismissProgress();
                SnackBarUtils.showNetworkError(getActivity(), false, false);
            }

            @Override
            public void onError(ApiErrorResponse errorResponse) {
                /*
                Server has returned an error response. Inform the user that the update has failed
                 */
                dismissProgress();
                // Shows the URL-decoded detail of the first server error; when no error details
                // exist, a generic toast is shown instead.
                if (errorResponse.hasErrors()) {
                    SnackBarUtils.showSnackBar(getActivity(), UrlUtil
                                    .decode(errorResponse.getErrors().get(0).getDetail(),
                                            UserProfileEditFragment.class.getSimpleName()),
                            false);
                } else {
                    ToastUtil.show(R.string.api_404_error);
                }

                /* Tracking */
                FeedTrackEvent event = new FeedTrackEvent("personal_profile",
                        "ADV:Profile:Edit:error", profileId);
                CommonTrackingUtil.track(event);
                // Once the error details are added, their code and message feed the async tracking
                // call for the matching profile kind.
                CommonTrackingUtil.addErrorDetails(event, errorResponse);

                /* Async Tracking */
                if (editProfileDataModel.getProfileData().isPersonalProfile()) {
                    CommonTrackingUtil.trackPersonalProfileEditFailed(event.getErrorCode(), event.getErrorMessage());
                } else {
                    CommonTrackingUtil.trackProfileEditFailed(event.getErrorCode(), event.getErrorMessage());
                }

                // Passes the error on to ApiErrorListener's default handling after the fragment
                // has reacted.
                super.onError(errorResponse);
            }

            @Override
            public void onSnackbarRetry(ApiErrorResponse errorResponse) {
                /*
                Server returned a request error. Provide a resubmit button
                 */
                dismissProgress();
                // Retry reruns the whole save, which reopens the progress dialog and reads the
                // session, state key and profile id again.
                SnackBarUtils.showRetry(getActivity(), () -> saveProfileToServer());
            }
        });
    }

    /**
     * Update property on profile after successful update
     *
     * @param response  response from server
     * @param profileId user profile id
     */
    private void onProfileSaved( String profileId,ProfileDataResponse response) {
        // Takes the first returned profile; with none, the cache keeps the profile it holds.
        if (!response.getProfileData().isEmpty()) {
            mCacheManager.updateProfileData(response.getProfileData().get(0));
        }

        /* Tracking */
        FeedTrackEvent event = new FeedTrackEvent(
                "personal_profile",
                "ADV:Profile:Edit:save", profileId);
        CommonTrackingUtil.track(event);

        /* Async Tracking */
        if (editProfileDataModel.getProfileData().isPersonalProfile()) {
            CommonTrackingUtil.trackPersonalProfileEdited();
        } else {
            CommonTrackingUtil.trackProfileEdited();
        }

        dismissProgress();

        // The editor closes only after tracking has run and the progress dialog is gone.
        getActivity().finish();
    }

    /**
     * Ensures that all required fields are entered and valid
     *
     * @return true if all validations pass
     */
    public final boolean validateAll() {
        // Only the display name is checked, so the result always equals validateDisplayName.
        return !(!validateDisplayName());
    }

    public final boolean validateDisplayName() {
        // A name that is empty or whitespace only marks the field with an error and moves focus
        // there; a valid name clears any earlier error.
        if (StringUtils.isBlank(editProfileDataModel.getProfileData().getDisplayName())) {
            mViewBinder.inputDisplayName.setError(
                    getString(R.string.error_required_display_name));

            focusInput(mViewBinder.inputDisplayName);
            return false;
        }

        mViewBinder.inputDisplayName.setError(null);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the picker is built, so requestStoragePermission has a fragment to hand to
        // PermissionManager.
        requestingFragment = this;

        // Picking stores the URI at once and shows it on the next UI pass if the view exists;
        // removal clears the URI and the avatar.
        contentPickerManager = new ContentPickerManager(getContext(), new ContentPickerProcessor() {
            @Override
            public void onContentSelected(Uri uri) {
                if (uri != null) {
                    mImageUri = uri;
                    if (mViewBinder != null) {
                        // Posting defers drawing to the view's message queue. When the view is not
                        // built yet, the URI is still kept, so it is uploaded on submit but not
                        // shown.
                        mViewBinder.getRoot().post(()-> applyImagePath(uri));
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_loading_image,
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onContentRemoved() {
                imageRemoved = true;
                // Clearing the URI drops any picked but unsent image, so submit queues no upload.
                mImageUri = null;
                applyAvatar(null);
            }

            private void applyImagePath(Uri uri) {
                applyAvatar(uri.getPath());
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // Routes picker intents through the fragment, so their results come back to
                // onActivityResult here.
                UserProfileEditFragment.this.startActivityForResult(intent, requestCode);
            }
        });
        contentPickerManager.setContentType(SubmitContentType.IMAGE);
        // The spring is built before any view exists; its listener reads mViewBinder only when the
        // spring moves, and that takes a touch on the avatar.
        initSpring();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Injection must come first, because mCacheManager is read a few lines below.
        WeldaTraApplication.from(getActivity())
                .getGraph()
                .injectUserProfileEditFragment(this);

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user_profile, container, false);
        editProfileDataModel = new UserEditProfileDataModel();

        // Set up the model
        ProfileData profileData = mCacheManager.getProfileData();
        // With nothing cached, editing starts from an empty profile carrying the current profile
        // id.
        if (profileData == null) {
            /* If we don't have any cached profile data,
             * create a new object
             */
            profileData = new ProfileData(StateManager.getProfileIdFromContext(getActivity()));
        }

        editProfileDataModel.setProfileData(profileData);
        // The model keeps the date display text apart from the raw dates; onDatePicker later
        // updates both.
        editProfileDataModel.setStartDate(profileData.getStartDateText());
        editProfileDataModel.setBirthDay(profileData.getBirthDayText());
        editProfileDataModel.setHiddenFields(StateManager.getProfileHiddenFields(getContext()));

        // Set up the view
        // Tracking
        String profileId = editProfileDataModel.getProfileData().getId();
        FeedTrackEvent event = new FeedTrackEvent(
                "personal_profile",
                "ADV:Profile:Edit:tap", profileId);
        CommonTrackingUtil.track(event);

        // The binding gets the model and the activity's FragmentManager before the listeners are
        // attached.
        mViewBinder.setData(editProfileDataModel);
        mViewBinder.setFragmentManager(getActivity().getSupportFragmentManager());

        setupListeners();
        return mViewBinder.getRoot();
    }

    public final void initSpring() {
        // Init Spring
        this.springSystem = SpringSystem.create();
        avatarSpring = springSystem.createSpring();

        avatarSpring.addListener(new SpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                // scale = 1 − value × 0.2, so the avatar shrinks to 80% at value 1 and returns to
                // 100% at value 0.
                float scale = 1.0F - (float) spring.getCurrentValue() * 0.2F;
                mViewBinder.userAvatar.setScaleX(scale);
                mViewBinder.userAvatar.setScaleY(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }
        });

        // Tension and friction are read at this moment, so later changes to the static fields do
        // not reach this spring.
        SpringConfig springConfig = new SpringConfig(springTension, springFriction);
        avatarSpring.setSpringConfig(springConfig);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; a rebuilt view does not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only these three request codes are forwarded to the picker; any other result is
            // ignored.
            case 8761:
            case 8762:
            case 8763:
                contentPickerManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters unconditionally, pairing with the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Code 0 matches the request made in requestStoragePermission.
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    contentPickerManager.showPicker(hasAvatarImage(), ApplicationConstants.CropType.CROP_SQUARE);
                    Snackbar.make(mViewBinder.editProfileCoordinator, R.string.permission_granted, Snackbar.LENGTH_SHORT).show();

                } else {
                    Snackbar snackbar = Snackbar.make(mViewBinder.editProfileCoordinator, R.string.permission_not_granted, Snackbar.LENGTH_LONG);
                    // The action opens this app's system settings page, so the user can grant the
                    // permission by hand.
                    snackbar.setAction("Launch", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            getActivity().startActivity(intent);
                        }
                    });
                    snackbar.show();
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open discard dialog when the fragment pauses; the field keeps its reference
        // afterwards.
        if(discardDialog != null) {
            discardDialog.dismiss();
        }
    }

    public final void applyAvatar(String path) {
        try {
            // A loading failure is caught and shown as a toast, and imageRemoved is updated
            // afterwards in either case.
            UserEditProfileDataModel.loadAvatarImage(path, editProfileDataModel.getProfileData().getAvatar().getColor(), mViewBinder.userAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            showPhotoError();
        }
        // A null or blank path means no avatar, so a removal is pending; any real path cancels a
        // pending removal.
        imageRemoved = StringUtils.isBlank(path);

    }

    public final void showProgress() {
        // An earlier dialog is closed first, so only one progress dialog is referenced at a time.
        dismissProgress();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        progressDialog.show();
    }

    /**
     * When the date picker is initialized, store the new date to the viewmodel
     *
     * @param event post containing the date and some action integer tags
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicker(DatePickerEvent event) {
        // Starts from the current time and overwrites the date, hour and minute, then the seconds.
        // Milliseconds stay as read from the clock, but the formats below do not print them.
        Calendar calendar = Calendar.getInstance();

        // month starts at 0
        calendar.set(event.getYear(), event.getMonth(), event.getDayOfMonth(), 0, 0);
        calendar.set(Calendar.SECOND, 0);

        // date sent to the server, parse calendar data into this format
        String parsedDate = DateUtil.format(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        // date shown to the user
        String displayDate = "";

        // Type 1001 fills the birthday pair and type 1000 the start date pair; any other type is
        // ignored.
        if (1001 == event.getType()) {

            // if the checkbox was checked, do not return a date
            if (event.isDateCleared()) {
                // A cleared date sends an empty string to the server and shows empty text.
                parsedDate = "";
            } else {
                // Birthdays show the day and short month without a year, while start dates below
                // show the full month and the year.
                displayDate = DateUtil.format(calendar.getTime(), "d MMM");
            }

            editProfileDataModel.setBirthDay(displayDate);
            editProfileDataModel.getProfileData().setBirthDate(parsedDate);

        } else if (1000 == event.getType()) {
            if (event.isDateCleared()) {
                parsedDate = "";
            } else {
                displayDate = DateUtil.format(calendar.getTime(),
                        "MMMM yyyy");
            }

            editProfileDataModel.setStartDate(displayDate);
            editProfileDataModel.getProfileData().setStartDate(parsedDate);
        }
    }
}
