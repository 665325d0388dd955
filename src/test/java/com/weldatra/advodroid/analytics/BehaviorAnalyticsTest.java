package com.weldatra.advodroid.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.res.Resources;
import android.os.Looper;

import com.segment.analytics.Analytics;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.sega_api_url ? analyticsUrl : super.getString(id);
                }
            };
        }
    }

    static HttpServer server;
    static String analyticsUrl;
    static final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startListener() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            if (exchange.getRequestURI().getPath().equals("/v1/import")) {
                uploads.add(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            byte[] settings = "{\"integrations\":{\"Segment.io\":{}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, settings.length);
            exchange.getResponseBody().write(settings);
            exchange.close();
        });
        server.start();
        analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopListener() {
        server.stop(0);
    }

    /** Null and blank values are dropped; defaults never replace a program id the caller set. */
    @Test
    public void blankValuesDroppedAndCallerProgramIdKept() {
        AppStateManger.saveProgramId("42");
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
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // the app's start builds the Segment client in the background (initAnalytics): wait for it
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        for (int i = 0; i < 200 && singleton.get(null) == null; i++) {
            Thread.sleep(25);
        }
        if (singleton.get(null) == null) {
            // an earlier test's app in this sandbox holds the write key's tag: start this app's client anew
            Field instances = Analytics.class.getDeclaredField("INSTANCES");
            instances.setAccessible(true);
            ((java.util.List<?>) instances.get(null)).clear();
            app.initAnalytics();
        }
        AppStateManger.saveProgramId("42");

        BehaviorAnalytics.newBuilder()
                .putProperty("location", "feed")
                .putProperty("section_id", " ")
                .build()
                .send("ADV:Test:tap");
        Analytics.with(app).onIntegrationReady("Segment.io", integration -> Analytics.with(app).flush());

        String upload = null;
        for (int i = 0; i < 100 && upload == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            upload = uploads.poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no upload reached the analytics URL", upload);
        assertTrue(upload, upload.contains("\"event\":\"ADV:Test:tap\""));
        assertTrue(upload, upload.contains("\"location\":\"feed\""));
        assertTrue(upload, upload.contains("\"program_id\":\"42\""));
        assertFalse(upload, upload.contains("section_id"));
    }
}
