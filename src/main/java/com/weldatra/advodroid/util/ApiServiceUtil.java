package com.weldatra.advodroid.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's Volley request queue and maps HTTP method names to Volley's method codes.
 */
public class ApiServiceUtil {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        // The application context keeps the long-lived queue from holding an activity.
        // getRequestQueue gives null until init has run.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * The name is matched without regard to case; an unknown name gives GET.
     */
    public static int getRequestMethod(String method) {
        // method must not be null. For example, "post" and "Post" both give POST, and "OPTIONS"
        // gives GET.
        switch (method.toUpperCase()) {
            case "POST":
                return Request.Method.POST;
            case "PUT":
                return Request.Method.PUT;
            case "DELETE":
                return Request.Method.DELETE;
            case "PATCH":
                return Request.Method.PATCH;
            case "HEAD":
                return Request.Method.HEAD;
            default:
                return Request.Method.GET;
        }
    }
}
