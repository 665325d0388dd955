package com.weldatra.advodroid.cache;

import android.os.Bundle;

import com.weldatra.advodroid.statemanagers.AppStateManger;

public class UserDataCacheManager implements CacheListener {
    private static final String PENDING_DEEP_LINK_KEY = "pending_user_id";

    public String userName = null;
    public String pendingDeepLink = AppStateManger.getAppPreferences().getString(PENDING_DEEP_LINK_KEY, null);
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

    public String getPendingDeepLink() {
        return pendingDeepLink;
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
        pendingDeepLink = null;
        clearBundle();
    }

    public void setPendingDeepLink(String pendingDeepLink) {
        // Changing the pending link drops any cached bundle.
        clearBundle();
        this.pendingDeepLink = pendingDeepLink;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBundle(Bundle bundle, String intentType) {
        // setPendingDeepLink(null) clears the previous bundle before the new one is stored, and
        // also resets the pending link; a null bundle would throw on putString.
        setPendingDeepLink(null);
        this.bundle = bundle;
        this.bundle.putString("intent_type", intentType);
    }

    /** Writes the pending link to the app's state, where the next start reads it back. */
    public void save() {
        AppStateManger.getAppPreferencesEditor().putString(PENDING_DEEP_LINK_KEY, pendingDeepLink).apply();
    }

    public void setUserSessionId(String token) {
        userSessionId = token;
    }
}
