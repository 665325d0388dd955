/*
 * Robolectric tests for the three home-screen inbox widgets. Each test creates widgets through the
 * shadow AppWidgetManager and waits with StandIn.until for their update to fill the views, then
 * reads text, fills list rows or performs clicks. fillList stands in for the launcher on the list
 * layouts: it asks AssistantWidgetService for the row factory of one widget id and wraps that
 * factory in an adapter. The StandIn rule's sessionId and server prefix let the push test add a
 * message before the widgets refresh.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.service.SCFireBaseMessagingService;
import com.weldatra.hfic.android.googleplay.R;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The three inbox widgets as the AppWidgetManager builds them, for a member signed in to program "1". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistantInboxWidgetTest {

    /**
     * The rule runs around every test; aPushRefreshesTheWidgets reads its sessionId and
     * serviceInfo.mAssistantServerPrefix to post to the server directly.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Casts whatever view the id finds to TextView, so the id must name a text view in the
     * inflated widget; an absent id ends in a NullPointerException.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Fills the list widget's rows as the launcher does, from the factory its service gives for the widget. */
    private static ListView fillList(int widgetId, View widget) throws InterruptedException {
        // The intent carries the widget id under EXTRA_APPWIDGET_ID, the key through which a
        // RemoteViewsService learns which widget it serves.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(AssistantWidgetService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // onCreate comes first and onDataSetChanged after, the order the RemoteViewsFactory
        // lifecycle uses.
        rows.onCreate();
        CountDownLatch loaded = new CountDownLatch(1);
        // The load runs on its own thread, off the test's main thread, and the latch reaches zero
        // only when onDataSetChanged returns; if it throws, the wait below runs to its limit.
        new Thread(() -> {
            rows.onDataSetChanged();
            loaded.countDown();
        }).start();
        // The boolean until returns is not checked here, so a load that never finishes surfaces in
        // the row assertions that follow.
        StandIn.until(() -> loaded.getCount() == 0);
        ListView list = widget.findViewById(R.id.widget_list);
        // Every position maps straight to the factory: the count comes from getCount, and each
        // view is built by applying the factory's RemoteViews in the list's context.
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return rows.getCount();
            }

            public Object getItem(int position) {
                return null;
            }

            // Positions double as ids because getItem offers no data objects to take ids from.
            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = rows.getViewAt(position);
                try {
                    // as the launcher's adapter marks the rows it fills in
                    Method flag = RemoteViews.class.getMethod("addFlags", int.class);
                    // addFlags and FLAG_WIDGET_IS_COLLECTION_CHILD are not public API, so
                    // reflection reaches them; if either cannot be found, the test ends with
                    // IllegalStateException.
                    flag.invoke(row, RemoteViews.class.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // apply inflates the row under parent, so callers get a real view, which the tests
                // cast to TextView.
                return row.apply(parent.getContext(), parent);
            }
        });
        return list;
    }

    /**
     * One widget of each size, all for the program name set above; the small widget's title is the
     * only signal polled before reading all three.
     */
    @Test
    public void widgetsShowProgramAndFirstInboxItemsAndOpenTheApp() throws Exception {
        // the name the app keeps for the member's program (stored when the program loads)
        StateManager.setProgramName(RuntimeEnvironment.getApplication(), "Demo Program");

        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int large = manager.createWidget(AssistantInboxWidget.class, R.layout.assistant_inbox_widget);
        int medium = manager.createWidget(AssistantInboxWidgetMedium.class, R.layout.assistant_inbox_widget);
        int small = manager.createWidget(AssistantInboxWidgetSmall.class, R.layout.assistant_inbox_widget_small);
        // The wait covers only the small widget; the loop below reads the large and medium widgets
        // without waiting again.
        StandIn.until(() -> !text(manager.getViewFor(small), R.id.widget_title).isEmpty());

        // A plain activity hosts the three widget views in one vertical layout so Screens.show can
        // capture them together.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(home);
        screen.setOrientation(LinearLayout.VERTICAL);
        home.setContentView(screen);
        for (int id : new int[] {large, medium, small}) {
            View widget = manager.getViewFor(id);
            assertEquals("Demo Program", text(widget, R.id.widget_program_name));
            // Height 0 with weight 1 gives each of the three widgets a third of the vertical
            // space.
            screen.addView(widget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            // The small layout has no list, so its first item is checked as its title after the
            // loop.
            if (id != small) {
                ListView list = fillList(id, widget);
                assertEquals("Which day suits you?", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
            }
        }
        assertEquals("Which day suits you?", text(manager.getViewFor(small), R.id.widget_title));
        // "+3 more" counts the items after the one in the title; after one new message the push
        // test expects "+4 more".
        assertEquals("+3 more", text(manager.getViewFor(small), R.id.widget_info));
        // Runs pending layout and drawing on the main looper before the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.show(home, "18-widgets");

        // A click on the small widget's root fires its pending intent, which Robolectric records
        // as the application's next started activity.
        manager.getViewFor(small).findViewById(R.id.widget_root).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeeplinkHandler.class.getName(), opened.getComponent().getClassName());
        // The extra key is written out literally, and its value names the size of the widget that
        // sent the intent.
        assertEquals("Small", opened.getStringExtra("com.weldatra.hfic.android.googleplay.AssistantInboxWidget.list.item.size.extra"));
    }

    @Test
    public void aListRowOpensTheAssistant() throws Exception {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int large = manager.createWidget(AssistantInboxWidget.class, R.layout.assistant_inbox_widget);
        View widget = manager.getViewFor(large);
        ListView list = fillList(large, widget);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("Which day suits you?", ((TextView) row).getText().toString());
        // Empties the queue of earlier starts so the next intent read comes from the row click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened before
        }
        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeeplinkHandler.class.getName(), opened.getComponent().getClassName());
        assertEquals("sc://assistant", opened.getDataString());
        // Runs DeeplinkHandler on the captured intent; for the assistant link it must go on to
        // start MainActivity.
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class, opened).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushRefreshesTheWidgets() throws Exception {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // two on the home screen, updated together
        int[] smalls = manager.createWidgets(AssistantInboxWidgetSmall.class, R.layout.assistant_inbox_widget_small, 2);
        // The first id is polled before the push and the second after it, so both must end on the
        // new count.
        int small = smalls[1];
        StandIn.until(() -> "+3 more".equals(text(manager.getViewFor(smalls[0]), R.id.widget_info)));
        assertEquals("+3 more", text(manager.getViewFor(smalls[0]), R.id.widget_info));

        // a new message for the member (a command run on another of their devices), then its push
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mAssistantServerPrefix
                + "api/programs/1/assistant/search").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The session cookie makes the post come from the member the widgets show, so the new
        // message lands in the same inbox.
        c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
        c.getOutputStream().write("{\"query\":\"meetup\"}".getBytes(StandardCharsets.UTF_8));
        // A 200 confirms the server took the query before the push, so a later timeout points at
        // the refresh rather than the post.
        assertEquals(200, c.getResponseCode());
        // onMessageReceived is called directly on a created service; the data holds only an alert
        // and no widget ids, yet both widgets are expected to refresh.
        Robolectric.buildService(SCFireBaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("alert", "A new message").build());

        // Each wait is followed by an assert because until's result is ignored; the assert fails
        // with the text actually shown.
        StandIn.until(() -> "+4 more".equals(text(manager.getViewFor(small), R.id.widget_info)));
        assertEquals("+4 more", text(manager.getViewFor(small), R.id.widget_info));
        StandIn.until(() -> "+4 more".equals(text(manager.getViewFor(smalls[0]), R.id.widget_info)));
        assertEquals("+4 more", text(manager.getViewFor(smalls[0]), R.id.widget_info));
    }
}
