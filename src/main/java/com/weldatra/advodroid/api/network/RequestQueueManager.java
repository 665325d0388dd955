package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.weldatra.advodroid.util.ApiServiceUtil;

/**
 * The app's Volley request queue (held by ApiServiceUtil); reset drops every request in flight,
 * so no answer of a program that was left arrives after a switch.
 */
public class RequestQueueManager {
    private static final RequestQueueManager INSTANCE = new RequestQueueManager();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static RequestQueueManager getInstance(Context context) {
        return INSTANCE;
    }

    public void reset() {
        // The filter accepts every request, so every queued or running request is cancelled,
        // whatever its tag.
        ApiServiceUtil.getRequestQueue().cancelAll(request -> true);
    }
}
