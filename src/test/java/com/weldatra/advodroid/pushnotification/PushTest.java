/*
 * Tests push tokens and incoming push messages. A new token must reach the server from the StandIn
 * rule and be removed on sign-out. Four payload kinds must each give a notification with the
 * intent it opens. A counter payload must update the assistant badge. The registration service
 * must reach its token request, and a Baidu bind must store its ids. push() builds a RemoteMessage
 * from key/value pairs and hands it to a freshly created SCFireBaseMessagingService. until() waits
 * for a condition while it pumps the main looper.
 */
package com.weldatra.advodroid.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.baidu.BaiduPushMessageReceiver;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.service.SCFireBaseMessagingService;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.DeviceToken;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Push tokens and push messages, through the app's Firebase messaging service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /**
     * The StandIn rule gives each test its own server, whose device-token list the token test
     * checks.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    private static SCFireBaseMessagingService service() {
        // create() runs the service's onCreate before a handler is called. Each call builds a new
        // instance, so no state is shared between pushes.
        return Robolectric.buildService(SCFireBaseMessagingService.class).create().get();
    }

    private static void push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are read in pairs. An odd count makes the last key read past the end of the
        // array and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        service().onMessageReceived(message.build());
    }

    private static boolean until(BooleanSupplier done) throws InterruptedException {
        // Checks every 10 ms, idling the main looper each time, until the condition holds or 10 s
        // have passed.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is evaluated once more, so one that turns true right at the deadline still
        // passes.
        return done.getAsBoolean();
    }

    @Test
    public void newTokenIsRegisteredAndUnregisteredOnSignOut() throws Exception {
        service().onNewToken("fcm-token-1");
        assertTrue(until(() -> standIn.server.hasDeviceToken("fcm-token-1")));
        MainActivity main = (MainActivity) ProgramStartTest.start("13-token");
        // Removing the signed-in account is what leads the server to drop the token registered
        // above.
        AccountUtils.removeAccount(main, StateManager.getProfileIdFromContext(main));
        assertTrue(until(() -> !standIn.server.hasDeviceToken("fcm-token-1")));
    }

    @Test
    public void eachPayloadTypeBecomesItsNotification() {
        push("alert", "Hello");
        push("alert", "New post", "sc_url", "sc://post/100");
        push("alert", "2 new highlights", "unviewed_highlights_counter", "2");
        push("alert", "3 new", "notification_type", "unviewed_notifications_counter", "counter_value", "3");
        Map<String, Intent> opens = new HashMap<>();
        // Notifications are keyed by content text. Duplicate texts would collapse into one entry,
        // so a size of 4 proves four distinct notifications.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // getSavedIntent gives the Intent wrapped by the notification's PendingIntent, which
            // is what tapping the notification would start.
            opens.put(shadowOf(n).getContentText().toString(), shadowOf(n.contentIntent).getSavedIntent());
        }
        assertEquals(4, opens.size());
        assertEquals(MainActivity.class.getName(), opens.get("Hello").getComponent().getClassName());
        // A payload with sc_url opens DeeplinkHandler with that URL as its data.
        assertEquals(DeeplinkHandler.class.getName(), opens.get("New post").getComponent().getClassName());
        assertEquals("sc://post/100", opens.get("New post").getDataString());
        assertEquals(MainActivity.class.getName(), opens.get("2 new highlights").getComponent().getClassName());
        // The counter payload opens MainActivity's "assistant" tab through the selected_tab extra.
        assertEquals("assistant", opens.get("3 new").getStringExtra("selected_tab"));
    }

    @Test
    public void notificationsCounterUpdatesTheAssistantBadge() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("13-badge");
        push("notification_type", "unviewed_notifications_counter", "counter_value", "7");
        // Runs the UI work the push posted to the main looper before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.show(main, "13-assistant-badge").contains("7"));
    }

    @Test
    public void registrationRunsToItsTokenRequest() throws Exception {
        // what Android does at process start and Robolectric leaves out: the manifest's FirebaseInitProvider
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // create() prepares the service, and onHandleWork is then called directly with the
        // service_action extra set.
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class).create().get();
        service.onHandleWork(new Intent().putExtra("service_action", true));
        // Waits on the same instance-id task that the service's request depends on.
        Task<InstanceIdResult> token = FirebaseInstanceId.getInstance().getInstanceId();
        assertTrue(until(token::isComplete));
        // Lets callbacks that the finished task posted to the main looper run before the service's
        // flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // no Play services and no Firebase project behind the placeholders: the request fails, and the
        // service takes its own failure path (its flag stays set)
        assertFalse(token.isSuccessful());
        assertTrue(service.registering);
    }

    @Test
    public void baiduBindStoresItsIds() {
        // Error code 0 reports a successful bind.
        new BaiduPushMessageReceiver().onBind(app, 0, "app-1", "baidu-user-1", "baidu-channel-1", "request-1");
        // The channel id is stored twice, as the general device token and under its own Baidu key.
        // The user id gets a separate key.
        assertEquals("baidu-channel-1", StateManager.getPreferences().getString(StateManager.DEVICE_TOKEN_KEY, ""));
        assertEquals("baidu-user-1", StateManager.getPreferences().getString(DeviceToken.BAIDU_USER_ID_KEY, ""));
        assertEquals("baidu-channel-1", StateManager.getPreferences().getString(DeviceToken.BAIDU_CHANNEL_ID_KEY, ""));
    }
}
