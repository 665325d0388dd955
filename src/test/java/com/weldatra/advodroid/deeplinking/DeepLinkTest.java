/*
 * Robolectric tests for deep links into single feed items and for the install-referrer link read
 * on first start. open resolves a VIEW intent through the package manager as the system would,
 * runs DeeplinkHandler, then runs DeepLinkingActivity from the intent the handler started, and
 * polls until that activity starts the next screen. show then builds
 * DeepLinkingSingleFeedItemActivity from that intent and returns the String Screens.show gives,
 * which the tests search for the item's title.
 */
package com.weldatra.advodroid.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.weldatra.advodroid.ProgramStartTest;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Deep links to a feed item, opened as the system opens them: through DeeplinkHandler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application singleton, read once per test instance; tests use its package manager and
     * its cache manager.
     */
    private final WeldaTraApplication app = WeldaTraApplication.getInstance();

    /**
     * The screen a link ends on: the item's screen, or what the link screen starts as it closes. The
     * link goes as a VIEW intent to the activity that the manifest's filters resolve it to.
     */
    public static Intent open(String link) throws Exception {
        // The BROWSABLE category limits resolution to filters that accept links from a browser, so
        // the result matches what a tapped link reaches.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches; that would fail here with a
        // NullPointerException before the assertion runs.
        ActivityInfo target = WeldaTraApplication.getInstance().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(DeeplinkHandler.class.getName(), target.name);
        // setClassName makes the intent explicit while keeping its data and category, so the
        // handler sees the link as the system delivered it.
        Activity handler = Robolectric.buildActivity(DeeplinkHandler.class,
                view.setClassName(target.packageName, target.name)).setup().get();
        // The handler's next started intent becomes DeepLinkingActivity's, which chains the two
        // screens as they run on a device.
        Activity linking = Robolectric.buildActivity(DeepLinkingActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        Intent next = null;
        // Polls for up to ten seconds, idling the main looper every 10 ms, because the next screen
        // does not start within setup; on timeout the method returns null.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(linking).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    /**
     * Builds the item screen from the intent open returned and idles so its content is in place
     * before the capture.
     */
    static String show(Intent item, String name) {
        Activity shown = Robolectric.buildActivity(DeepLinkingSingleFeedItemActivity.class, item).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.show(shown, name);
    }

    @Test
    public void postLinkOpensTheItem() throws Exception {
        assertTrue(show(open("sc://post/100"), "13-post-link").contains("Welcome to the program"));
    }

    @Test
    public void contentsLinkOpensTheItem() throws Exception {
        assertTrue(show(open("sc://contents/101"), "13-contents-link").contains("Spring meetup"));
    }

    @Test
    public void webLinkOpensTheItem() throws Exception {
        // The item id sits in the fragment after feed/; the query parameters before it must not
        // change which item opens.
        String link = "https://127.0.0.1/demo/1/sc4?redirect=true&utm_source=mail#feed/100";
        assertTrue(show(open(link), "13-web-link").contains("Welcome to the program"));
        // a space, as a mail program may leave it in a link
        assertTrue(show(open(link.replace("mail", "my mail")), "13-web-link-space").contains("Welcome to the program"));
    }

    @Test
    public void otherWebLinksAreNotTaken() {
        // A path on the same host but outside the item form matches no intent filter, so the app
        // is not offered for it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/demo/1/about"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertNull(app.getPackageManager().resolveActivity(view, 0));
    }

    @Test
    public void unknownItemGoesHome() throws Exception {
        // Nothing else open: the count of live activities is static, so earlier tests' linger on.
        Field count = Util.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        // Item 999 is one the item screen cannot show, so the flow ends on the main screen
        // instead.
        assertEquals(MainActivity.class.getName(), open("sc://post/999").getComponent().getClassName());
    }

    @Test
    public void itemShowsFromItsId() throws Exception {
        Bundle args = new Bundle();
        args.putString("feed_id", "100");
        args.putString("program_id", "1");
        DeepLinkingFragment fragment = new DeepLinkingFragment();
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its load has begun before the polling
        // loop starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // feedResponse stays null until the fetch returns; the loop idles the main looper for up
        // to ten seconds while waiting.
        for (long end = System.currentTimeMillis() + 10_000; fragment.feedResponse == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(Screens.show(host, "13-item-by-id").contains("Welcome to the program"));
    }

    @Test
    public void firstStartOpensTheInstallReferrerLink() throws Exception {
        // A Play Store whose referrer service hands over the link the app was installed from
        ComponentName referrer = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // A store package and a service with the referrer bind action let the install referrer
        // client find a service to bind.
        PackageInfo store = new PackageInfo();
        store.packageName = referrer.getPackageName();
        store.versionCode = 80837300;
        ServiceInfo service = new ServiceInfo();
        service.packageName = referrer.getPackageName();
        service.name = referrer.getClassName();
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(referrer,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        Bundle details = new Bundle();
        details.putString("install_referrer", "https://127.0.0.1/demo/1/sc4?redirect=true#feed/100");
        // Binding to that action and component hands back this stub, whose a() returns the bundle
        // holding install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(referrer), referrer,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle a(Bundle request) {
                        return details;
                    }
                });
        // The first-load flag must be set for handleInstallOrUpdate to treat this as a first start
        // and read the referrer.
        AppStateManger.setFirstLoad(true);
        app.handleInstallOrUpdate();
        // Idling runs the work that the bind and the referrer read posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // the link waits in the cache for the main screen; events sent meanwhile don't take it as their tracking id
        assertEquals(details.getString("install_referrer"), app.mCachemanager.getPendingDeepLink());
        BehaviorAnalytics event = BehaviorAnalytics.newBuilder().build();
        event.addDefaultProperties();
        assertFalse(event.properties.containsKey("tracking_id"));
        // ProgramStartTest.start runs the start-up flow and returns its last activity, which must
        // be the item screen opened from the cached link.
        Activity last = ProgramStartTest.start("13-referrer");
        assertEquals(DeepLinkingSingleFeedItemActivity.class, last.getClass());
        assertTrue(Screens.show(last, "13-referrer-link").contains("Welcome to the program"));
    }
}
