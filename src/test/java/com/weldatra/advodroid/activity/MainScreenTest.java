package com.weldatra.advodroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.google.gson.Gson;
import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, from the program's start with a signed-in member (issue 11). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    private static void tapTab(MainActivity main, String tab) {
        main.binding.bottomNavigation.getViewAtPosition(main.bottomNavigationManager.tabsAdapter.indexOfType(tab)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps a main menu entry and opens what it starts. The click throttle's last times are cleared
     * first: the clock restarts with each test while EventQueue's instance lives on.
     */
    private Activity tapMenu(MainActivity main, String key) throws Exception {
        tapTab(main, "menu");
        Fragment menu = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").createFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) menu.getChildFragmentManager().findFragmentById(R.id.container);
        Field throttle = EventQueue.class.getDeclaredField("lastAllowedAt");
        throttle.setAccessible(true);
        ((Map<?, ?>) throttle.get(EventQueue.getInstance())).clear();
        list.findPreference(key).performClick();
        Intent next = ProgramStartTest.nextStarted(app);
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        Screens.show(screen, "11-menu-" + key);
        return screen;
    }

    @Test
    public void tabsAreShownAndSwitched() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("11-tabs");
        assertEquals(4, main.binding.bottomNavigation.getItemsCount());
        tapTab(main, "assistant");
        assertEquals("assistant", main.getSelectedTab());
        tapTab(main, "menu");
        assertEquals("menu", main.getSelectedTab());
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        Screens.show(main, "11-tabs-menu");
    }

    @Test
    public void badgeCountPast99() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("11-badge");
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", 150));
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("no-such-tab", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Screens.show(main, "11-badge").contains(">99"));
    }

    @Test
    public void deepLinkSelectsTab() throws Exception {
        ProgramStartTest.start("11-deeplink");
        Robolectric.buildActivity(DeeplinkHandler.class, DeeplinkHandler.createIntent(app, Uri.parse("sc://submit"))).setup();
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, ProgramStartTest.nextStarted(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("create_article", linked.getSelectedTab());
        Screens.show(linked, "11-deeplink-submit");
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("11-menu");
        assertEquals(ExploreActivity.class, tapMenu(main, "explore").getClass());
        assertEquals(ContentListActivity.class, tapMenu(main, "bookmarks").getClass());
        assertEquals(UserProfileActivity.class, tapMenu(main, "profile").getClass());
        assertEquals(ShareIntentBlankActivity.class, tapMenu(main, "invite").getClass());
        assertEquals(SCPreferencesFragmentActivity.class, tapMenu(main, "settings").getClass());
    }

    /** The program enables search and resources (its data loaded as the app comes to the foreground). */
    @Test
    public void programSwitchesShowSearchResourcesAndFeedback() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("11-menu-switches");
        WeldaTraApplication.programDataHelper = null;
        WeldaTraApplication.getInstance().onActivityResumed();
        assertTrue(StandIn.until(AccountUtils::isSearchEnabled));
        shadowOf(app).clearNextStartedActivities();
        for (String key : new String[] {"serch_view", "resources"}) {
            Activity link = tapMenu(main, key);
            assertEquals(DeeplinkHandler.class, link.getClass());
            assertTrue(link.getIntent().getDataString(), link.getIntent().getDataString().contains(key.equals("resources") ? "resources" : "search"));
            assertTrue(ProgramStartTest.nextStarted(app) != null);
        }
        Fragment menu = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").createFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) menu.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(list.findPreference("send_feedback").isVisible());
        Screens.show(main, "11-menu-switches");
    }

    @Test
    public void settingsScreenChangesASetting() throws Exception {
        SCPreferencesFragmentActivity settings = (SCPreferencesFragmentActivity)
                tapMenu((MainActivity) ProgramStartTest.start("11-settings"), "settings");
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.root_container);
        assertFalse(StateManager.getBooleanForKey("log_recording_enabled"));
        list.getListView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StateManager.getBooleanForKey("log_recording_enabled"));
        Screens.show(settings, "11-settings-changed");
    }

    @Test
    public void signOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        String session = standIn.sessionId;
        assertEquals(null, tapMenu((MainActivity) ProgramStartTest.start("11-signout"), "signout"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent signIn = ProgramStartTest.nextStarted(app);
        assertEquals(AssetsLoadingActivity.class.getName(), signIn.getComponent().getClassName());
        Screens.show(Robolectric.buildActivity(AssetsLoadingActivity.class, signIn).setup().get(), "11-signout-signin");
        assertFalse(SessionManager.isLoggedIn(app));
        long end = System.currentTimeMillis() + 10_000;
        while (validate(session) == 200 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(401, validate(session));
    }

    @Test
    public void switchesToAnotherCommunity() throws Exception {
        MainActivity main = (MainActivity) ProgramStartTest.start("11-switch");
        // Ada is signed in to her second community as well, as its sign-in leaves her
        AppStateManger.saveProgramId("2");
        StateManager.setSessionId(app, standIn.signIn("2", "ada@example.org", "secret-ada"));
        StateManager.setProgramName(app, "Second Community");
        AppStateManger.addLoggedInProgram(new Gson().fromJson("{\"id\": \"2\"}", Program.class));
        AppStateManger.saveProgramId("1");
        Robolectric.buildActivity(DeeplinkHandler.class, DeeplinkHandler.createIntent(app, Uri.parse("sc://settings?program=2"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", AppStateManger.getProgramId());
        assertEquals("feed", main.getSelectedTab());
        assertTrue(Screens.show(main, "11-switch-snackbar").contains("Switched to Second Community"));
    }

    private int validate(String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "sessions/validate").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "_sca_session_id=" + session);
        return c.getResponseCode();
    }
}
