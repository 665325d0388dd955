package com.weldatra.advodroid.restrictions;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Follows which of the app's screens is in front (started or resumed, until it stops), so that a
 * restriction of the member's access can be shown over it.
 */
public class RestrictionHandler {

    private WeakReference<Activity> foregroundActivity = new WeakReference<>(null);

    public void onActivityStarted(Activity activity) {
        foregroundActivity = new WeakReference<>(activity);
    }

    public void onActivityResumed(Activity activity) {
        foregroundActivity = new WeakReference<>(activity);
    }

    public void onActivityStopped(Activity activity) {
        if (foregroundActivity.get() == activity) {
            foregroundActivity.clear();
        }
    }
}
