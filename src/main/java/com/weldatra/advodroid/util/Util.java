package com.weldatra.advodroid.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.hfic.android.googleplay.R;

import java.io.File;

/**
 * App-wide helpers: network state, open activities, links and push availability.
 */
public class Util {

    /**
     * Created minus destroyed activities. It is changed only from the lifecycle callbacks, which
     * run on the main thread.
     */
    private static int activityCount;

    /**
     * Starts counting the activities that are alive.
     */
    public static void init() {
        // Call once: each call registers another callback, and every activity would then be
        // counted more than once.
        WeldaTraApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Zero before init() has run, or when no activity is alive.
     */
    public static int getActivityCount() {
        return activityCount;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; then, as with no active network, the result is false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * When there is no network and showMessage is set, a toast says so, long when longMessage is
     * set.
     */
    public static boolean checkNetworkConnection(Context context, boolean showMessage, boolean longMessage) {
        boolean available = isNetworkAvailable(context);
        if (!available && showMessage) {
            Toast.makeText(context, R.string.no_network_connection, longMessage ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    /**
     * Screens are shown in portrait.
     */
    public static void configureActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The activity a view belongs to, or null when it is not in one.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // A view's context can be a wrapper, such as a themed one, around the activity, so the
        // chain of base contexts is followed until an activity appears.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean useFileProvider() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static Uri getFileProviderUri(File file) {
        Context context = WeldaTraApplication.getInstance();
        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // file lies outside the provider's paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Baidu push is used when the build carries a Baidu key.
     */
    public static boolean isBaiduPushEnabled() {
        return !TextUtils.isEmpty(WeldaTraApplication.getInstance().getString(R.string.baidu_key));
    }

    public static boolean canRegisterForPush(Context context) {
        // Any result other than SUCCESS, such as Play services missing or out of date, counts as
        // unable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isSignedOut() {
        return TextUtils.isEmpty(StateManager.getSessionId());
    }

    public static boolean isValidUrl(String url) {
        // matches() needs the whole text to be a URL, so words around it fail, unlike in parseUrl.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * The first link in the text (words around it left out); a link without a scheme gets http;
     * text without a link gives null.
     */
    public static String parseUrl(String url) {
        java.util.regex.Matcher link = url == null ? null : android.util.Patterns.WEB_URL.matcher(url);
        if (link == null || !link.find()) {
            return null;
        }
        String found = link.group();
        return Uri.parse(found).getScheme() == null ? "http://" + found : found;
    }

    public static void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        // Without this movement method, the <a> links from the HTML do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The app comes back to the front after the launched activity; the session guard is not
     * shown for that return.
     */
    public static void onExternalActivityLaunch() {
        // The flag stays set until something clears it; of the code here, only
        // onVideoContentStopped does.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
    }

    public static void onVideoContentStarted() {
        // Set while a video plays, so leaving and coming back during playback skips the session
        // guard.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
    }

    public static void onVideoContentStopped() {
        WeldaTraApplication.getInstance().skipKeyguardLogin = false;
    }
}
