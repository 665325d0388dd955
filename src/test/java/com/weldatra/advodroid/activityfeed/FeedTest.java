package com.weldatra.advodroid.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.databinding.CarouselArticlesCardsViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.LoginFlowTest;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity main;
    private ActivityController<MainActivity> mainController;

    @Before
    public void graphOnTheStandIn() throws Exception {
        WeldaTraApplication.getInstance().initComponent();
        // The tap throttle outlives a test, while each test's clock starts again: forget past taps.
        Field taps = EventQueue.class.getDeclaredField("lastAllowedAt");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(EventQueue.getInstance())).clear();
    }

    @After
    public void forgetTaps() throws Exception {
        // the taps of this test's clock, which the next test's clock starts behind
        Field taps = EventQueue.class.getDeclaredField("lastAllowedAt");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(EventQueue.getInstance())).clear();
    }

    /** From the start, signed in, to the feed tab, once its first page shows. */
    private FeedsFragment openFeed() throws Exception {
        mainController = LoginFlowTest.signIn("Demo Program");
        main = mainController.get();
        FeedsFragment shown = feedOf(main);
        StandIn.until(() -> shown.mFeedAdapter.getItemCount() > 0);
        // the program's switches, as its sign-in stored them
        assertTrue(StateManager.isSharingEnabled() && StateManager.isCommentsEnabled());
        return shown;
    }

    /** The feed tab of the main screen. */
    private static FeedsFragment feedOf(MainActivity main) {
        FeedsFragment feed = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            feed = f instanceof FeedsFragment ? (FeedsFragment) f : feed;
        }
        return feed;
    }

    /** Pulls the feed down from its top as the member would; waits until it has loaded again. */
    private static void pullToRefresh(FeedsFragment feed) throws Exception {
        SwipeRefreshLayout swipe = feed.mViewBinder.swipeContainer;
        feed.mViewBinder.feed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(swipe.isRefreshing());
        // the spinner (its second child) settles; Robolectric runs its animation but never tells the view it
        // ended (robolectric#5375), which Android's drawing does and which starts the refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(swipe.getChildAt(1));
        assertTrue(StandIn.until(() -> !swipe.isRefreshing()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, a second after the last tap (the app ignores taps closer together). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Adds an item to the stand-in as the signed-in member would submit it; a note has a title and a dark colour only, a photo set two images. */
    private void submit(String title, String type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "submissions?program=1")
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"title\":\"" + title + (type.equals("note") ? "\",\"color\":\"#203040" : "\",\"description\":\"About " + title)
                    + "\",\"content_type\":\""
                    + type + "\",\"thumbnail_url\":\"" + (type.equals("image") ? base() + "/uploads/stickers/yellow.png" : "")
                    + (type.equals("multi_image") ? "\",\"images\":[{\"url\":\"" + base() + "/uploads/a.png\"},{\"url\":\""
                    + base() + "/uploads/b.png\"}]}" : "\"}")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, c.getResponseCode());
    }

    private String base() {
        return "http://127.0.0.1:" + standIn.server.port();
    }

    /** The card at the position, scrolled into view. */
    private static View card(FeedsFragment feed, int position) {
        feed.mViewBinder.feed.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return feed.mViewBinder.feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the card at the position (or the view viewId on it); returns the intent it started. */
    private Intent open(FeedsFragment feed, int position, int viewId) {
        shadowOf(main).clearNextStartedActivities();
        View card = card(feed, position);
        tap(viewId == 0 ? card : card.findViewById(viewId));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void commentsOpenWithTheSessionCookie() throws Exception {
        FeedsFragment feed = openFeed();
        CommentsWebViewActivity comments = Robolectric.buildActivity(CommentsWebViewActivity.class,
                open(feed, 3, R.id.commentsIcon)).setup().get();
        String url = shadowOf(comments.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base() + "/contents/100/comments"));
        assertEquals("_sca_session_id=" + StateManager.getSessionId(), CookieManager.getInstance().getCookie(url));
        Screens.show(comments, "12-comments");
    }

    @Test
    public void articleAndVideoOpenInTheFeedWebView() throws Exception {
        FeedsFragment feed = openFeed();
        for (int position : new int[] {3, 0}) {
            ActivityController<FeedWebViewActivity> paging = Robolectric.buildActivity(FeedWebViewActivity.class, open(feed, position, 0))
                    .setup();
            FeedWebViewActivity page = paging.get();
            String url = shadowOf(page.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(base() + "/contents/" + feed.mFeedAdapter.getItem(position).getFeedId()));
            Screens.show(page, "12-webview-" + feed.mFeedAdapter.getItem(position).getFeedId());
            // turned: made again, the screen reads its item from the feed cache again
            assertNotNull(paging.recreate().get().feed);
        }
        // a link item brought back after its process was gone, with the feed cache empty: its page loads without the item
        ActivityController<FeedWebViewActivity> linked = Robolectric.buildActivity(FeedWebViewActivity.class, open(feed, 2, 0)).setup();
        com.weldatra.advodroid.util.Cache.getInstance().getFeedCache().evictAll();
        FeedWebViewActivity restored = linked.recreate().get();
        // the page finishes loading (Robolectric's WebView has no engine to say so)
        shadowOf(restored.webView).getWebViewClient().onPageFinished(restored.webView, shadowOf(restored.webView).getLastLoadedUrl());
        assertFalse(restored.isFinishing());
    }

    @Test
    public void noteAndImageOpenTheirScreens() throws Exception {
        submit("Photos", "multi_image");
        submit("A note", "note");
        submit("A photo", "image");
        FeedsFragment feed = openFeed();
        // the photo set's card pages through both its images
        assertEquals(2, ((CarouselArticlesCardsViewModel) DataBindingUtil.getBinding(card(feed, 2))).viewPager.getAdapter().getCount());
        ActivityController<NoteActivity> noting = Robolectric.buildActivity(NoteActivity.class, open(feed, 1, 0)).setup();
        NoteActivity note = noting.get();
        assertTrue(Screens.show(note, "12-note").contains("A note"));
        // light icons on the note's dark status bar
        assertEquals(0, note.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // brought back after its process was gone, with the feed cache empty: the screen opens without the item
        com.weldatra.advodroid.util.Cache.getInstance().getFeedCache().evictAll();
        assertFalse(noting.recreate().get().isFinishing());
        SCImageViewer image = Robolectric.buildActivity(SCImageViewer.class, open(feed, 0, 0)).setup().get();
        assertEquals(base() + "/uploads/stickers/yellow.png", image.getImageUrl(image.getIntent()));
        assertFalse(image.isFinishing());
        // the whole image (a square) fitted to the screen, not cropped to the screen's shape
        ImageView shown = image.findViewById(R.id.background);
        assertTrue(StandIn.until(() -> shown.getDrawable() != null));
        assertEquals(shown.getDrawable().getIntrinsicWidth(), shown.getDrawable().getIntrinsicHeight());
        Screens.show(image, "12-image");
    }

    /** Reacts to the item ("likes", "bookmarks") as the signed-in member. */
    private void react(String id, String reaction) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "contents/" + id
                + "/reactions/" + reaction + "?program=1").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
        assertEquals(200, c.getResponseCode());
    }

    /** Opens the list screen; returns its texts once the list shows. */
    private String list(Intent intent, String name) throws Exception {
        ContentListActivity screen = Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.content_list);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.show(screen, name);
    }

    @Test
    public void bookmarksListShowsTheBookmarkedItems() throws Exception {
        react("101", "bookmarks");
        String texts = list(ContentListActivity.createIntent(RuntimeEnvironment.getApplication(),
                ApplicationConstants.ContentListType.BOOKMARK, "10"), "12-bookmarks");
        assertTrue(texts, texts.contains("Spring meetup") && !texts.contains("Welcome"));
    }

    @Test
    public void likesListShowsWhoLiked() throws Exception {
        react("100", "likes");
        Intent likes = open(openFeed(), 3, R.id.likesCount);
        assertTrue(list(likes, "12-likes").contains("Ada B"));
    }

    @Test
    public void recentActivityListShowsTheMembersContents() throws Exception {
        submit("My post", "article");
        String texts = list(ContentListActivity.createIntent(RuntimeEnvironment.getApplication(),
                ApplicationConstants.ContentListType.RECENT, "10"), "12-recent-activity");
        assertTrue(texts, texts.contains("My post") && texts.contains("Draft note") && !texts.contains("Welcome"));
    }

    @Test
    public void searchViewAllListShowsTheResults() throws Exception {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), ContentListActivity.class)
                .putExtra("api_url", "api/v2/search?query=meetup");
        String texts = list(all, "12-search-view-all");
        assertTrue(texts, texts.contains("Spring meetup") && !texts.contains("Welcome"));
    }

    @Test
    public void submissionSummaryListShowsTheMembersPublishedItems() throws Exception {
        submit("My post", "article");
        String texts = list(ContentListActivity.createIntent(RuntimeEnvironment.getApplication(), null, null,
                ApplicationConstants.ContentListType.SUBMISSION_SUMMARY, "", "10",
                ApplicationConstants.ShortListType.PUBLISHED), "12-submission-summary");
        assertTrue(texts, texts.contains("My post") && !texts.contains("Draft note"));
    }

    /** The card of the item, found by its id (answered questions leave the list). */
    private static View cardOf(FeedsFragment feed, String id) {
        return card(feed, feed.mFeedAdapter.getPositionByFeedId(id));
    }

    /** Taps Send on the question's card, then waits for the answer (its start) on the stand-in and the card to leave. */
    private void send(FeedsFragment feed, String id, String answer) throws Exception {
        tap(cardOf(feed, id).findViewById(R.id.question_submit));
        assertTrue(StandIn.until(() -> get("api/v1/responses").contains("\"question_id\":\"" + id + "\",\"answer_text\":\"" + answer)
                && feed.mFeedAdapter.getPositionByFeedId(id) == -1));
    }

    @Test
    public void questionsAreAnsweredOrDismissedAndLeaveTheFeed() throws Exception {
        FeedsFragment feed = openFeed();
        View text = cardOf(feed, "99");
        assertTrue(Screens.show(main, "12-questions").contains("What is your role?"));
        tap(text.findViewById(R.id.question_submit));
        assertEquals(main.getString(R.string.required), ((TextView) text.findViewById(R.id.question_failure)).getText().toString());
        ((EditText) text.findViewById(R.id.question_answer)).setText("Engineer");
        send(feed, "99", "Engineer\"");

        Spinner choice = cardOf(feed, "98").findViewById(R.id.question_choice);
        assertEquals(main.getString(R.string.choose_an_option), choice.getAdapter().getItem(0));
        choice.setSelection(3);
        send(feed, "98", "Engineering\"");

        tap(cardOf(feed, "97").findViewById(R.id.question_date));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2020-01-15", ((TextView) cardOf(feed, "97").findViewById(R.id.question_date)).getText().toString());
        // 2020-01-15 00:00 UTC in seconds (the model keeps the clock's seconds)
        send(feed, "97", "1579046");

        tap(cardOf(feed, "96").findViewById(R.id.question_dismiss));
        assertTrue(StandIn.until(() -> get("api/v1/responses").contains("\"question_id\":\"96\",\"answer_text\":\"\"")
                && feed.mFeedAdapter.getPositionByFeedId("96") == -1));
        Screens.show(main, "12-questions-done");
        // answered and dismissed, they stay gone after a pull-to-refresh
        pullToRefresh(feed);
        String texts = Screens.show(main, "12-questions-refreshed");
        assertTrue(texts, feed.mFeedAdapter.getItemCount() > 0 && !texts.contains("What is your role?"));
        for (String id : new String[] {"99", "98", "97", "96"}) {
            assertEquals(-1, feed.mFeedAdapter.getPositionByFeedId(id));
        }
    }

    /** The item as the stand-in now holds it for the signed-in member. */
    private String held(String id) {
        return get("api/v2/feed/" + id);
    }

    /** What the stand-in answers the signed-in member at the path. */
    private String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + "/" + path).openConnection();
            c.setRequestProperty("Cookie", "_sca_session_id=" + standIn.sessionId);
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void cardActionsChangeTheItemOnTheStandIn() throws Exception {
        likeAs(standIn.signIn("1", "bo@example.org", "secret-bo"));
        standIn.signIn("1", "ada@example.org", "secret-ada");
        FeedsFragment feed = openFeed();
        View card = card(feed, 3);
        assertEquals("100", feed.mFeedAdapter.getItem(3).getFeedId());
        assertEquals("1", ((TextView) card.findViewById(R.id.likesCount)).getText().toString());
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.likesCount)).getCurrentTextColor());
        assertTrue(card.findViewById(R.id.acknowledgeButton).isShown());
        assertAcknowledge(card(feed, 3), "Got it", true);
        Bitmap unmarked = drawn(card.findViewById(R.id.bookmark));
        tap(card.findViewById(R.id.likeButton));
        tap(card(feed, 3).findViewById(R.id.bookmark));
        View tapped = card(feed, 3);
        tap(tapped.findViewById(R.id.acknowledgeButton));
        assertAcknowledge(tapped, "Acknowledged", false);
        StandIn.until(() -> held("100").matches(".*\"likes\":2.*\"is_bookmarked\":true.*acknowledged_at.*"));
        String item = held("100");
        assertTrue(item, item.contains("\"likes\":2") && item.contains("\"is_bookmarked\":true") && item.contains("acknowledged_at"));
        // the answers to like and bookmark may rebind the card before the acknowledgement's answer marks the item
        assertTrue(StandIn.until(() -> "2".equals(((TextView) card(feed, 3).findViewById(R.id.likesCount)).getText().toString())
                && !card(feed, 3).findViewById(R.id.acknowledgeButton).isEnabled()));
        assertAcknowledge(card(feed, 3), "Acknowledged", false);
        assertFalse(unmarked.sameAs(drawn(card(feed, 3).findViewById(R.id.bookmark))));
        Screens.show(main, "12-card-actions");
        pullToRefresh(feed);
        assertAcknowledge(card(feed, feed.mFeedAdapter.getPositionByFeedId("100")), "Acknowledged", false);

        // translate, then undo: the card shows the translation the stand-in holds, then the original
        tap(card(feed, 3).findViewById(R.id.translate));
        assertTrue(StandIn.until(() -> Screens.show(main, "12-card-translated").contains("Bienvenue au programme")));
        tap(card(feed, 3).findViewById(R.id.translate));
        assertTrue(StandIn.until(() -> Screens.show(main, "12-card-untranslated").contains("Welcome to the program")));
    }

    /** The card's acknowledge button reads the label and is enabled or not. */
    private static void assertAcknowledge(View card, String label, boolean enabled) {
        TextView button = card.findViewById(R.id.acknowledgeButton);
        assertEquals(label, button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }

    /** The device offers an app "Mail" that takes shared text, beside the app's own composer. */
    public static void deviceOffersMail() throws Exception {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(mail).nonLocalizedLabel = "Mail";
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        device.addIntentFilterForActivity(mail, send);
    }

    /** The rows of the share sheet once it shows: their labels, after the sheet's title. */
    public static RecyclerView sheetRows(ShareIntentBlankActivity share) throws Exception {
        StandIn.until(() -> share.getSupportFragmentManager().findFragmentByTag(BottomSheetShareDialog.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((DialogFragment) share.getSupportFragmentManager().findFragmentByTag(BottomSheetShareDialog.TAG))
                .getDialog().findViewById(R.id.share_list);
        StringBuilder texts = new StringBuilder(((TextView) ((View) rows.getParent()).findViewById(R.id.textShare)).getText());
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.append('|').append(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText());
        }
        System.out.println("[sheet] " + texts);
        return rows;
    }

    /** Taps the share sheet's row of the target; returns what was sent to it. */
    public static Intent shareTo(ShareIntentBlankActivity share, String target) throws Exception {
        RecyclerView rows = sheetRows(share);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = (TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1);
            if (label.getText().toString().equals(target)) {
                tap(label);
            }
        }
        return shadowOf(share).getNextStartedActivity();
    }

    /** The view as drawn. */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour at the centre of the view as drawn. */
    private static int centreColour(View view) {
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void shareSheetSendsTheLinkAndTheStandInHoldsTheShare() throws Exception {
        deviceOffersMail();
        FeedsFragment feed = openFeed();
        ShareIntentBlankActivity share = Robolectric.buildActivity(ShareIntentBlankActivity.class,
                open(feed, 3, R.id.share)).setup().get();
        Intent sent = shareTo(share, "Mail");
        assertEquals("org.example.mail.Compose", sent.getComponent().getClassName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(base() + "/l/"));
        assertTrue(share.isFinishing());
        StandIn.until(() -> held("100").contains("\"shared_to_social_networks\":[\"org.example.mail\"]"));
        assertTrue(held("100"), held("100").contains("\"shared_to_social_networks\":[\"org.example.mail\"]"));
        assertTrue(get("api/v2/programs/1/feed/100/stats").contains("\"engagements\":1"));

        // shown anew from the start, the card's share button has the shared colour
        View shareButton = card(openFeed(), 3).findViewById(R.id.share);
        assertEquals(main.getColor(R.color.follow_button), centreColour(shareButton));
        Screens.show(main, "12-card-shared");

        ShareIntentBlankActivity more = Robolectric.buildActivity(ShareIntentBlankActivity.class,
                open(openFeed(), 3, R.id.more)).setup().get();
        assertEquals(2, sheetRows(more).getChildCount());
        // a sheet put away shares nothing
        ((DialogFragment) more.getSupportFragmentManager().findFragmentByTag(BottomSheetShareDialog.TAG)).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(more.isFinishing());
        assertTrue(get("api/v2/programs/1/feed/100/stats").contains("\"engagements\":1"));
    }

    /** Likes item 100 as the member of the session. */
    private void likeAs(String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.serviceInfo.mV2ApiPath + "contents/100/reactions/likes?program=1").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "_sca_session_id=" + session);
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void feedFilterLinkShowsOnlyItsItems() throws Exception {
        openFeed();
        // the link as Android delivers it while the feed shows: a VIEW intent to the activity the manifest resolves
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sc://feedfilter/video")).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = main.getPackageManager().resolveActivity(view, 0).activityInfo;
        Intent started = shadowOf(Robolectric.buildActivity(DeeplinkHandler.class,
                view.setClassName(target.packageName, target.name)).setup().get()).getNextStartedActivity();
        // as Android starts it: the running main screen takes it if it asks so (CLEAR_TOP with SINGLE_TOP), else one more on top
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        MainActivity top = (started.getFlags() & reuse) == reuse ? mainController.newIntent(started).get()
                : Robolectric.buildActivity(MainActivity.class, started).setup().get();
        FeedsFragment feed = feedOf(top);
        assertTrue(StandIn.until(() -> feed.mFeedAdapter.getItemCount() == 1));
        assertEquals("103", feed.mFeedAdapter.getItem(0).getFeedId());
        Screens.show(top, "12-feed-filter-video");
    }

    @Test
    public void feedListsItsItemsAndPagesOn() throws Exception {
        for (int i = 1; i <= 20; i++) {
            submit("Item " + i, "article");
        }
        FeedsFragment feed = openFeed();
        assertEquals(20, feed.mFeedAdapter.getItemCount());
        Screens.show(main, "12-feed");
        feed.mViewBinder.feed.scrollToPosition(19);
        assertTrue(StandIn.until(() -> feed.mFeedAdapter.getItemCount() == 28));
        assertEquals("100", feed.mFeedAdapter.getItem(23).getFeedId());
    }
}
