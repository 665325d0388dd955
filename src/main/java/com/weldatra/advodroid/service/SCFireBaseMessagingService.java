/*
 * Handles Firebase Cloud Messaging callbacks. For a data message, the message is turned into an
 * intent, and its extras Bundle goes to PushNotificationManager to be shown. For a refreshed
 * token, DeviceToken.register is called, but only when a session id exists and the user has
 * notifications enabled.
 */
package com.weldatra.advodroid.service;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.util.DeviceToken;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SCFireBaseMessagingService extends FirebaseMessagingService {



    /**
     * A null or empty bundle is ignored, so no notification is built without a payload.
     */
    public final void handleDataMessage(final Bundle bundle){
        if (bundle != null && !bundle.isEmpty()) {
            new PushNotificationManager(getApplicationContext(), bundle).show();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.i("onMessageReceived");

        // Only messages with a non-empty data map reach handleDataMessage. A message with only a
        // notification payload just produces the log line.
        if (remoteMessage.getData().size() > 0) {
            Timber.i("onMessageReceived has data");
            handleDataMessage(remoteMessage.toIntent().getExtras());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        // Skips registration when the stored session id is blank or the app's notifications are
        // turned off.
        if(StringUtils.isNotBlank(sessionId) && NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()){
            DeviceToken registerService = new DeviceToken(getApplicationContext(), token);
            registerService.register();
        }
    }

}
