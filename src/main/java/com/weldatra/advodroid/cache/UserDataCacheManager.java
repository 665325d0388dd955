package com.weldatra.advodroid.cache;

import android.os.Bundle;

import com.weldatra.advodroid.statemanagers.AppStateManger;

public class UserDataCacheManager implements CacheListener {
    private static final String SAVED_USER_ID_KEY = "pending_user_id";

    public String userName = null;
    public String userId = AppStateManger.getAppPreferences().getString(SAVED_USER_ID_KEY, null);
    public String userSessionId = null;
    /** The id events are tracked under (BehaviorAnalytics' tracking_id); nothing here sets one. */
    public String trackingId = null;
    public Bundle bundle;

    public void clearBundle() {
        if (bundle != null) {
            bundle.clear();
            bundle = null;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getUserName() {
        return userName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    @Override
    public void clearCache() {
        userName = null;
        userId = null;
        clearBundle();
    }

    public void setUserId(String userId) {
        // Changing the user id drops any cached bundle.
        clearBundle();
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBundle(Bundle bundle, String intentType) {
        // setUserId(null) clears the previous bundle before the new one is stored, and also resets
        // the user id; a null bundle would throw on putString.
        setUserId(null);
        this.bundle = bundle;
        this.bundle.putString("intent_type", intentType);
    }

    /** Writes the pending link (user id) to the app's state, where the next start reads it back. */
    public void save() {
        AppStateManger.getAppPreferencesEditor().putString(SAVED_USER_ID_KEY, userId).apply();
    }

    public void setUserSessionId(String token) {
        userSessionId = token;
    }
}
