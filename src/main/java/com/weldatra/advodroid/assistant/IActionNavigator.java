package com.weldatra.advodroid.assistant;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;

import timber.log.Timber;

/**
 * Carries out an item's navigation action: the app's own links (sc://) go through the deep-link
 * handler, an "external" navigation opens in another app.
 */
public class IActionNavigator {
    public static final String ACTION_TYPE_NAVIGATION = "navigation";
    public static final String NAVIGATION_TYPE_EXTERNAL = "external";

    /** location names the screen the action came from (for tracking); empty when none. */
    public static void navigate(Activity activity, Action action, String location) {
        // Anything but a navigation action with a target returns without error.
        if (action == null || !ACTION_TYPE_NAVIGATION.equals(action.type) || action.navigation == null) {
            return;
        }
        String url = action.navigation.url;
        Intent intent;
        // App routes go through the deep-link handler even when the navigation type is "external".
        if (RouteHelper.isValidRoute(url)) {
            intent = DeeplinkHandler.createIntent(activity);
            intent.setData(Uri.parse(url));
        } else if (NAVIGATION_TYPE_EXTERNAL.equals(action.navigation.type)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            // A URL that is neither an app route nor external is dropped.
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A URL no app can open is logged, not thrown, so the caller carries on.
            Timber.w(e, "No app opens %s", url);
        }
    }
}
