package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.hfic.android.googleplay.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, the way Android starts it: the Application from the manifest, then the
 * activity of the package manager's launch intent, then each activity that one starts, against the
 * stand-in backend. Prints each screen and saves its screenshot (screens/NAME-STEP-ACTIVITY.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Follows the started activities from the launch intent; returns the last screen reached. */
    public static Activity start(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The cap of 8 steps ends a chain of screens that keeps starting activities. The loop also
        // ends once nothing is started within nextStarted's wait.
        for (int step = 1; intent != null && step <= 8; step++) {
            // The intent names its component only by class name. asSubclass throws
            // ClassCastException at once if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // The screen name reads, for example, "10-member-2-MainActivity" for the second screen
            // of the member's start.
            Screens.show(screen, name + "-" + step + "-" + type.getSimpleName());
            intent = nextStarted(app);
        }
        return screen;
    }

    /** The next activity started, waiting up to 3 s for answers from the backend. */
    public static Intent nextStarted(Application app) throws InterruptedException {
        // This returns null if nothing is started within 3 s, which ends start()'s loop.
        long end = System.currentTimeMillis() + 3_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted work and backend callbacks, which is where the
            // next start happens. The 10 ms sleep gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void visitorReachesSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the session id makes this start a visitor's, with no one signed in.
        StateManager.setSessionId(app, null);
        Activity loading = start("10-visitor");
        assertEquals(AssetsLoadingActivity.class, loading.getClass());
        // the start screen's one action, once the programs are loaded
        loading.findViewById(R.id.tap_to_continue).performClick();
        Intent next = nextStarted(app);
        Activity signIn = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Screens.show(signIn, "10-visitor-3-" + signIn.getClass().getSimpleName());
        assertTrue(signIn.getClass().getName().startsWith("com.weldatra.advodroid.login."));
    }

    @Test
    public void memberReachesTheMainScreen() throws Exception {
        // With the session left in place, the start must end on MainActivity; otherwise the cast
        // fails.
        MainActivity main = (MainActivity) start("10-member");
        assertEquals("feed", main.getSelectedTab());
    }
}
