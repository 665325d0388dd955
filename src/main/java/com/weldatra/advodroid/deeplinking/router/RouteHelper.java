/*
 * Checks, parses and builds links with the sc scheme, turning a link's host into a Route.RouteType
 * and its first path segment into a filter.
 */
package com.weldatra.advodroid.deeplinking.router;

import android.net.Uri;

import java.util.Map;

/**
 * Reads and builds the app's own deep links (scheme sc).
 */
public class RouteHelper {
    public static final String SCHEME = "sc";

    public static boolean isValidRoute(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return SCHEME.equals(uri.getScheme()) && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public static Route parse(String link) {
        Uri uri = Uri.parse(link);
        String host = uri.getHost();
        Route.RouteType type = null;
        for (Route.RouteType t : Route.RouteType.values()) {
            if (t.name().equalsIgnoreCase(host)) {
                type = t;
            }
        }
        String filter = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        return new Route(type, host, filter);
    }

    /** sc://type in lower case, with the params (if any) as its query. */
    public static String buildUri(Route.RouteType type, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(type.name().toLowerCase());
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    public static String getSCLinkAssistant() {
        return SCHEME + "://assistant";
    }
}
