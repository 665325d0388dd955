package com.weldatra.advodroid.assistantredisign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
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
import com.weldatra.hfic.android.googleplay.R;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/** The assistant tab reached from the start, signed in, against the stand-in's assistant messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistantTabTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private Activity main;

    private AssistantLandingFragment openTab() {
        // the process lifecycle the assistant caches observe (its provider doesn't run under Robolectric)
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        tabs.bottomNavigationManager.selectTab("assistant");
        shadowOf(Looper.getMainLooper()).idle();
        main = tabs;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssistantLandingFragment) {
                return (AssistantLandingFragment) f;
            }
        }
        throw new AssertionError("no assistant tab");
    }

    private void waitFor(String name, String... texts) throws InterruptedException {
        StandIn.until(() -> Arrays.stream(texts).allMatch(Screens.show(main, name)::contains));
        String screen = Screens.show(main, name);
        assertTrue(screen, Arrays.stream(texts).allMatch(screen::contains));
    }

    private JsonObject standIn(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mAssistantServerPrefix
                    + "api/programs/1/assistant/" + path).openConnection();
            c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private RecyclerView list(int container) {
        return main.findViewById(container).findViewById(R.id.section_list);
    }

    private static void tapAction(RecyclerView list, int row, int action) {
        ((ViewGroup) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.message_actions))
                .getChildAt(action).performClick();
    }

    private RecyclerView openTodos() throws InterruptedException {
        AssistantLandingFragment landing = openTab();
        StandIn.until(() -> !landing.cache.assistantDataCacheManager.getBootstrapEndpoints("todos").isEmpty());
        waitFor("18-assistant-explore", "To-dos");
        View todos = ((ViewGroup) main.findViewById(R.id.landing_explore).findViewById(R.id.section_rows)).getChildAt(1);
        todos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> screens = landing.getChildFragmentManager().getFragments();
        return screens.get(screens.size() - 1).requireView().findViewById(R.id.section_list);
    }

    @Test
    public void tabShowsInboxExploreAndNotifications() throws Exception {
        openTab();
        waitFor("18-assistant-landing", "Inbox", "Which day suits you?", "Services", "todos", "Notifications", "New in News", "Got it");
    }

    @Test
    public void acknowledgeReachesStandIn() throws Exception {
        openTab();
        waitFor("18-assistant-notifications", "Got it");
        tapAction(list(R.id.landing_notifications), 0, 0);
        StandIn.until(() -> standIn("messages/m1").getAsJsonObject("data").get("read").getAsBoolean());
        assertTrue(standIn("messages/m1").getAsJsonObject("data").get("read").getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void todoListPagesOn() throws Exception {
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
        StandIn.until(() -> {
            todos.scrollToPosition(todos.getAdapter().getItemCount() - 1);
            return todos.getAdapter().getItemCount() == 26;
        });
        waitFor("18-assistant-todos-page-2", "Pick one.");
        assertEquals(26, todos.getAdapter().getItemCount());
    }

    @Test
    public void pollAnswerReachesStandIn() throws Exception {
        RecyclerView todos = openTodos();
        waitFor("18-assistant-poll", "Monday");
        tapAction(todos, 0, 0);
        StandIn.until(() -> standIn("messages/m2").getAsJsonObject("data").getAsJsonObject("subject").has("responses"));
        assertEquals(1, standIn("messages/m2").getAsJsonObject("data").getAsJsonObject("subject")
                .getAsJsonObject("responses").get("Monday").getAsInt());
    }

    @Test
    public void searchRanksCommandsAndRunsOne() throws Exception {
        openTab();
        main.findViewById(R.id.landing_search).performClick();
        waitFor("18-assistant-search", "notifications", "search", "todos");
        AssistantSearchView entry = main.findViewById(R.id.assistant_search);
        entry.setText("todo search");
        StandIn.until(() -> entry.getAdapter().getCount() == 2);
        ListAdapter suggestions = entry.getAdapter();
        assertEquals("search", ((ButtonItemModel) suggestions.getItem(0)).buttonModel.getButtonText());
        assertEquals("todos", ((ButtonItemModel) suggestions.getItem(1)).buttonModel.getButtonText());
        entry.getOnItemClickListener().onItemClick(null, null, 0, 0);
        StandIn.until(() -> standIn("lists/search").getAsJsonArray("data").size() == 1);
        assertEquals("search", standIn("lists/search").getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void todosLinkOpensTheToDoList() throws Exception {
        AssistantLandingFragment landing = openTab();
        StandIn.until(() -> !landing.cache.assistantDataCacheManager.getBootstrapEndpoints("todos").isEmpty());
        main = Robolectric.buildActivity(AssistantContentActivity.class,
                new Intent().putExtra("deep_link_uri", "sc://todos")).setup().get();
        waitFor("18-assistant-todos-link", "todos", "Which day suits you?", "Monday");
    }
}
