package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The signed-in member's account in the current program: its membership and program data, and
 * leaving it (sign-out, or a session the backend no longer accepts).
 */
public class AccountUtils {
    /** Per-program flag (like resources_enabled) that shows the search entry of the menu. */
    public static final String SEARCH_ENABLED_KEY = "search_enabled";

    /** Opens the sign-in start screen (the sc://login target) in a fresh task. */
    public static void redirectToLogin(Activity activity) {
        // NEW_TASK with CLEAR_TASK drops every screen of the old session, so Back cannot return to
        // them.
        Intent intent = new Intent(activity, AssetsLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Forgets the current program's sign-in on this device: its state and its entry in the
     * signed-in programs, then returns to sign-in.
     */
    public static void removeAccount(Activity activity, String userId) {
        Timber.d("Removing account of %s", userId);
        // Must run before clearPreferences: unregister reads the session id, the app state key and
        // the stored token from the preferences when it is called. The empty token is not used.
        new DeviceToken(activity, "").unregister();
        // Reads the app state key, so it must also come before the preferences are cleared.
        AppStateManger.removeLoggedInProgram(StateManager.getAppStateKeyFromContext(activity));
        StateManager.clearPreferences(activity);
        redirectToLogin(activity);
    }

    /**
     * Opens the main screen for the program (a pending SwitchProgramEvent switches to it there), on
     * the named tab when one is given; newTask starts it in a fresh task.
     */
    public static void launchProgram(Activity activity, String programId, boolean newTask, String selectedTab) {
        Timber.d("Launching program %s", programId);
        // A blank or whitespace tab name becomes null, which selects no particular tab.
        Intent intent = MainActivity.createSelectedTabIntent(activity, StringUtils.defaultIfBlank(selectedTab, null));
        // Without newTask the main screen is stacked on the current task.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    public static boolean isSearchEnabled() {
        // Set from the program in updateProgram.
        return StateManager.getBooleanForKey(SEARCH_ENABLED_KEY);
    }

    public static void saveMembership(ProgramMembership membership) {
        // Uses the application context, so this can be called without an activity.
        Context context = WeldaTraApplication.getInstance();
        StateManager.setProgramMembershipId(context, membership.getId());
        StateManager.setProgramMembershipStatus(context, membership.getStatus());
    }

    /**
     * Caches the loaded program and applies its name, brand, icon, theme and switches (comments,
     * sharing, translation, resources, search, submitting, feed filters) to the state, then tells
     * the screens (ProgramDataUpdatedEvent).
     */
    public static void updateProgram(Context context, Program program) {
        // The program is cached first and the event is posted last, so listeners read the updated
        // state.
        ProgramsCacheUtil.saveProgram(program);
        StateManager.setProgramName(context, program.getName());
        StateManager.setBrandName(context, program.getBrandName());
        StateManager.setProgramIcon(context, program.getIconImageUrl());
        StateManager.setProgramTheme(program.getTheme(), context);
        StateManager.setCommentsEnabled(program.isCommentsEnabled());
        StateManager.setSharingEnabled(program.isSharingEnabled());
        // the publish settings' "Allow sharing" row reads the program's sharing switch under this key
        StateManager.setRatingsEnabled(program.isSharingEnabled());
        StateManager.setTranslationEnabled(program.isTranslationEnabled());
        StateManager.setResourcesEnabled(context, program.isResourcesEnabled());
        StateManager.setBooleanForKey(SEARCH_ENABLED_KEY, program.isSearchEnabled());
        StateManager.setSubmitContentAllowed(context, program.isSubmitContentAllowed());
        StateManager.setFeedFilters(program.getFeedFilters());
        // the menu and the tabs follow the switches
        EventBus.getDefault().post(new ProgramDataUpdatedEvent(true));
    }
}
