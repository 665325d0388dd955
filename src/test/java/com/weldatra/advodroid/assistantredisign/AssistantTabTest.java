package com.weldatra.advodroid.assistantredisign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.hfic.android.googleplay.R;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubs.backend.BackendServer;

/** The assistant tab reached from the start, signed in, against the stand-in's assistant messages: what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistantTabTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The activity whose views the helpers read; openTab, follow and several tests reassign it, so
     * each helper acts on the latest screen.
     */
    private Activity main;
    /**
     * Records the controller of every launched activity so background() can pause and stop each
     * one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * A new process, as the platform starts one: lifecycle-process's provider (named in the
     * manifest) runs before the launch, and no activity of it is started yet. (Robolectric keeps the
     * static ProcessLifecycleOwner of earlier tests' apps and runs no provider itself.)
     */
    @Before
    public void newProcess() throws Exception {
        // Zeroed counters, together with both sent flags set to true below, put
        // ProcessLifecycleOwner in the stopped state it has before any activity starts, so the
        // first launch moves it to started and resumed again.
        for (String counter : new String[] {"mStartedCounter", "mResumedCounter"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(ProcessLifecycleOwner.get(), 0);
        }
        for (String sent : new String[] {"mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
            field.setAccessible(true);
            field.setBoolean(ProcessLifecycleOwner.get(), true);
        }
        // The initializer provider runs by hand after the reset, in place of the manifest entry
        // that the platform would run at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * The process goes to the background as the test ends: its activities stop, as the platform
     * stops them (finished ones too, which Robolectric leaves resumed).
     */
    @After
    public void background() {
        for (ActivityController<?> controller : started) {
            // The pause comes before the stop, as the platform orders them; activities that
            // finished are stopped as well, so the whole process reaches the background.
            controller.pause().stop();
        }
        // One second of looper time lets delayed main-thread work run before the next test, such
        // as ProcessLifecycleOwner's delayed pause and stop dispatch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume before its controller is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private AssistantLandingFragment openTab() {
        // LauncherActivity starts MainActivity, and that started intent launches the tabs screen,
        // as a real start would.
        LauncherActivity launcher = launch(LauncherActivity.class, null);
        MainActivity tabs = launch(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        // The assistant tab is found by its type in the tabs adapter rather than by a fixed index,
        // and a click on its navigation view selects it.
        tabs.binding.bottomNavigation.getViewAtPosition(tabs.bottomNavigationManager.tabsAdapter.indexOfType("assistant")).performClick();
        // One second of looper time lets the tab's fragment transaction and the work it posts run
        // before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main = tabs;
        // The landing fragment is looked up among the activity's fragments; the AssertionError is
        // thrown when selecting the tab added none.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssistantLandingFragment) {
                return (AssistantLandingFragment) f;
            }
        }
        throw new AssertionError("no assistant tab");
    }

    private void waitFor(String name, String... texts) throws InterruptedException {
        // Polls until every text is shown, then asserts once more so that a failure reports the
        // whole screen text as its message.
        StandIn.until(() -> Arrays.stream(texts).allMatch(Screens.show(main, name)::contains));
        String screen = Screens.show(main, name);
        assertTrue(screen, Arrays.stream(texts).allMatch(screen::contains));
    }

    private JsonObject standIn(String path) {
        try {
            // Any failure, including the IOException that getInputStream throws for an error
            // status, becomes an IllegalStateException, so callers need no checked exceptions.
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mAssistantServerPrefix
                    + "api/programs/1/assistant/" + path).openConnection();
            // Sending the test's session id as a cookie makes the server answer for the same user
            // as the app.
            c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private RecyclerView list(int container) {
        // Each section container holds its own section_list, so the lookup is scoped to the given
        // container.
        return main.findViewById(container).findViewById(R.id.section_list);
    }

    /** The texts a row of a list shows. */
    private static String row(RecyclerView list, int row) {
        StringBuilder texts = new StringBuilder();
        // A row with no bound view holder, such as one not laid out, yields an empty string.
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(row);
        if (shown != null) {
            collect(shown.itemView, texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text is followed by '|', so "A|B|" means two TextViews met in depth-first
            // order.
            texts.append(((TextView) view).getText()).append('|');
        }
        // The loop condition also tests the type, so a view that is not a group just ends the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Clicks the action-th child of the row's message_actions group; the row must be bound, or the
     * null holder throws a NullPointerException.
     */
    private static void tapAction(RecyclerView list, int row, int action) {
        ((ViewGroup) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.message_actions))
                .getChildAt(action).performClick();
    }

    private RecyclerView openTodos() throws InterruptedException {
        AssistantLandingFragment landing = openTab();
        // Waits for the explore section to show To-dos, then clicks its second row, which is where
        // To-dos sits with this data.
        waitFor("18-assistant-explore", "To-dos");
        View todos = ((ViewGroup) main.findViewById(R.id.landing_explore).findViewById(R.id.section_rows)).getChildAt(1);
        todos.performClick();
        // idle() runs the click's fragment transaction, so the new child fragment exists before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> screens = landing.getChildFragmentManager().getFragments();
        // The last child fragment of the landing is the screen the click just opened.
        return screens.get(screens.size() - 1).requireView().findViewById(R.id.section_list);
    }

    /** Opens an sc:// link as the system does, through DeeplinkHandler, and shows the screen it starts. */
    private void openLink(String link) {
        follow(DeeplinkHandler.createIntent(main, Uri.parse(link)));
    }

    private void follow(Intent link) {
        // Whatever the handler starts is launched as AssistantContentActivity and becomes main, so
        // later lookups read that screen.
        Activity handler = launch(DeeplinkHandler.class, link);
        Intent next = shadowOf(handler).getNextStartedActivity();
        main = launch(AssistantContentActivity.class, next);
    }

    /** The activity started last (by the last tap). */
    private Intent lastStarted() {
        Intent last = null;
        // Drains the queue of started intents and returns the last one, or null when nothing was
        // started; calling it before a tap discards earlier starts.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /** Taps the shown view under root whose text is text. */
    private static void tap(View root, String text) {
        // Every matching view under root is clicked, not only the first; contentEquals compares
        // against the CharSequence without converting it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void tabShowsInboxExploreAndNotificationsAndTheBackendsCount() throws Exception {
        openTab();
        // The inbox count is read from the server, here 4, so the screen check below uses the same
        // number.
        int unread = standIn("counters/inbox").get("count").getAsInt();
        assertEquals(4, unread);
        // The count is wrapped in newlines so that it matches a whole line of the screen text, not
        // digits inside longer text.
        waitFor("18-assistant-landing", "Inbox", "Which day suits you?", "Services", "Help desk", "To-dos",
                "Notifications", "See the meetup", "New in News", "Got it", "Read it", "\n" + unread + "\n");
        // This message's text must not appear anywhere on the landing screen.
        assertFalse(Screens.show(main, "18-assistant-landing").contains("A note for Bo"));
    }

    @Test
    public void acknowledgeChangesTheRow() throws Exception {
        // A small inbox widget is created before the tab opens, so its text can be checked
        // alongside the app.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int small = widgets.createWidget(AssistantInboxWidgetSmall.class, R.layout.assistant_inbox_widget_small);
        openTab();
        waitFor("18-assistant-notifications", "A new article is out.");
        // The widget's extra count is unread minus one: 4 unread gives +3 more, and after the
        // acknowledge 3 unread gives +2 more.
        assertEquals("+3 more", ((TextView) widgets.getViewFor(small).findViewById(R.id.widget_info)).getText().toString());
        RecyclerView notifications = list(R.id.landing_notifications);
        // Before the tap, the first notification row's texts end with its Got it action.
        assertEquals("New in News|A new article is out.|Got it|", row(notifications, 0));
        ViewGroup inbox = main.findViewById(R.id.landing_inbox).findViewById(R.id.section_rows);
        StandIn.until(() -> inbox.getChildCount() == 4);
        assertEquals(4, inbox.getChildCount());
        // Taps the first action of the first notification row.
        tapAction(notifications, 0, 0);
        // After the tap, the row keeps its title and body but no longer shows the action text.
        StandIn.until(() -> row(notifications, 0).equals("New in News|A new article is out.|"));
        assertEquals("New in News|A new article is out.|", row(notifications, 0));
        // The server must now report message m1 as read.
        assertTrue(standIn("messages/m1").getAsJsonObject("data").get("read").getAsBoolean());
        // The landing count drops from 4 to 3, and the inbox section then shows three rows.
        waitFor("18-assistant-acknowledged", "\n3\n");
        StandIn.until(() -> inbox.getChildCount() == 3);
        assertEquals(3, inbox.getChildCount());
        StandIn.until(() -> "+2 more".contentEquals(((TextView) widgets.getViewFor(small).findViewById(R.id.widget_info)).getText()));
        assertEquals("+2 more", ((TextView) widgets.getViewFor(small).findViewById(R.id.widget_info)).getText().toString());
    }

    @Test
    public void messageLinkOpensItsItem() throws Exception {
        openTab();
        waitFor("18-assistant-message-link", "Read it");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened before
        }
        // The second action of the second notification row starts an intent that carries the
        // item's link.
        tapAction(list(R.id.landing_notifications), 1, 1);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("sc://contents/101", link.getDataString());
        // the item's link, which DeeplinkHandler hands to the item screen (DeepLinkTest follows it on)
        Activity handler = launch(DeeplinkHandler.class, link);
        // The handler passes the same link on to DeepLinkingActivity.
        Intent item = shadowOf(handler).getNextStartedActivity();
        assertEquals(DeepLinkingActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("sc://contents/101", item.getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void todoListPagesOn() throws Exception {
        // Reflection reaches the server's private message store, so 25 to-dos can be added before
        // the app loads them.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field messages = store.getType().getDeclaredField("messages");
        messages.setAccessible(true);
        for (int i = 1; i <= 25; i++) {
            ((List<JsonObject>) messages.get(store.get(standIn.server))).add(JsonParser.parseString("{\"id\":\"t" + i
                    + "\",\"program_id\":\"1\",\"list\":\"todos\",\"title\":\"To-do " + i + "\"}").getAsJsonObject());
        }
        RecyclerView todos = openTodos();
        waitFor("18-assistant-todos", "To-do 25");
        // Each poll scrolls to the last row; 26 rows are the 25 added to-dos plus one more, which
        // shows only once the next page is loaded.
        StandIn.until(() -> {
            todos.scrollToPosition(todos.getAdapter().getItemCount() - 1);
            return todos.getAdapter().getItemCount() == 26;
        });
        waitFor("18-assistant-todos-page-2", "Pick one.");
        assertEquals(26, todos.getAdapter().getItemCount());
    }

    @Test
    public void pollAnswerChangesTheRow() throws Exception {
        RecyclerView todos = openTodos();
        waitFor("18-assistant-poll", "Monday");
        // Tapping the first action of the first row answers the poll, and the screen then shows
        // the count beside Monday.
        tapAction(todos, 0, 0);
        waitFor("18-assistant-poll-answered", "Monday (1)");
        // The server's responses tally for Monday must now be 1.
        assertEquals(1, standIn("messages/m2").getAsJsonObject("data").getAsJsonObject("subject")
                .getAsJsonObject("responses").get("Monday").getAsInt());
    }

    @Test
    public void commandsAnswerWithWhatTheyFindOrOpenTheirList() throws Exception {
        openTab();
        waitFor("18-assistant-before-command", "\n4\n");
        // The inbox count must show 4 before the search is opened.
        main.findViewById(R.id.landing_search).performClick();
        waitFor("18-assistant-search", "notifications", "search", "todos");
        AssistantSearchView entry = main.findViewById(R.id.assistant_search);
        entry.setText("todo search");
        StandIn.until(() -> entry.getAdapter().getCount() == 2);
        ListAdapter suggestions = entry.getAdapter();
        assertEquals("search", ((ButtonItemModel) suggestions.getItem(0)).buttonModel.getButtonText());
        assertEquals("todos", ((ButtonItemModel) suggestions.getItem(1)).buttonModel.getButtonText());
        View chips = main.findViewById(R.id.search_categories_scroll);
        // The search chip is tapped once with an empty entry and again after welcome is typed; the
        // second tap must answer with one result.
        entry.setText("");
        tap(chips, "search");
        entry.setText("welcome");
        tap(chips, "search");
        waitFor("18-assistant-command-answer", "welcome", "1 results", "Welcome to the program", "\n5\n");
        // After the command, the server's inbox count is 5, matching the 5 shown on screen.
        assertEquals(5, standIn("counters/inbox").get("count").getAsInt());
        assertFalse(Screens.show(main, "18-assistant-command-answer").contains("\nnull\n"));
        // Discards earlier starts, so lastStarted after the tap returns only the tap's intent.
        lastStarted();
        // The second action of the first answer row must start the found item's link.
        tapAction(main.findViewById(R.id.assistant_list), 0, 1);
        assertEquals("sc://contents/100", lastStarted().getDataString());
        // the search opened anew: a chip for each list that a link opens (none for the kept answers), then the
        // search command; each navigation chip opens its list
        openLink("sc://search");
        waitFor("18-assistant-search-again", "todos");
        StringBuilder shown = new StringBuilder();
        collect(main.findViewById(R.id.search_categories_scroll), shown);
        assertEquals("notifications|todos|search|", shown.toString());
        // follow replaces main, so the search screen is kept here and restored before each chip
        // tap.
        Activity search = main;
        for (String list : new String[] {"notifications", "todos"}) {
            main = search;
            tap(search.findViewById(R.id.search_categories_scroll), list);
            // The chip's started intent is followed into a new content screen, which must not be
            // finishing.
            follow(lastStarted());
            assertFalse(list, main.isFinishing());
        }
        waitFor("18-assistant-command-todos", "Which day suits you?", "Monday");
    }

    @Test
    public void eachLinkListsItsItems() throws Exception {
        openTab();
        waitFor("18-assistant-bootstrap", "To-dos", "Read it", "Help desk");
        lastStarted();
        tap(main.findViewById(R.id.landing_explore), "Help desk");
        follow(lastStarted());
        waitFor("18-assistant-service", "Reset my password", "Book a room");
        String[][] links = {
                {"sc://todos", "todos", "Which day suits you?", "Monday"},
                {"sc://todos/m2", "Which day suits you?"},
                {"sc://polls/m4", "Which snack?", "Fruit (1)"},
                {"sc://notifications", "See the meetup", "New in News"},
                {"sc://answered_polls", "Which snack?"},
                {"sc://service/s1", "Reset my password", "Book a room"},
                {"sc://resources", "Welcome to the program", "Spring meetup"}};
        for (String[] link : links) {
            openLink(link[0]);
            waitFor("18-assistant-link-" + link[0].substring(5).replace('/', '-'), Arrays.copyOfRange(link, 1, link.length));
        }
        openLink("sc://polls/m4");
        waitFor("18-assistant-link-polls-m4", "Which snack?");
        // About two seconds of main-looper idling and real sleeping in 20 ms steps gives any late
        // reload time to run before the count below.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A split into exactly two parts means the poll question appears once on the screen, not
        // duplicated by a reload.
        assertEquals(2, Screens.show(main, "18-assistant-link-polls-once").split("Which snack\\?").length);
        openLink("sc://notifications");
        waitFor("18-assistant-link-notifications", "New in News");
        // The notifications link must show only its own list, not this message's text.
        assertFalse(Screens.show(main, "18-assistant-link-notifications").contains("A note for Bo"));
        openLink("sc://todos/m2");
        waitFor("18-assistant-link-todos-m2", "Which day suits you?");
        // The to-do link must not bring in the snack poll from the earlier link.
        assertFalse(Screens.show(main, "18-assistant-link-todos-m2").contains("Which snack?"));
    }
}
