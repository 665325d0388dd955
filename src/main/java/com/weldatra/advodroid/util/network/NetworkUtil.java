package com.weldatra.advodroid.util.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP headers for pages loaded in the app's web views.
 */
public class NetworkUtil {

    public static final String SESSION_COOKIE_NAME = "_sca_session_id";

    public static Map<String, String> getDefaultHeaders(Context context) {
        // A new mutable map on each call, since getSessionHeaders adds to it.
        return new HashMap<>();
    }

    /**
     * The default headers plus the session cookie.
     */
    public static Map<String, String> getSessionHeaders(Context context, String sessionId) {
        Map<String, String> headers = getDefaultHeaders(context);
        // A null session id gives the cookie value "null".
        headers.put("Cookie", SESSION_COOKIE_NAME + "=" + sessionId);
        return headers;
    }
}
