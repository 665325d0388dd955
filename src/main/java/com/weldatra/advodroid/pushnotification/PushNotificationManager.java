package com.weldatra.advodroid.pushnotification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService;
import com.weldatra.advodroid.baidu.BaiduPushMessageReceiver;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows a push message as a notification on the app's channel ("1982"). A deep-link message opens
 * its link through the deep-link handler, an unviewed-notifications counter the assistant tab, any
 * other the main screen.
 */
public class PushNotificationManager {
    public static final String CHANNEL_ID = "1982";
    public static final int TYPE_DEEPLINK = 2;
    public static final int TYPE_NOTIFICATIONS_COUNTER = 4;

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    private final Context context;
    private final PushPayload payload;

    public PushNotificationManager(Context context, PushPayload payload) {
        this.context = context;
        this.payload = payload;
        WeldaTraApplication.getInstance().getGraph().injectPushNotificationManager(this);
    }

    /** A Firebase data message: the same keys as the Baidu payload's data object. */
    public PushNotificationManager(Context context, Bundle data) {
        this(context, payloadOf(data));
    }

    /** Read by the Baidu receiver's rules, so both services type a message alike. */
    private static PushPayload payloadOf(Bundle data) {
        JsonObject json = new JsonObject();
        for (String key : data.keySet()) {
            json.addProperty(key, String.valueOf(data.get(key)));
        }
        JsonObject message = new JsonObject();
        message.add("data", json);
        return new BaiduPushMessageReceiver().parsePayload(message);
    }

    /** A push may bring new assistant messages, so the inbox widgets are refreshed too. */
    public void show() {
        showNotification();
        AssistantWidgetService.Companion.sendUpdateBroadcast(context);
    }

    /** Messages without text (the counter updates) show nothing. */
    public void showNotification() {
        if (StringUtils.isBlank(payload.getAlert())) {
            return;
        }
        Intent intent = payload.getNotificationType() == TYPE_DEEPLINK
                ? DeeplinkHandler.createIntent(context, Uri.parse(payload.getDeeplink()))
                : MainActivity.createSelectedTabIntent(context, payload.getNotificationType() == TYPE_NOTIFICATIONS_COUNTER ? "assistant" : null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, payload.getAlert().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(payload.getAlert())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(payload.getAlert().hashCode(), builder.build());
    }
}
