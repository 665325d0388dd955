/*
 * Runs analytics events end to end under Robolectric. A local HTTP listener, shared by the whole
 * class, takes the place of the analytics host, and the app subclass PointedApp hands out its URL
 * as the sega_api_url string. Every body posted to /v1/import goes into the shared uploads queue.
 * Each event test first waits for, or rebuilds, the app's Segment client through client(). It then
 * triggers an event through the builder, a deep-linked screen or a failing request. Finally sent()
 * flushes and idles the main looper until an upload carrying the expected event name appears.
 */
package com.weldatra.advodroid.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.segment.analytics.Analytics;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.deeplinking.DeepLinkTest;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = BehaviorAnalyticsTest.PointedApp.class)
public class BehaviorAnalyticsTest {

    /** The app with its sega_api_url setting pointed at the test's listener. */
    public static class PointedApp extends WeldaTraApplication {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // The override keeps the base's assets, metrics and configuration and changes only
            // getString(int), so every other lookup behaves as before.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Only sega_api_url is redirected; it answers analyticsUrl, which stays null
                    // until startListener has run.
                    return id == R.string.sega_api_url ? analyticsUrl : super.getString(id);
                }
            };
        }
    }

    @Rule
    public final StandIn standIn = new StandIn();

    static HttpServer server;
    static String analyticsUrl;
    /**
     * Receives decoded import bodies from the listener thread; the blocking queue lets sent() wait
     * on them with a timeout.
     */
    static final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startListener() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when analyticsUrl is
        // built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so settings fetches and imports all get this same
        // handler and the same 200 answer.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            // Bodies marked gzip are unwrapped before reading; any other body is read as is.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads to end of stream (-1) so the whole body is consumed before the response is
            // sent.
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            // Only import bodies are queued; bodies on any other path are read and discarded.
            if (exchange.getRequestURI().getPath().equals("/v1/import")) {
                uploads.add(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            byte[] settings = "{\"integrations\":{\"Segment.io\":{}}}".getBytes(StandardCharsets.UTF_8);
            // The exact byte length goes out as the fixed Content-Length, and it must match what
            // is written next.
            exchange.sendResponseHeaders(200, settings.length);
            exchange.getResponseBody().write(settings);
            exchange.close();
        });
        server.start();
        analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopListener() {
        // A delay of 0 stops the listener at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Null and blank values are dropped; defaults never replace a program id the caller set. */
    @Test
    public void blankValuesDroppedAndCallerProgramIdKept() {
        // A saved program id of "42" is the value defaults would supply; the caller's "7" must
        // survive addDefaultProperties.
        AppStateManger.saveProgramId("42");
        // The blank "  " and null values are expected to be dropped, while 0 must be kept, so zero
        // counts as a real value and not a blank one.
        BehaviorAnalytics analytics = new BehaviorAnalytics.Builder(RuntimeEnvironment.getApplication())
                .putProperty("blank", "  ")
                .putProperty("missing", null)
                .putProperty("count", 0)
                .putProperty("program_id", "7")
                .build();
        analytics.addDefaultProperties();
        assertFalse(analytics.properties.containsKey("blank"));
        assertFalse(analytics.properties.containsKey("missing"));
        assertTrue(analytics.properties.containsKey("count"));
        assertTrue("7".equals(analytics.properties.getString("program_id")));
    }

    /** An event with the default properties, blank values dropped, reaches the sega_api_url host through Segment. */
    @Test
    public void eventWithDefaultPropertiesReachesAnalyticsUrl() throws Exception {
        // The client must point at this app before send, or the upload could go through another
        // test's client.
        client();
        AppStateManger.saveProgramId("42");

        // The " " section_id is blank, so the upload must not mention it at all; program_id 42
        // should come from the defaults.
        BehaviorAnalytics.newBuilder()
                .putProperty("location", "feed")
                .putProperty("section_id", " ")
                .build()
                .send("ADV:Test:tap");

        // Returns null after about 10 s if no import carries this event name.
        String upload = sent("ADV:Test:tap");
        assertNotNull("no upload reached the analytics URL", upload);
        assertTrue(upload, upload.contains("\"location\":\"feed\""));
        assertTrue(upload, upload.contains("\"program_id\":\"42\""));
        assertFalse(upload, upload.contains("section_id"));
    }

    @Test
    public void deepLinkedItemSendsItsViewEvent() throws Exception {
        client();
        // The item id 100 sits in the link's fragment and is expected back as feed_item_id.
        Intent item = DeepLinkTest.open("https://127.0.0.1/demo/1/sc4?redirect=true#feed/100");
        // setup() drives the activity through create, start and resume, which is when the view
        // event is expected.
        Robolectric.buildActivity(DeepLinkingSingleFeedItemActivity.class, item).setup();
        String upload = sent("ADV:ContentCard:view");
        assertNotNull("no view event", upload);
        assertTrue(upload, upload.contains("\"feed_item_id\":\"100\""));
    }

    @Test
    public void failedRequestSendsItsFailureEvent() throws Exception {
        client();
        // nothing else open, so the link screen goes home without waiting (the count is static)
        Field count = Util.class.getDeclaredField("activityCount");
        // activityCount is a static field, so the reflective set takes null as its target.
        count.setAccessible(true);
        count.setInt(null, 0);
        DeepLinkTest.open("sc://post/999");
        String upload = sent("ADV:APIRequest:fail");
        assertNotNull("no failure event", upload);
        assertTrue(upload, upload.contains("\"method\":\"GET\""));
        // short_path carries the :number placeholder, while path holds the real id followed by a
        // query string, hence the trailing "?".
        assertTrue(upload, upload.contains("\"short_path\":\"/api/v2/feed/:number\""));
        assertTrue(upload, upload.contains("\"path\":\"/api/v2/feed/999?"));
    }

    /** The app's Segment client, which its start builds in the background (initAnalytics): waits for it. */
    private static void client() throws Exception {
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        // The Segment client is built for an app context, so INTERNET is granted before it is
        // waited for or rebuilt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Polls up to 200 times at 25 ms (about 5 s) until the private singleton exists and
        // belongs to this test's app.
        for (int i = 0; i < 200 && (singleton.get(null) == null || Analytics.with(app).getApplication() != app); i++) {
            Thread.sleep(25);
        }
        if (singleton.get(null) == null || Analytics.with(app).getApplication() != app) {
            // an earlier test's app in this sandbox holds the client and the write key's tag: start this app's anew
            singleton.set(null, null);
            // Clearing INSTANCES together with the singleton frees the write key so initAnalytics
            // can build a client again.
            Field instances = Analytics.class.getDeclaredField("INSTANCES");
            instances.setAccessible(true);
            ((java.util.List<?>) instances.get(null)).clear();
            app.initAnalytics();
        }
    }

    /** The first upload that holds the event, flushing the app's client meanwhile; null after 10 s. */
    private static String sent(String event) throws Exception {
        // Analytics.with returns the process-wide client that client() prepared.
        Analytics analytics = Analytics.with(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            analytics.flush();
            // Idling the main looper runs work the flush posted there.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Each round waits up to 100 ms, so 100 rounds come to roughly 10 s.
            String upload = uploads.poll(100, TimeUnit.MILLISECONDS);
            // Uploads without the event are taken off the queue and lost, so later calls never see
            // earlier batches.
            if (upload != null && upload.contains("\"event\":\"" + event + "\"")) {
                return upload;
            }
        }
        return null;
    }
}
