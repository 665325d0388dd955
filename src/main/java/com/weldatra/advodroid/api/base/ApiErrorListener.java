package com.weldatra.advodroid.api.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives a request's failure: first Volley's error, then the API error read from it, by kind.
 * Subclasses override the cases they handle; the others do nothing.
 */
public abstract class ApiErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        ApiErrorResponse apiErrorResponse = new ApiErrorResponse(error);
        // This is checked first: without a response the status is 0, and the request is routed as
        // "no network".
        if (error.networkResponse == null) {
            onNoNetwork(apiErrorResponse);
        } else if (apiErrorResponse.errorCode >= 500) {
            onSnackbarRetry(apiErrorResponse);
        } else {
            onError(apiErrorResponse);
        }
    }

    /**
     * No answer came: no connection, or the request timed out.
     */
    public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
    }

    /**
     * The server failed (5xx); the same request may succeed when retried.
     */
    public void onSnackbarRetry(ApiErrorResponse apiErrorResponse) {
    }

    /**
     * The server refused the request (4xx) and said why.
     */
    public void onError(ApiErrorResponse apiErrorResponse) {
    }
}
