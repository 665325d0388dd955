/*
 * Drives the main screen after a real program start against the StandIn backend rule: tab
 * switching, badges, deep links, menu entries, settings, sign-out and switching communities. The
 * helpers tap a tab or menu entry, idle the main looper, then build and set up whatever activity
 * was started, so each test moves through the screens in the same order the app starts them.
 * Several checks poll with ProgramStartTest.nextStarted or StandIn.until, because backend answers
 * arrive asynchronously.
 */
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
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.FeedTest;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.login.LoginFlowTest;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.hfic.android.googleplay.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, from the program's start with a signed-in member. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * Starts the backend for each test; tests read its sessionId, server port and serviceInfo
     * paths.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Robolectric's application for this test, used to read and clear started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tapTab(MainActivity main, String tab) {
        // Looks up the tab's position by its type, so the test does not depend on tab order; the
        // one-second idle lets the view pager finish moving.
        main.binding.bottomNavigation.getViewAtPosition(main.bottomNavigationManager.tabsAdapter.indexOfType(tab)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps a main menu entry and opens what it starts.
     */
    private Activity tapMenu(MainActivity main, String key) throws Exception {
        // Opening the menu tab first means the menu fragment exists before its preference list is
        // looked up.
        tapTab(main, "menu");
        // Gets the menu fragment from the tabs adapter's map; the preference list is then found
        // inside its child fragment manager.
        Fragment menu = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").createFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) menu.getChildFragmentManager().findFragmentById(R.id.container);
        list.findPreference(key).performClick();
        Intent next = ProgramStartTest.nextStarted(app);
        // Null when nothing starts within the three-second wait, as with sign-out, which opens a
        // dialog instead.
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
        // Four tabs, with the menu at index 3, as the later check of the pager's current item
        // expects.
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
        // Past 99 the badge is expected to read ">99"; the unknown tab type must be ignored
        // without failing.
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
        // Each entry is tapped on the same main screen, in turn, and must start its own activity
        // class.
        assertEquals(ExploreActivity.class, tapMenu(main, "explore").getClass());
        assertEquals(ContentListActivity.class, tapMenu(main, "bookmarks").getClass());
        assertEquals(UserProfileActivity.class, tapMenu(main, "profile").getClass());
        assertEquals(ShareIntentBlankActivity.class, tapMenu(main, "invite").getClass());
        assertEquals(SCPreferencesFragmentActivity.class, tapMenu(main, "settings").getClass());
    }

    /** The program enables search and resources (its switches stored as the member signs in to it). */
    @Test
    public void programSwitchesShowSearchResourcesAndFeedback() throws Exception {
        // Signs in through the login flow, so the program's switches are stored during this
        // sign-in.
        MainActivity main = LoginFlowTest.signIn("Demo Program").get();
        assertTrue(AccountUtils.isSearchEnabled());
        // Drops activities left from the sign-in so that nextStarted sees only those the menu
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // "serch_view" is the menu key as it stands; both entries open a DeeplinkHandler whose
        // data names search or resources.
        for (String key : new String[] {"serch_view", "resources"}) {
            Activity link = tapMenu(main, key);
            assertEquals(DeeplinkHandler.class, link.getClass());
            assertTrue(link.getIntent().getDataString(), link.getIntent().getDataString().contains(key.equals("resources") ? "resources" : "search"));
            // The handler must in turn start another activity.
            assertTrue(ProgramStartTest.nextStarted(app) != null);
        }
        Fragment menu = main.bottomNavigationManager.tabsAdapter.fragments.get("menu").createFragment();
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) menu.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(list.findPreference("send_feedback").isVisible());
        Screens.show(main, "11-menu-switches");
    }

    @Test
    public void inviteFriendsSharesALinkThatOpensTheProgramsSignIn() throws Exception {
        // Makes a mail target available, so the share sheet offers "Mail".
        FeedTest.deviceOffersMail();
        MainActivity main = (MainActivity) ProgramStartTest.start("11-invite");
        ShareIntentBlankActivity invite = (ShareIntentBlankActivity) tapMenu(main, "invite");
        String link = FeedTest.shareTo(invite, "Mail").getStringExtra(Intent.EXTRA_TEXT);
        // The invite link has to point at the backend's own host and port, under /invites/.
        assertTrue(link, link.startsWith("https://127.0.0.1:" + standIn.server.port() + "/invites/"));
        // opened where no one is signed in (here, once the member signed out)
        tapMenu(main, "signout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sign-out is expected to lead back to AssetsLoadingActivity.
        assertEquals(AssetsLoadingActivity.class.getName(), ProgramStartTest.nextStarted(app).getComponent().getClassName());
        // With no one signed in, opening the link is expected to select program "1".
        assertEquals("1", LoginFlowTest.openInvite(link).mProgram.getId());
    }

    @Test
    public void settingsScreenChangesASetting() throws Exception {
        SCPreferencesFragmentActivity settings = (SCPreferencesFragmentActivity)
                tapMenu((MainActivity) ProgramStartTest.start("11-settings"), "settings");
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.root_container);
        // The setting starts off; tapping the first row of the list turns it on.
        assertFalse(StateManager.getBooleanForKey("log_recording_enabled"));
        list.getListView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StateManager.getBooleanForKey("log_recording_enabled"));
        Screens.show(settings, "11-settings-changed");
    }

    @Test
    public void signOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        // Saved before sign-out so the backend can be asked about this session afterwards.
        String session = standIn.sessionId;
        // Sign-out starts no activity at first; it asks for confirmation in a dialog.
        assertEquals(null, tapMenu((MainActivity) ProgramStartTest.start("11-signout"), "signout"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent signIn = ProgramStartTest.nextStarted(app);
        assertEquals(AssetsLoadingActivity.class.getName(), signIn.getComponent().getClassName());
        Screens.show(Robolectric.buildActivity(AssetsLoadingActivity.class, signIn).setup().get(), "11-signout-signin");
        assertFalse(SessionManager.isLoggedIn(app));
        // The session may end on the server after the screen has already changed, so the test
        // polls for up to 10 s, idling the looper between tries.
        long end = System.currentTimeMillis() + 10_000;
        while (validate(session) == 200 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // 401 means the backend no longer accepts the cookie.
        assertEquals(401, validate(session));
    }

    /** The main screen's fragment of the given type, if it holds one. */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Searches only the fragments attached directly to the activity's fragment manager; nested
        // ones are not visited.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void tapProgram(LinearLayout rows, String name) {
        // Starts from child 1, skipping the first row, and casts every other row to Button.
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (((Button) rows.getChildAt(i)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
    }

    private static String firstFeedItem(MainActivity main) {
        FeedsFragment feed = tab(main, FeedsFragment.class);
        // Null while the feed is empty, so polling conditions simply stay false until items
        // arrive.
        return feed.mFeedAdapter.getItemCount() == 0 ? null : feed.mFeedAdapter.getItem(0).getFeedId();
    }

    private static String firstInboxLine(MainActivity main) {
        ViewGroup rows = main.findViewById(R.id.landing_inbox).findViewById(R.id.section_rows);
        // Null when the inbox section has no rows yet; otherwise the first row's text.
        return rows == null || rows.getChildCount() == 0 ? null : ((TextView) rows.getChildAt(0)).getText().toString();
    }

    @Test
    public void switchesToAnotherCommunity() throws Exception {
        // Ada signs in to her first community from the start...
        ActivityController<MainActivity> first = LoginFlowTest.signIn("Demo Program");
        // After this sign-in, the stored program name is the first community's name.
        assertEquals("Demo Program", StateManager.getProgramName(app));
        // ...then a link of her second asks to switch, and she signs in there too
        Robolectric.buildActivity(DeeplinkHandler.class, DeeplinkHandler.createIntent(app, Uri.parse("sc://settings?program=2"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Following the link to program 2 while signed in to program 1 must first ask for
        // confirmation.
        assertEquals("Switch from Demo Program to open it?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginFlowTest.next(AssetsLoadingActivity.class);
        ActivityController<LoginActivity> second = LoginFlowTest.started(LoginActivity.class);
        // Waits until the sign-in form has a view before signing in with it.
        assertTrue(StandIn.until(() -> second.get().mForm != null && second.get().mForm.getView() != null));
        // Destroys the first main screen so that only the new one stays live.
        first.pause().stop().destroy();
        ActivityController<MainActivity> mainScreen = LoginFlowTest.signIn(second);
        MainActivity main = mainScreen.get();
        // Program 2's feed begins with item "200" and its inbox with "Kick-off is out".
        assertTrue(StandIn.until(() -> "200".equals(firstFeedItem(main)) && "Kick-off is out".equals(firstInboxLine(main))));
        // from the menu: her communities found by e-mail; the first one is switched to at once
        Activity find = tapMenu(main, "switch_community");
        // Stops the main screen while the switcher is used; it is started again once a program is
        // chosen.
        mainScreen.pause().saveInstanceState(new Bundle()).stop();
        // a mistyped address finds none: the form comes back, saying so, for another
        ((EditText) find.findViewById(R.id.notification_input)).setText("ada@example.tset");
        // An address that finds no community returns to MultiTenantLoginActivity with a message.
        find.findViewById(R.id.notification_button).performClick();
        LoginFlowTest.next(MultitenantProgamListActivity.class);
        find = LoginFlowTest.next(MultiTenantLoginActivity.class);
        assertTrue(Screens.show(find, "11-switch-none").contains("No community found for ada@example.tset."));
        ((EditText) find.findViewById(R.id.notification_input)).setText("ada@example.org");
        find.findViewById(R.id.notification_button).performClick();
        MultitenantProgamListActivity list = LoginFlowTest.next(MultitenantProgamListActivity.class);
        LinearLayout rows = list.findViewById(R.id.program_list);
        // The list is expected to reach four rows for this address.
        assertTrue(StandIn.until(() -> rows.getChildCount() == 4));
        assertTrue(Screens.show(list, "11-switch-list").contains("Third Hub"));
        tapProgram(rows, "Demo Program");
        // its name as its sign-in stored it (signing in to the second did not overwrite it)
        assertEquals("Demo Program", StateManager.getProgramName(app));
        assertEquals(MainActivity.class.getName(), ProgramStartTest.nextStarted(app).getComponent().getClassName());
        // Resuming the stopped screen is what lets it load program 1's feed and inbox.
        mainScreen.start().resume();
        // Waits for program 1 to become current and for program 2's feed item to go away.
        assertTrue(StandIn.until(() -> "1".equals(AppStateManger.getProgramId()) && !"200".equals(firstFeedItem(main))));
        assertEquals("feed", main.getSelectedTab());
        assertTrue(StandIn.until(() -> "Which day suits you?".equals(firstInboxLine(main))));
        // a community not signed in to opens its sign-in (the switcher now goes straight to the list)
        MultitenantProgamListActivity again = (MultitenantProgamListActivity) tapMenu(main, "switch_community");
        LinearLayout more = again.findViewById(R.id.program_list);
        assertTrue(StandIn.until(() -> more.getChildCount() == 4));
        tapProgram(more, "Third Hub");
        // A community not signed in to goes through AssetsLoadingActivity, with its id passed as
        // an extra.
        assertEquals("3", LoginFlowTest.next(AssetsLoadingActivity.class).getIntent().getStringExtra(AssetsLoadingActivity.EXTRA_PROGRAM_ID));
        assertTrue(StandIn.until(() -> "3".equals(AppStateManger.getProgramId())));
        // by link: to the second, named in the snackbar, its feed and assistant shown at once
        Robolectric.buildActivity(DeeplinkHandler.class, DeeplinkHandler.createIntent(app, Uri.parse("sc://settings?program=2"))).setup();
        // Switching back to program 2 by link must show its feed and inbox on the same main
        // screen.
        assertTrue(StandIn.until(() -> "200".equals(firstFeedItem(main)) && "Kick-off is out".equals(firstInboxLine(main))));
        assertTrue(Screens.show(main, "11-switch-snackbar").contains("Switched to Second Community"));
    }

    private int validate(String session) throws Exception {
        // Asks the backend directly over HTTP whether the session cookie is still valid; it
        // returns only the status code.
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "sessions/validate").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "_sca_session_id=" + session);
        return c.getResponseCode();
    }
}
