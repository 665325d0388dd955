/*
 * Keeps each program's app state in a private SharedPreferences file named "SCSTATE" plus the
 * current program id from AppStateManger. Every getter and setter resolves that file again at call
 * time, so they act on whichever program is current when called. Plain values are written with a
 * fresh editor and apply(). Session, profile, home channel and membership values go through the
 * StateManagerUtils encrypted helpers on the same file. Lists are stored as JSON through JsonUtil
 * and parsed back with Gson, with a fallback when missing. The base URL is the exception: it lives
 * in AppStateManger's app-wide preferences.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArraySet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.model.Theme;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.statemanagers.StateManagerUtils;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Static accessors for the app state stored in SharedPreferences.
 */
public class StateManager {

    /**
     * Shared preference keys.
     */
    public static final String CONTENT_VIEWED_SERVER_STATUS_KEY = "content_viewed_server_status";

    /**
     * Keys in the per-program file. Public ones can also be read with getBooleanForKey or compared
     * against the key passed to a registered change listener.
     */
    public static final String BRAND_ID_KEY = "brand_id";
    public static final String BRAND_NAME_KEY = "brand_name";
    public static final String NAV_MENU_URL_KEY = "nav_menu_url";

    public static final String TITLE_IMG_URL_KEY = "title_img_url";
    public static final String PROGRAM_HEADER_IMG_URL_KEY = "program_header_image_url";
    public static final String THEME_COLOR_KEY = "theme_color";
    public static final String HTML_TEXT_KEY = "html_text";
    public static final String PROGRAM_NAME_KEY = "program_name";
    public static final String PROGRAM_URL_KEY = "program_url";
    public static final String PROGRAM_ICON_KEY = "program_icon";
    public static final String DISPLAY_PROGRAM_TITLE_LOGIN_KEY="display_program_title_login";
    public static final String COMMENTS_ENABLED_KEY = "comments_enabled";
    public static final String TRANSLATION_ENABLED_KEY = "translation_enabled";
    public static final String BIOMETRIC_AUTHENTICATION_KEY = "biometric_auth";
    public static final String FINGERPRINT_LOCKOUT_KEY = "fingerprint_lockout";
    public static final String COMMENTING_ON_DEFAULT_KEY = "commenting_on_default";
    public static final String PRIVATE_USER_KEY = "dont_show_private_user_dialog";
    public static final String SUBMIT_CONTENT_ALLOWED_KEY = "allow_submit_content";
    public static final String MAX_VIDEO_UPLOAD_SIZE_KEY = "max_video_upload_size_in_bytes";

    /**
     * Written together by setProgramTheme; both read back as null when never set, so callers must
     * handle a missing color.
     */
    public static final String PROGRAM_PRIMARY_COLOR_KEY="program_primary_color";
    public static final String PROGRAM_SECONDARY_COLOR_KEY="program_secondary_color";

    /**
     * Private keys, reachable only through the accessors below.
     */
    private static final String COMMENTS_ROOT_URL_KEY = "comments_root_url";
    private static final String REGISTERED_PUSH_NOTIFICATION_WITH_SERVER_KEY = "registered_push_notification_with_server";

    private static final String EMAIL_PREFERENCE_URL_KEY = "email_preference_url";

    public static final String NATIVE_LOGIN_ENABLED_KEY = "native_login_enabled";

    /**
     * Written by setLoginTheme, separate from the program colors, and read back with a null
     * default.
     */
    public static final String LOGIN_PRIMARY_COLOR = "login_primary_color";
    public static final String LOGIN_SECONDARY_COLOR = "login_secondary_color";

    public static final String SESSION_GUARD_ENABLED_KEY = "session_guard_enabled";
    public static final String SESSION_GUARD_REMIND_KEY = "session_guard_remind";

    public static final String ENABLE_GDPR_KEY = "enable_gdpr";

    public static final String GDPR_CONTACT_EMAILS_KEY = "gdpr_contact_emails";

    public static final String FEED_FILTERS_KEY = "feed_filters";


    /**
     * Encrypted preference keys.
     */
    private static final String SESSION_ID_KEY = "session_id";
    /**
     * Values under these keys are written and read only through
     * StateManagerUtils.putEncryptedPreference/getEncryptedPreference. Reading them with a plain
     * getString would return the stored form, not the value that was passed in.
     */
    private static final String SESSION_TYPE_KEY = "session_type";
    private static final String PROFILE_ID_KEY = "profile_id";
    private static final String HOME_CHANNEL_ID_KEY = "home_channel_id";
    private static final String PROGRAM_MEMBERSHIP_STATUS_KEY = "program_membership_status";
    private static final String PROGRAM_MEMBERSHIP_ID_KEY = "program_membership_id";

    /**
     * Stored as a JSON array of strings, not as a string set, so the order of the colors is kept.
     */
    private static final String NOTE_CARD_COLORS_KEY = "note_card_colors";

    //Dark mode key
    public static final String PROGRAM_TOOLBAR_IS_DARK_KEY = "program_toolbar_is_dark";
    /**
     * Stored as an int color, not a string like the other color keys.
     */
    public static final String PROGRAM_TOOLBAR_TITLE_COLOR_KEY = "program_toolbar_title_color";

    /**
     * Key to determine which fields to hide in the profile
     */
    public static final String PROFILE_HIDDEN_FIELDS_KEY = "profile_hidden_fields";

    public static final String RESOURCES_ENABLED_KEY = "resources_enabled";
    public static final String SHARING_ENABLED_KEY = "sharing_enabled";
    public static final String RATINGS_ENABLED_KEY = "ratings_enabled";

    /**
     * Lives in AppStateManger's app preferences, not in a per-program file, so switching programs
     * does not change it.
     */
    private static final String BASE_URL_KEY = "base_url";

    /**
     * Key for the assistant command prompt label.
     */
    public static final String ASSISTANT_COMMAND_PROMPT_LABEL_KEY = "assistant_command_prompt_label";

    /**
     * Key to store the assistant bot's image link.
     */
    public static final String ASSISTANT_AVATAR_IMAGE_URL_KEY = "assistant_avatar_image_url";

    /**
     * Stored as a plain string in the per-program file.
     */
    public static final String DEVICE_TOKEN_KEY = "device_token";

    /**
     * Prefix of the state preferences file name.
     */
    private static final String STATE_PREFERENCES_NAME_PREFIX = "SCSTATE";

    /**
     * @return {@link SharedPreferences} for the current app state.
     */
    public static SharedPreferences getPreferences() {
        // Resolves the file name on every call. If the program id is "42", this opens "SCSTATE42",
        // and once the current program changes, later calls open a different file.
        return WeldaTraApplication.getInstance().getSharedPreferences(getStatePreferencesName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        // Each call returns a new editor, so several puts only commit together when they are
        // chained on the same editor before apply().
        return getPreferences().edit();
    }

    public static synchronized void clearPreferences(Context context) {
        // Clears only the current program's file. Other programs' files and the app-wide
        // preferences keep their values.
        getEditor().clear().apply();
    }

    public static synchronized void clearPreferencesNamed(String appState) {
        // Builds the file name from the given program id, so any program's state can be cleared,
        // not just the current one; apply() commits in the background.
        SharedPreferences.Editor editor = WeldaTraApplication.getInstance().getSharedPreferences(getStatePreferencesNameFor(appState),
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static synchronized void registerPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener is attached to the file of the program current at this moment.
        // SharedPreferences keeps listeners only weakly, so the caller must hold its own reference
        // or callbacks stop.
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public static synchronized void unregisterPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Must run while the same program is current as at registration; otherwise it is removed
        // from a different file and stays on the original one.
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static String getBrandId(Context context) {
        // Empty string, not null, when no brand id was stored.
        return getPreferences().getString(BRAND_ID_KEY, "");
    }

    public static String getBrandName(Context context) {
        return getPreferences().getString(BRAND_NAME_KEY, "");
    }

    public static String getTitleText(Context context) {
        // Same result as getDisplayProgramName, including its fallback to the brand name.
        return getDisplayProgramName(context);
    }

    public static String getSecondaryTitleText(Context context) {
        return getBrandName(context);
    }

    public static String getDisplayProgramName(Context context) {
        String programName = getPreferences().getString(PROGRAM_NAME_KEY, "");
        // A blank name, or one longer than 25 characters, falls back to the brand name. A
        // 30-character name returns the brand name; a 25-character name is kept. If the brand name
        // is missing too, the result is "".
        if (StringUtils.isBlank(programName) || programName.length() > 25) {
            //Limit displayed program name to a reasonable character size.
            programName = getPreferences().getString(BRAND_NAME_KEY, "");
        }
        return programName;
    }

    public static String getTitleImageUrl(Context context) {
        return getPreferences().getString(TITLE_IMG_URL_KEY, "");
    }

    public static void setTitleImageUrl(Context context, String url) {
        getEditor().putString(TITLE_IMG_URL_KEY, url).apply();
    }

    public static String getProgramHeaderImageUrl(Context context) {
        return getPreferences().getString(PROGRAM_HEADER_IMG_URL_KEY, "");
    }

    public static void setProgramHeaderImageUrl(Context context, String url) {
        getEditor().putString(PROGRAM_HEADER_IMG_URL_KEY, url).apply();
    }

    public static String getThemeColor() {
        return getPreferences().getString(THEME_COLOR_KEY, "");
    }

    public static void setNavMenuUrl(Context context, String url) {
        getEditor().putString(NAV_MENU_URL_KEY, url).apply();
    }

    public static String getHtmlText() {
        return getPreferences().getString(HTML_TEXT_KEY, "");
    }

    public static String getProgramName(Context context) {
        return getPreferences().getString(PROGRAM_NAME_KEY, "");
    }

    public static void setProgramName(Context context, String programName) {
        getEditor().putString(PROGRAM_NAME_KEY, programName).apply();
    }

    public static String getProgramUrl(Context context) {
        return getPreferences().getString(PROGRAM_URL_KEY, "");
    }

    public static String getProgramIcon() {
        return getPreferences().getString(PROGRAM_ICON_KEY, "");
    }

    public static void setProgramIcon(Context context, String url) {
        getEditor().putString(PROGRAM_ICON_KEY, url).apply();
    }

    public static boolean isDisplayProgramTitleLogin() {
        return getPreferences().getBoolean(DISPLAY_PROGRAM_TITLE_LOGIN_KEY, false);
    }

    public static void setDisplayProgramTitleLogin(boolean value) {
        getEditor().putBoolean(DISPLAY_PROGRAM_TITLE_LOGIN_KEY, value).apply();
    }


    public synchronized static String getProgramPrimaryColor(Context context) {
        // Null when no theme has been saved; setProgramTheme is the only writer shown.
        return getPreferences().getString(PROGRAM_PRIMARY_COLOR_KEY, null);
    }

    public static void setProgramTheme(Theme theme,Context context) {
        // A null theme leaves all stored colors as they were. The theme color goes through its own
        // editor and is applied first; the primary and secondary colors are applied together
        // afterwards.
        if(theme != null) {
            SharedPreferences.Editor editor = getEditor();
            editor.putString(PROGRAM_PRIMARY_COLOR_KEY, theme.getPrimaryColor());
            editor.putString(PROGRAM_SECONDARY_COLOR_KEY, theme.getSecondaryColor());
            getEditor().putString(THEME_COLOR_KEY,theme.getThemeColor()).apply();
            editor.apply();
        }
    }

    public static void setLoginTheme(Theme theme,Context context){
        // Null theme writes nothing; both login colors are applied in one commit.
        if(theme != null){
            SharedPreferences.Editor editor = getEditor();
            editor.putString(LOGIN_PRIMARY_COLOR,theme.getPrimaryColor());
            editor.putString(LOGIN_SECONDARY_COLOR,theme.getSecondaryColor());
            editor.apply();
        }
    }

    public synchronized static String getProgramSecondaryColor(Context context) {
        return getPreferences().getString(PROGRAM_SECONDARY_COLOR_KEY, null);
    }

    public synchronized static String getCommentsRootUrl(Context context) {
        // Gets commentUrl from the preferences if it exists, otherwise returns null.
        return getPreferences().getString(COMMENTS_ROOT_URL_KEY, null);
    }

    public static void setCommentsRootUrl(Context context, String commentsUrl) {
        // Sets the comment url to a value.
        getEditor().putString(COMMENTS_ROOT_URL_KEY, commentsUrl).apply();
    }

    /**
     * Defaults to false, so a program with no stored flag counts as not registered.
     */
    public static boolean isRegisteredPushNotificationWithServer() {
        return getPreferences().getBoolean(REGISTERED_PUSH_NOTIFICATION_WITH_SERVER_KEY, false);
    }

    public static void setRegisteredPushNotificationWithServer(boolean registered) {
        getEditor().putBoolean(REGISTERED_PUSH_NOTIFICATION_WITH_SERVER_KEY, registered).apply();
    }

    public synchronized static String getEmailPreferenceUrl(Context context) {
        // Gets emailPreferenceUrl from the preferences if it exists, otherwise returns null.
        return getPreferences().getString(EMAIL_PREFERENCE_URL_KEY, null);
    }

    public static void setEmailPreferenceUrl(Context context, String emailPreferenceUrl) {
        // Sets the email preference url to a value.
        getEditor().putString(EMAIL_PREFERENCE_URL_KEY, emailPreferenceUrl).apply();
    }

    public synchronized static String getLoginPrimaryColor(Context context) {
        return getPreferences().getString(LOGIN_PRIMARY_COLOR, null);
    }

    public synchronized static String getLoginSecondaryColor(Context context) {
        return getPreferences().getString(LOGIN_SECONDARY_COLOR,null);
    }

    public static String getStatePreferencesName() {
        // Same format as getStatePreferencesNameFor, applied to the current program id.
        return STATE_PREFERENCES_NAME_PREFIX + getAppStateKey();
    }

    public static String getAppStateKey() {
        // Returns the program id itself, without the "SCSTATE" prefix.
        return AppStateManger.getProgramId();
    }

    public static String getAppStateKeyFromContext(Context context) {
        // Gives the same value as getAppStateKey.
        return AppStateManger.getProgramId();
    }

    /**
     * The backend's base URL, without a trailing slash. It is kept with the app-wide state, so it
     * holds for every program; the string resource gives the default.
     */
    public static String getBaseUrl(Context context) {
        // The string resource is only the fallback when no base URL has been saved through
        // setBaseUrl.
        return AppStateManger.getAppPreferences().getString(BASE_URL_KEY, context.getString(R.string.base_url));
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        AppStateManger.getAppPreferencesEditor().putString(BASE_URL_KEY, baseUrl).apply();
    }

    /**
     * clearPreferencesNamed uses this to reach a program's file without switching the current
     * program.
     */
    public static String getStatePreferencesNameFor(String programId) {
        return STATE_PREFERENCES_NAME_PREFIX + programId;
    }

    public static void setAssistantCommandPromptLabel(String commentPromptLabel) {
        getEditor().putString(ASSISTANT_COMMAND_PROMPT_LABEL_KEY, commentPromptLabel).apply();
    }

    public static String getAssistantCommandPromptLabel() {
        // With no stored label, returns the localized run_command resource string, so the default
        // follows the device language.
        return getPreferences().getString(ASSISTANT_COMMAND_PROMPT_LABEL_KEY, WeldaTraApplication.getInstance().getString(R.string.run_command));
    }

    /**
     * Stores the given string as-is under the avatar image key; the getter returns "" when none
     * was set.
     */
    public static void setAssistantAvatarImageUrl(String programId) {
        getEditor().putString(ASSISTANT_AVATAR_IMAGE_URL_KEY, programId).apply();
    }

    public static String getAssistantAvatarImageUrl() {
        return getPreferences().getString(ASSISTANT_AVATAR_IMAGE_URL_KEY, "");
    }

    public static void setCommentsEnabled(boolean enabled){
        getEditor().putBoolean(COMMENTS_ENABLED_KEY, enabled).apply();
    }

    public static boolean isCommentsEnabled(){
        return getPreferences().getBoolean(COMMENTS_ENABLED_KEY, false);
    }

    public static void setTranslationEnabled(boolean enabled){
        getEditor().putBoolean(TRANSLATION_ENABLED_KEY, enabled).apply();
    }

    public static boolean isTranslationEnabled(){
        return getPreferences().getBoolean(TRANSLATION_ENABLED_KEY, false);
    }



    public static boolean isBiometricAuth(Context context) {
        return getPreferences().getBoolean(BIOMETRIC_AUTHENTICATION_KEY, false);
    }

    public static void setBiometricAuth(Context context, boolean biometricAuth) {
        getEditor().putBoolean(BIOMETRIC_AUTHENTICATION_KEY, biometricAuth).apply();
    }

    public static boolean isFingerprintLockout(Context context) {
        return getPreferences().getBoolean(FINGERPRINT_LOCKOUT_KEY, false);
    }

    public static void setFingerprintLockout(Context context, boolean fingerprintLockout) {
        getEditor().putBoolean(FINGERPRINT_LOCKOUT_KEY, fingerprintLockout).apply();
    }

    public static boolean isPrivateUserDialogHidden(Context context) {
        return getPreferences().getBoolean(PRIVATE_USER_KEY, false);
    }

    public static void setPrivateUserDialogHidden(Context context, boolean hide) {
        getEditor().putBoolean(PRIVATE_USER_KEY, hide).apply();
    }

    /**
     * Writes any key into the current program's file, so it can overwrite a flag that also has its
     * own setter.
     */
    public static void setBooleanForKey(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Missing keys read as false. This is not the same default as isSubmitContentAllowed or
     * isSessionGuardRemind, which return true when the key is absent.
     */
    public static boolean getBooleanForKey(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static boolean isCommentingOnDefault() {
        return getPreferences().getBoolean(COMMENTING_ON_DEFAULT_KEY, false);
    }

    public static void setCommentingOnDefault(boolean isDefault) {
        getEditor().putBoolean(COMMENTING_ON_DEFAULT_KEY, isDefault).apply();
    }

    public static void setSubmitContentAllowed(Context context, boolean allowed) {
        getEditor().putBoolean(SUBMIT_CONTENT_ALLOWED_KEY, allowed).apply();
    }

    public static boolean isSubmitContentAllowed(Context context) {
        // Defaults to true: submitting is allowed until a false value is stored.
        return getPreferences().getBoolean(SUBMIT_CONTENT_ALLOWED_KEY, true);
    }

    public static boolean isContentViewedServerStatus(Context context) {
        // Defaults to true when no server status has been stored yet.
        return getPreferences().getBoolean(CONTENT_VIEWED_SERVER_STATUS_KEY, true);
    }

    public static void setContentViewedServerStatus(Context context, boolean lastServerStatus) {
        getEditor().putBoolean(CONTENT_VIEWED_SERVER_STATUS_KEY, lastServerStatus).apply();
    }

    public static void setNativeLoginEnabled(Context context, boolean isEnabled) {
        getEditor().putBoolean(NATIVE_LOGIN_ENABLED_KEY, isEnabled).apply();
    }

    public static void setSessionId(Context context, String sessionId) {
        // The session id is stored through the encrypted helper in the current program's file, so
        // each program keeps its own session.
        StateManagerUtils.putEncryptedPreference(SESSION_ID_KEY, sessionId, getPreferences());
    }

    public static String getSessionId() {
        // Null when no session id is stored for the current program.
        return StateManagerUtils.getEncryptedPreference(SESSION_ID_KEY, getPreferences(), null);
    }

    public static String getSessionIdForContext(Context context) {
        // getSessionId(Context) and this method both end in getSessionId(), so all three give the
        // same value.
        return StateManager.getSessionId();
    }

    public static String getSessionId(Context context) {
        return getSessionIdForContext(context);
    }

    public static void setSessionType(Context context, String sessionType) {
        StateManagerUtils.putEncryptedPreference(SESSION_TYPE_KEY, sessionType, getPreferences());
    }

    public static String getSessionType(Context context) {
        // Falls back to "email" when no session type is stored.
        return StateManagerUtils.getEncryptedPreference(SESSION_TYPE_KEY, getPreferences(), "email");
    }

    /** How the member signed in ("sso", "email", "guest"): the session type. */
    public static String getAuthenticationType(Context context) {
        return getSessionType(context);
    }

    public static void setSessionGuardEnabled(Context context, boolean enabled) {
        // Enabling or disabling the guard also resets the fingerprint lockout flag to false in the
        // same commit, so turning the guard on again never starts out locked.
        getEditor().putBoolean(SESSION_GUARD_ENABLED_KEY, enabled).putBoolean(FINGERPRINT_LOCKOUT_KEY, false).apply();
    }

    public static boolean isSessionGuardEnabled(Context context) {
        return getPreferences().getBoolean(SESSION_GUARD_ENABLED_KEY, false);
    }

    public static boolean isSessionGuardRemind(Context context) {
        // Defaults to true, so the reminder shows until it is turned off.
        return getPreferences().getBoolean(SESSION_GUARD_REMIND_KEY, true);
    }

    public static void setSessionGuardRemind(Context context, boolean value) {
        getEditor().putBoolean(SESSION_GUARD_REMIND_KEY, value).apply();
    }

    public static void setProfileId(Context context, String profileId) {
        // Stored encrypted, per program.
        StateManagerUtils.putEncryptedPreference(PROFILE_ID_KEY, profileId, getPreferences());
    }

    public static String getProfileId() {
        return StateManagerUtils.getEncryptedPreference(PROFILE_ID_KEY, getPreferences(), null);
    }

    public static String getProfileIdFromContext(Context context) {
        // Gives the same value as getProfileId; null when missing.
        return StateManagerUtils.getEncryptedPreference(PROFILE_ID_KEY, getPreferences(), null);
    }

    /** The id of the program that the signed-in member's state is kept under. */
    public static String getUserId(Context context) {
        // Gives the same value as getAppStateKey.
        return getAppStateKeyFromContext(context);
    }

    public static void setHomeChannelId(Context context, String homeChannelId) {
        StateManagerUtils.putEncryptedPreference(HOME_CHANNEL_ID_KEY, homeChannelId, getPreferences());
    }

    public static String getHomeChannelId(Context context) {
        return StateManagerUtils.getEncryptedPreference(HOME_CHANNEL_ID_KEY, getPreferences(), null);
    }

    public static void setProgramMembershipStatus(Context context, String programMembershipStatus) {
        StateManagerUtils.putEncryptedPreference(PROGRAM_MEMBERSHIP_STATUS_KEY, programMembershipStatus, getPreferences());
    }

    public static void setProgramMembershipId(Context context, String programMembershipId) {
        StateManagerUtils.putEncryptedPreference(PROGRAM_MEMBERSHIP_ID_KEY, programMembershipId, getPreferences());
    }

    public static String getProgramMembershipStatus(Context context) {
        // Falls back to "unknown" when no status is stored.
        return StateManagerUtils.getEncryptedPreference(PROGRAM_MEMBERSHIP_STATUS_KEY, getPreferences(),
                "unknown");
    }

    public static String getProgramMembershipId(Context context) {
        return StateManagerUtils.getEncryptedPreference(PROGRAM_MEMBERSHIP_ID_KEY, getPreferences(), null);
    }

    /**
     * A null list is ignored and the previous colors stay. An empty list is stored as "[]".
     */
    public static void setNoteCardColors(List<String> value) {
        if (value != null) {
            String noteCardColors = JsonUtil.toJson(value);
            getEditor().putString(NOTE_CARD_COLORS_KEY, noteCardColors).apply();
        }
    }

    /**
     * A missing or blank value skips parsing. The anonymous TypeToken keeps the List<String>
     * element type that Gson would otherwise lose to erasure.
     */
    public static List<String> getNoteCardColors() {
        String value = getPreferences().getString(NOTE_CARD_COLORS_KEY, null);
        List<String> colors = null;
        if (StringUtils.isNotBlank(value)) {
            Gson gson = JsonUtil.getGson();
            colors = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        }
        // The fallback comes from Arrays.asList over
        // ApplicationConstants.NOTE_CARD_DEFAULT_COLORS. It is fixed-size, so callers cannot add
        // to or remove from it.
        return (colors == null) ? Arrays.asList(ApplicationConstants.NOTE_CARD_DEFAULT_COLORS) : colors;
    }

    /**
     * @param isDarkMode whether the program toolbar is dark.
     */
    public static void setProgramToolbarDark(boolean isDarkMode) {
        getEditor().putBoolean(PROGRAM_TOOLBAR_IS_DARK_KEY, isDarkMode).apply();
    }

    public static boolean isProgramToolbarDark() {
        return getPreferences().getBoolean(PROGRAM_TOOLBAR_IS_DARK_KEY, false);
    }

    public static void setProgramToolbarTitleColor(Context context, int color) {
        getEditor().putInt(PROGRAM_TOOLBAR_TITLE_COLOR_KEY, color).apply();
    }

    public static int getProgramToolbarTitleColor(Context context) {
        // Returns the white color resource only when no title color was stored; a stored 0 is
        // returned as 0.
        return getPreferences().getInt(PROGRAM_TOOLBAR_TITLE_COLOR_KEY, context.getResources().getColor(R.color.white));
    }

    public static Set<String> getProfileHiddenFields(Context context) {
        // Returns a new empty ArraySet when nothing is stored. A stored set comes from
        // SharedPreferences itself and should not be modified by the caller.
        return getPreferences().getStringSet(PROFILE_HIDDEN_FIELDS_KEY, new ArraySet<String>());
    }

    public static void setProfileHiddenFields(Context context, List<String> hiddenFields) {
        // Copies the list into an ArraySet, so duplicates collapse to one and the original order
        // is not kept.
        getEditor().putStringSet(PROFILE_HIDDEN_FIELDS_KEY, new ArraySet<>(hiddenFields)).apply();
    }

    public static boolean isResourcesEnabled(Context context) {
        return getPreferences().getBoolean(RESOURCES_ENABLED_KEY, false);
    }

    public static void setResourcesEnabled(Context context, boolean enabled) {
        getEditor().putBoolean(RESOURCES_ENABLED_KEY, enabled).apply();
    }

    public static void setSharingEnabled(boolean enabled) {
        getEditor().putBoolean(SHARING_ENABLED_KEY, enabled).apply();
    }

    public static boolean isSharingEnabled(){
        return getPreferences().getBoolean(SHARING_ENABLED_KEY,false);
    }

    public static boolean isRatingsEnabled() {
        return getPreferences().getBoolean(RATINGS_ENABLED_KEY, false);
    }

    public static void setRatingsEnabled(boolean enabled) {
        getEditor().putBoolean(RATINGS_ENABLED_KEY, enabled).apply();
    }

    public static void setFeedFilters(List<FeedFilter> feedFilters) {
        // A null list is ignored and the previous filters stay stored.
        if (feedFilters != null) {
            String value = JsonUtil.toJson(feedFilters);
            getEditor().putString(FEED_FILTERS_KEY,value).apply();
        }
    }

    public static List<FeedFilter> getFeedFilters() {
        String value = getPreferences().getString(FEED_FILTERS_KEY,null);
        List<FeedFilter> feedFilters = null;
        if (StringUtils.isNotBlank(value)) {
            Gson gson = JsonUtil.getGson();
            // Parses the JSON back into FeedFilter objects through a TypeToken, using the shared
            // Gson from JsonUtil.
            feedFilters = gson.fromJson(value, new TypeToken<List<FeedFilter>>() {
            }.getType());
        }
        // A missing or blank value gives the shared immutable empty list, so callers get an empty
        // list instead of null but cannot add to it.
        return feedFilters != null?feedFilters :Collections.<FeedFilter>emptyList();
    }

    public static void setBrandId(Context context, String brandId) {
        getEditor().putString(BRAND_ID_KEY, brandId).apply();
    }

    public static void setBrandName(Context context, String brandName) {
        getEditor().putString(BRAND_NAME_KEY, brandName).apply();
    }

    public static void setMaxVideoUploadSize(long maxVideoSizeByte) {
        // Stored as a long, so it must be read with getLong as the getter does.
        getEditor().putLong(MAX_VIDEO_UPLOAD_SIZE_KEY, maxVideoSizeByte).apply();
    }

    /**
     * The default applies only when no size has been stored for the current program.
     */
    public static long getMaxVideoUploadSize() {
        //314572800 is 300 MB in bytes.
        return getPreferences().getLong(MAX_VIDEO_UPLOAD_SIZE_KEY, 314572800);
    }

    public static void setHtmlText(String htmlText) {
        getEditor().putString(HTML_TEXT_KEY, htmlText).apply();
    }

    public static void setGdprEnabled(Context context, boolean enable) {
        getEditor().putBoolean(ENABLE_GDPR_KEY, enable).apply();
    }

    public static boolean isGdprEnabled(Context context) {
        return getPreferences().getBoolean(ENABLE_GDPR_KEY, false);
    }

    /**
     * A null list is stored as the empty string. The getter treats that as blank and returns its
     * single fallback address.
     */
    public static void setGdprContactEmails( List<String> gdpr_contact_emails) {
        String value = "";
        if(gdpr_contact_emails != null){
            value = JsonUtil.toJson(gdpr_contact_emails);
        }
        getEditor().putString(GDPR_CONTACT_EMAILS_KEY, value).apply();
    }

    public static String[] getGdprContactEmails() {
        String value = getPreferences().getString(GDPR_CONTACT_EMAILS_KEY, null);
        List<String> contact_emails = new ArrayList<String>();
        if (StringUtils.isNotBlank(value)) {
            Gson gson = JsonUtil.getGson();
            // Gson parses the stored JSON array into the list of contact emails.
            contact_emails = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        }
        // An empty stored list gets the same single fallback address as a missing one, so the
        // returned array always has at least one entry.
        if(contact_emails.size() == 0) contact_emails.add("support@contact.example");
        return contact_emails.toArray(new String[0]);
    }

    public static void setDeviceToken(String deviceToken) {
        // Stored per program, so each program's file keeps its own device token.
        getEditor().putString(DEVICE_TOKEN_KEY, deviceToken).apply();
    }
}
