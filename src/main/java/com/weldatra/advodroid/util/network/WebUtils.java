package com.weldatra.advodroid.util.network;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.StateManager;

import java.util.Map;

/**
 * URL handling for the app's web views.
 */
public class WebUtils {

    /**
     * Appends each entry as an encoded query parameter.
     */
    public static String appendQueryParameters(String url, Map<String, String> params) {
        // appendQueryParameter encodes each key and value. Any query already present is kept, and
        // the entries follow it.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Opens mailto: and tel: links with the system; returns whether the link was handled.
     */
    public static boolean handleUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if ("mailto".equals(uri.getScheme()) || "tel".equals(uri.getScheme())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {
            }
            // True even when no app took the link: once the scheme matched, the link counts as
            // handled.
            return true;
        }
        return false;
    }

    /**
     * A URL without a scheme gets https.
     */
    public static String prepareUrl(String url) {
        return Uri.parse(url).getScheme() == null ? "https://" + url : url;
    }

    /**
     * Only links to the backend's own host are allowed (known before any program is).
     */
    public static boolean isAllowedUrl(Context context, String url) {
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as a relative path, is never allowed. Hosts are compared
        // ignoring case.
        return host != null && host.equalsIgnoreCase(Uri.parse(StateManager.getBaseUrl(context)).getHost());
    }
}
