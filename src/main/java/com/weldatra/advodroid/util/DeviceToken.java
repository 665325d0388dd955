package com.weldatra.advodroid.util;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

/**
 * The device's push token: stored locally, and registered with (or removed from) the backend for
 * the current program. The server-side state is kept in
 * StateManager.isRegisteredPushNotificationWithServer.
 */
public class DeviceToken {
    public static final String PLATFORM = "android";

    @Inject
    public AdminService adminService;

    public static final String BAIDU_USER_ID_KEY = "baidu_user_id";
    public static final String BAIDU_CHANNEL_ID_KEY = "baidu_channel_id";

    private final Context context;
    private final String token;
    private String userId;
    private String channelId;

    public DeviceToken(Context context, String token) {
        this.context = context;
        this.token = token;
        // Injected here so adminService is set before register or unregister can run.
        WeldaTraApplication.from(context).getGraph().injectDeviceToken(this);
    }

    /** A Baidu bind: the token with the user and channel ids Baidu gave. */
    public DeviceToken(Context context, String token, String userId, String channelId) {
        this(context, token);
        this.userId = userId;
        this.channelId = channelId;
    }

    public void save() {
        StateManager.setDeviceToken(token);
        // Plain tokens leave any stored Baidu ids untouched; the ids are written only when one of
        // them was given.
        if (userId != null || channelId != null) {
            StateManager.getEditor().putString(BAIDU_USER_ID_KEY, userId).putString(BAIDU_CHANNEL_ID_KEY, channelId).apply();
        }
    }

    public void register() {
        // Saved locally first, so the token is kept even if the backend call fails.
        save();
        adminService.registerDeviceToken(StateManager.getSessionIdForContext(context),
                StateManager.getAppStateKeyFromContext(context), token, PLATFORM,
                response -> StateManager.setRegisteredPushNotificationWithServer(true),
                new ApiErrorListener() {
                });
    }

    /** Removes the stored token from the backend; the token given to the constructor is not used. */
    public void unregister() {
        String storedToken = StateManager.getPreferences().getString(StateManager.DEVICE_TOKEN_KEY, "");
        adminService.unregisterDeviceToken(StateManager.getSessionIdForContext(context),
                StateManager.getAppStateKeyFromContext(context), storedToken,
                response -> StateManager.setRegisteredPushNotificationWithServer(false),
                new ApiErrorListener() {
                });
    }
}
