/*
 * Shows error, network and retry messages in a Material snackbar over the activity's content view
 * (android.R.id.content), falling back to a toast for a non-activity context. Each public method
 * returns without showing anything when its activity is null or gone, and every snackbar is built
 * by the one private helper, so the long/short duration choice lives in a single place.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.hfic.android.googleplay.R;

import java.lang.ref.WeakReference;

/**
 * Messages shown in a snackbar at the bottom of the screen.
 */
public class SnackBarUtils {

    /**
     * The flag picks Snackbar.LENGTH_LONG over LENGTH_SHORT.
     */
    public static void showSnackBar(Activity activity, String message, boolean longDuration) {
        if (activity != null) {
            make(activity.findViewById(android.R.id.content), message, longDuration).show();
        }
    }

    /**
     * With anchored set, the snackbar is shown over the given view instead of the whole screen.
     */
    public static void showSnackBar(WeakReference<? extends Activity> activityRef, View view, String message, boolean longDuration, boolean anchored) {
        // Through the weak reference, a finished activity that has been collected shows nothing.
        Activity activity = activityRef.get();
        if (activity != null) {
            // When anchored is false, the given view is ignored.
            make(anchored ? view : activity.findViewById(android.R.id.content), message, longDuration).show();
        }
    }

    /**
     * Resolves the string resource through the activity, then shows it with the two-argument path.
     */
    public static void showMessage(Activity activity, int messageRes, boolean longDuration) {
        if (activity != null) {
            showSnackBar(activity, activity.getString(messageRes), longDuration);
        }
    }

    /**
     * Outside an activity the message is shown as a toast.
     */
    public static void showErrorSnackBar(Context context, boolean longDuration) {
        // An Activity context gets a snackbar; any other non-null context gets a toast with the
        // same text and matching length.
        if (context instanceof Activity) {
            showMessage((Activity) context, R.string.api_404_error, longDuration);
        } else if (context != null) {
            Toast.makeText(context, R.string.api_404_error, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message is shown before finish is called, so with finish set it may disappear with the
     * screen.
     */
    public static void showNetworkError(Activity activity, boolean longDuration, boolean finish) {
        if (activity != null) {
            showMessage(activity, R.string.no_network_connection, longDuration);
            if (finish) {
                activity.finish();
            }
        }
    }

    /**
     * The snackbar stays until the user taps retry, which runs the action.
     */
    public static void showRetry(Activity activity, Runnable retry) {
        // The duration flag passed here is overridden by LENGTH_INDEFINITE on the next call.
        if (activity != null) {
            make(activity.findViewById(android.R.id.content), activity.getString(R.string.api_404_error), true)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, v -> retry.run())
                    .show();
        }
    }

    /**
     * Snackbar.make looks for a suitable parent starting at the given view.
     */
    private static Snackbar make(View view, String message, boolean longDuration) {
        return Snackbar.make(view, message, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
    }
}
