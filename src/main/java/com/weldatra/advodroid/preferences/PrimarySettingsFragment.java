/*
 * Shows the main menu preference list and turns taps into navigation or sign-out.
 * onCreatePreferences inflates main_preferences. onActivityCreated looks each row up by key and
 * then calls updatePreferenceStates, which sets visibility and click listeners from the current
 * account and program state. updatePreferenceStates runs again whenever ProgramDataUpdatedEvent or
 * SwitchProgramEvent arrives on the default EventBus. Each click handler first asks EventQueue
 * whether a CLICK is allowed and only then calls its open or sign-out method. The injected job
 * manager handle is used only by signOut.
 */
package com.weldatra.advodroid.preferences;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.SwitchProgramEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.hfic.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimarySettingsFragment extends PreferenceFragmentCompat {
    /**
     * These row handles are assigned in onActivityCreated. Until then they are null, and
     * updatePreferenceStates dereferences all of them, so it must not run earlier.
     */
    public Preference searchPreference;
    public Preference explorePreference;
    public Preference resourcesPreference;
    public Preference bookmarksPreference;
    public Preference profilePreference;
    public Preference settingsPreference;
    public Preference invitePreference;
    public Preference signOutPreference;
    public Preference switchCommunityPreference;
    public Preference feedbackPreference;

    /**
     * Filled from the Dagger graph in onCreate. signOut relies on it being set by then.
     */
    @Inject
    public transient ApiJobManagerHandler mApiJobManagerHandler;

    public static PrimarySettingsFragment newInstance() {
        return new PrimarySettingsFragment();
    }

    /**
     * Send Feedback about application
     */
    public final void sendFeedback() {
        IntentUtils.startFeedbackIntent(getActivity());
    }

    /**
     * Sign out for current user, confirm first
     */
    public final void confirmSignOut() {
        // The tap is tracked before the dialog opens. Confirming goes to signOut through
        // onSignOutConfirmed, and cancelling tracks a separate cancel event.
        CommonTrackingUtil.track("ADV:Settings:SignOut:tap");
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
            .setTitle(null)
            .setMessage(R.string.signout_confirm)
            .setPositiveButton(
                R.string.signout,
                (dialog, which) -> {
                    onSignOutConfirmed(dialog, which);
                }
            )
            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                CommonTrackingUtil.track("ADV:Settings:SignOut:cancel");
                dialog.dismiss();
            })
            .create()
            .show();
    }

    private void onSignOutConfirmed(DialogInterface dialog, int which) {
        signOut(dialog);
    }

    public final void signOut(DialogInterface dialog) {
        try {
            // A missing network is only recorded as an error. Sign-out still continues, so the
            // account is removed locally even if the logout job cannot reach the server yet.
            if (!Util.isNetworkAvailable(WeldaTraApplication.getInstance())) {
                CommonTrackingUtil.trackError(
                    "ADV:Settings:SignOut:error",
                    "organization_menu",
                    "-1",
                    "No Network Error");
            }
            // The session and user id are read before the account is removed, because LogoutJob
            // needs both values and removeAccount needs the user id.
            String session = StateManager.getSessionId(getActivity());
            String userID = StateManager.getUserId(getActivity());
            // Cancellation of all queued jobs, with a null tag list and TagConstraint.ALL, is
            // requested before the logout job is queued.
            mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ALL);
            mApiJobManagerHandler.getJobManager().addJobInBackground(new LogoutJob(session, userID));
            AccountUtils.removeAccount(getActivity(), userID);

            dialog.dismiss();
            // Finishing the host activity closes the menu once the user is signed out.
            getActivity().finish();
        } catch (Exception e) {
            CommonTrackingUtil.trackError("ADV:Settings:SignOut:error",
                "organization_menu",
                "-1",
                e.getMessage());
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.main_preferences, rootKey);
    }

    /**
     * Search, resources, community switching and feedback rows are shown only when their flag is
     * true at call time, and only visible rows get a listener. The other rows always get one.
     */
    public final void updatePreferenceStates() {
        if (AccountUtils.isSearchEnabled()) {
            searchPreference.setVisible(true);
            searchPreference.setOnPreferenceClickListener(this::onSearchPreferenceClick);
        } else {
            searchPreference.setVisible(false);
        }
        settingsPreference.setOnPreferenceClickListener(this::onSettingsPreferenceClick);
        explorePreference.setOnPreferenceClickListener(this::onExplorePreferenceClick);
        if (StateManager.isResourcesEnabled(getContext())) {
            resourcesPreference.setVisible(true);
            resourcesPreference.setOnPreferenceClickListener(this::onResourcesPreferenceClick);
        } else {
            resourcesPreference.setVisible(false);
        }
        bookmarksPreference.setOnPreferenceClickListener(this::onBookmarksPreferenceClick);
        profilePreference.setOnPreferenceClickListener(this::onProfilePreferenceClick);
        invitePreference.setOnPreferenceClickListener(this::onInvitePreferenceClick);
        if (AppStateManger.canSwitchCommunity()) {
            switchCommunityPreference.setVisible(true);
            switchCommunityPreference.setOnPreferenceClickListener(this::onSwitchCommunityPreferenceClick);
        } else {
            switchCommunityPreference.setVisible(false);
        }
        signOutPreference.setOnPreferenceClickListener(this::onSignOutPreferenceClick);

        // The current program is found by the app state key. If no program is cached, or support
        // is disabled for it, the feedback row is hidden.
        Program currentProgram = ProgramsCacheUtil.getProgram(StateManager.getAppStateKey());

        if (currentProgram != null && currentProgram.getEnableWeldatraSupport()) {
            feedbackPreference.setVisible(true);
            feedbackPreference.setOnPreferenceClickListener(this::onFeedbackPreferenceClick);
        } else {
            feedbackPreference.setVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        // Main Settings
        searchPreference = findPreference("serch_view");
        explorePreference = findPreference("explore");
        resourcesPreference = findPreference("resources");
        bookmarksPreference = findPreference("bookmarks");
        profilePreference = findPreference("profile");
        settingsPreference = findPreference("settings");

        invitePreference = findPreference("invite");
        signOutPreference = findPreference("signout");
        switchCommunityPreference = findPreference("switch_community");
        feedbackPreference = findPreference("send_feedback");

        // States are applied once here, and after that the bus events refresh them.
        updatePreferenceStates();
        // EventBus throws if an object registers twice. This instance stays registered until
        // onDestroy, so the guard prevents an error when onActivityCreated runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // Register to event
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get Dagger Singleton and Inject.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectPrimarySettingsFragment(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProgramDataUpdatedEvent event) {
        updatePreferenceStates();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A transparent, zero-height divider removes the separator lines between rows.
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        setDividerHeight(0);
        super.onViewCreated(view, savedInstanceState);
    }

    public final void openBookmarks() {
        // Opens the content list in bookmark mode for the current profile id.
        final Intent bookmarksIntent = ContentListActivity.createIntent(getContext(),
            ApplicationConstants.ContentListType.BOOKMARK, StateManager.getProfileIdFromContext(getContext()));
        startActivity(bookmarksIntent);
    }

    public final void openExplore() {
        Intent intent = new Intent(getActivity(), ExploreActivity.class);
        startActivity(intent);
    }

    public final void openInvite() {
        startActivity(ShareIntentBlankActivity.createIntent(getActivity(), ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS));
    }

    public final void openProfile() {
        Intent intent = UserProfileActivity.createIntent(getContext(), StateManager.getProfileIdFromContext(getContext()));
        // FLAG_ACTIVITY_NEW_TASK starts the profile screen in a new task instead of on top of the
        // current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public final void openResources() {
        CommonTrackingUtil.track("ADV:Resources:tap");
        final Intent resourcesIntent = DeeplinkHandler.createIntent(getActivity());
        // Resources opens through the deep link handler with a route URI built without parameters.
        resourcesIntent.setData(Uri.parse(RouteHelper.buildUri(Route.RouteType.RESOURCES, null)));
        startActivity(resourcesIntent);
    }

    public final void openSearch() {
        final Intent searchIntent = DeeplinkHandler.createIntent(getContext());
        // Search opens through the deep link handler. The route is built with one parameter,
        // category=search.
        Map<String, String> params = new HashMap<>();
        params.put("category", "search");
        searchIntent.setData(Uri.parse(RouteHelper.buildUri(Route.RouteType.SEARCH, params)));
        startActivity(searchIntent);
        AssistantAnalytics.trackLocationEvent("menu", "ADV:Search:tap");
    }

    public final void openSettings() {
        CommonTrackingUtil.track("ADV:Settings:tap"); // Tracking
        startActivity(new Intent(getActivity(), SCPreferencesFragmentActivity.class));
    }

    public final void openCommunitySwitcher() {
        // Nothing opens when the network check fails.
        if (Util.checkNetworkConnection(getContext(), true, false)) {
            final String[] cachedSwitchbaordLogins = AppStateManger.getProgramLookupIds();
            final boolean isGuestLoginFlow = AppStateManger.isGuestLoginFlow();

            // The program list opens for the guest flow or when exactly three cached lookup ids
            // exist. For example, null or two ids send the user to the login screen instead, with
            // the default code and an empty string.
            if (isGuestLoginFlow || (cachedSwitchbaordLogins != null && cachedSwitchbaordLogins.length == 3)) {
                startActivity(MultitenantProgamListActivity.createIntent(getContext(), true));
            } else {
                startActivity(MultiTenantLoginActivity.createIntent(getContext(), LoginViewController.CODE_DEFAULT, ""));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SwitchProgramEvent event) {
        updatePreferenceStates();
    }

    /**
     * Returns false when EventQueue rejects the click, so the tap is left unhandled and nothing
     * opens. It returns true after opening search. The same pattern repeats in the handlers below.
     */
    private boolean onSearchPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openSearch();
        return true;
    }

    private boolean onSettingsPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openSettings();
        return true;
    }

    private boolean onExplorePreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openExplore();
        return true;
    }

    private boolean onResourcesPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openResources();
        return true;
    }

    private boolean onBookmarksPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openBookmarks();
        return true;
    }

    private boolean onProfilePreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openProfile();
        return true;
    }

    private boolean onInvitePreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openInvite();
        return true;
    }

    private boolean onSwitchCommunityPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        openCommunitySwitcher();
        return true;
    }

    /**
     * Sign-out goes through the confirmation dialog rather than straight to signOut.
     */
    private boolean onSignOutPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        confirmSignOut();
        return true;
    }

    /**
     * This listener is attached only while feedback is visible, so a program without support never
     * reaches sendFeedback.
     */
    private boolean onFeedbackPreferenceClick(Preference preference) {
        if (!EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            return false;
        }
        sendFeedback();
        return true;
    }
}
