package com.weldatra.advodroid.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.ApiServiceUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubs.backend.BackendServer;

/**
 * Test support: the stand-in backend on a free port of 127.0.0.1 with its seed data, the app's
 * base-URL setting pointed at it, and a signed-in member of program "1".
 */
public final class StandIn extends ExternalResource {

    public BackendServer server;
    public ServiceInfo serviceInfo;
    public String sessionId;
    private final java.util.function.UnaryOperator<String> seed;

    public StandIn() {
        this(seed -> seed);
    }

    /** With a seed of the test's own: the given edit of stubs/backend/seed.json. */
    public StandIn(java.util.function.UnaryOperator<String> seed) {
        this.seed = seed;
    }

    @Override
    protected void before() throws Exception {
        clearClickThrottle();
        // Each test writes its own copy of the seed, so an edit passed in never reaches
        // stubs/backend/seed.json or another test. The path is relative to the working directory.
        Path own = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.writeString(own, seed.apply(java.nio.file.Files.readString(Path.of("stubs/backend/seed.json"))));
        // Port 0 lets the server take a free port. The base URL below is built from the port it
        // actually got.
        server = BackendServer.start(0, own);
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        StateManager.setBaseUrl(app, "http://127.0.0.1:" + server.port());
        app.initComponent();
        ApiServiceUtil.init(app);
        serviceInfo = new ServiceInfo(app);
        AppStateManger.saveProgramId("1");
        // This needs serviceInfo from the line above. The credentials must match a member of
        // program "1" in the seed.
        sessionId = signIn("1", "ada@example.org", "secret-ada");
        // The session is stored in the app, so the app's own requests carry it.
        StateManager.setSessionId(app, sessionId);
    }

    /** The click throttle is process-wide and outlives each test's restarted clock: its last times go. */
    public static void clearClickThrottle() throws ReflectiveOperationException {
        // The field is reached by name. If it is renamed, every test fails here in before().
        java.lang.reflect.Field taps = com.weldatra.advodroid.util.EventQueue.class.getDeclaredField("lastAllowedAt");
        taps.setAccessible(true);
        ((java.util.Map<?, ?>) taps.get(com.weldatra.advodroid.util.EventQueue.getInstance())).clear();
    }

    @Override
    protected void after() {
        server.stop();
        // screens a test leaves open stay on the process-wide bus: the next test gets a new one, as a new process would
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static instance gone, the next EventBus.getDefault() builds a fresh bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in to a program of the stand-in and stores the member's profile id; returns the session id. */
    public String signIn(String program, String email, String password) throws Exception {
        // This goes straight over HttpURLConnection, not through the app's services.
        HttpURLConnection c = (HttpURLConnection) new URL(serviceInfo.mV1ApiPath + "authentications/sessions")
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The values go into the JSON as they are, so they must hold no quote or backslash.
            out.write(("{\"program\":\"" + program + "\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a refused sign-in fails the test here.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        // as the app's sign-in does: the profile screen and the main menu read it
        StateManager.setProfileId(WeldaTraApplication.getInstance(), answer.get("profile_id").getAsString());
        return answer.get("session_id").getAsString();
    }

    /** The member allows what the app's manifest asks for (and nothing else). */
    public static void allowManifestPermissions() throws Exception {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        org.robolectric.Shadows.shadowOf(app).grantPermissions(asked);
    }

    /** Runs the main looper (where Volley delivers) until the answer arrives; null after 10 s. */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // A timeout gives null, so a caller that dereferences the answer fails with a
        // NullPointerException rather than an assertion.
        until(() -> answer.get() != null);
        return answer.get();
    }

    /** Runs the main looper until the condition holds or 10 s have passed; answers the condition. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        // This uses the wall clock, because Robolectric's looper clock stands still unless it is
        // advanced.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle() runs only what is due now. The sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so an answer that arrives at the deadline still
        // counts.
        return done.getAsBoolean();
    }
}
