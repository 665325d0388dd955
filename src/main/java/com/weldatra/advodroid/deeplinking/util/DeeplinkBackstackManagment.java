package com.weldatra.advodroid.deeplinking.util;

import android.app.Activity;

import com.weldatra.advodroid.activity.MainActivity;

/**
 * Back navigation for screens opened straight from a deep link, which have no screen behind them
 * in their task.
 */
public class DeeplinkBackstackManagment {

    /** Opens the main screen in place of the closing root screen, so back never leaves the app. */
    public static void restoreBackstack(Activity activity) {
        // Only starts the main screen; closing the calling activity is left to the caller.
        activity.startActivity(MainActivity.createClearTopIntent(activity));
    }
}
