package com.weldatra.advodroid.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldatra.advodroid.StateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {

    private static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return Shadows.shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void signedInMemberLandsOnTheFeedTab() {
        StateManager.setSessionId(RuntimeEnvironment.getApplication(), "session-1");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("HOME", main.getSelectedTab());
        com.weldatra.advodroid.Screens.show(main, "main");
    }

    @Test
    public void visitorGetsTheSignInStart() {
        assertEquals(AssetsLoadingActivity.class.getName(), launch().getComponent().getClassName());
    }
}
