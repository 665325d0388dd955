/*
 * Builder collects a request's parts. Its submit() builds the request, attaches an ApiAnalytics
 * started with the final URL, body and verb, and adds the request to the shared queue. Volley then
 * asks for headers and body, parses the answer into raw, String or Gson form, and delivers it to
 * the listener. A failure is first reported to the analytics and then handed by the base class to
 * the ApiErrorListener. A request built with the constructor and submitted directly carries no
 * analytics.
 */
package com.weldatra.advodroid.api.base;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.ApiAnalytics;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.NetworkUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A backend request: params go into the query, the body is sent as JSON, the session goes as the
 * session cookie, and the answer is read with Gson into the response class. Without a response
 * class the listener gets the body as a String; with NetworkResponse it gets the raw response.
 */
public class ApiRequest<T> extends Request<T> {

    private final String mBody;
    private final Class<T> mResponseClass;
    private final Gson mGson;
    private final String mSessionId;
    private final Response.Listener<T> mListener;
    private final String mApiPath;
    /**
     * Session headers are sent by default. setAuthRequired(false) must be called before the queue
     * reads the headers.
     */
    private boolean mAuthRequired = true;
    /**
     * Set only by Builder.submit(). When it is null, deliverError skips the failure report.
     */
    private ApiAnalytics mAnalytics;

    public ApiRequest(int method, String url, Map<String, String> params, String body, Class<T> responseClass,
                      Gson gson, String sessionId, Response.Listener<T> listener, ApiErrorListener errorListener,
                      String tag, String apiPath) {
        // The query is built into the URL before super, so getUrl() and the analytics both see it.
        super(method, withQuery(url, params), errorListener);
        mBody = body;
        mResponseClass = responseClass;
        mGson = gson;
        mSessionId = sessionId;
        mListener = listener;
        mApiPath = apiPath;
        // The tag lets callers cancel every request sharing it through the queue's cancelAll.
        setTag(tag);
    }

    public static void cancelRequest(ApiRequest request) {
        if (request != null) {
            request.cancel();
        }
    }

    private static String withQuery(String url, Map<String, String> params) {
        // Example: url "U" with params {page: "2", q: null} becomes "U?page=2". Uri.Builder
        // encodes each value.
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // a null value is left out rather than sent as the text "null"
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    public void setAuthRequired(boolean authRequired) {
        mAuthRequired = authRequired;
    }

    public ApiRequest<T> submit() {
        ApiServiceUtil.getRequestQueue().add(this);
        return this;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // With no session id the map stays empty, not null, and no cookie is sent.
        if (mAuthRequired && mSessionId != null) {
            headers.putAll(NetworkUtil.getSessionHeaders(WeldaTraApplication.getInstance(), mSessionId));
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no body, as for a GET.
        return mBody != null ? mBody.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // This is an identity check on the class. The whole response, headers included, is passed
        // on unparsed.
        if (mResponseClass == NetworkResponse.class) {
            return Response.success((T) response, null);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        String text = new String(response.data, StandardCharsets.UTF_8);
        if (mResponseClass == null) {
            return Response.success((T) text, null);
        }
        try {
            // A null cache entry means Volley caches nothing. An empty body makes Gson return
            // null, which is delivered as a success.
            return Response.success(mGson.fromJson(text, mResponseClass), null);
        } catch (JsonParseException e) {
            // A ParseError built from an exception has no networkResponse, so ApiErrorListener
            // routes it to onNoNetwork.
            return Response.error(new ParseError(e));
        }
    }

    /** A failed request is reported (ADV:APIRequest:fail) before its error listener hears of it. */
    @Override
    public void deliverError(VolleyError error) {
        if (mAnalytics != null) {
            mAnalytics.reportFailure();
        }
        super.deliverError(error);
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener the answer is simply dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Collects a request's parts; submit() builds it, starts its failure analytics and adds it to
     * the request queue.
     */
    public static class Builder<T> {
        private final String mUrl;
        private final int mMethod;
        private Map<String, String> mParams;
        private String mBody;
        private Class<T> mResponseClass;
        private String mSessionId;
        private Response.Listener<T> mListener;
        private ApiErrorListener mErrorListener;
        private String mTag;
        private String mApiPath;
        private RetryPolicy mRetryPolicy;
        /** Volley's Request.Method values, GET (0) to PATCH (7), by name. */
        private static final String[] VERBS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

        public Builder(String url, int method) {
            mUrl = url;
            mMethod = method;
        }

        public Builder<T> setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder<T> setBody(String body) {
            mBody = body;
            return this;
        }

        public Builder<T> setResponseClass(Class<T> responseClass) {
            mResponseClass = responseClass;
            return this;
        }

        public Builder<T> setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder<T> setListener(Response.Listener<T> listener) {
            mListener = listener;
            return this;
        }

        public Builder<T> setErrorListener(ApiErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public Builder<T> setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder<T> setApiPath(String apiPath) {
            mApiPath = apiPath;
            return this;
        }

        public Builder<T> setRetryPolicy(RetryPolicy retryPolicy) {
            mRetryPolicy = retryPolicy;
            return this;
        }

        public ApiRequest<T> submit() {
            // Every request built here shares the Gson instance from JsonUtil.
            ApiRequest<T> request = new ApiRequest<>(mMethod, mUrl, mParams, mBody, mResponseClass,
                    JsonUtil.getGson(), mSessionId, mListener, mErrorListener, mTag, mApiPath);
            // Without a policy, Volley's default retry policy applies.
            if (mRetryPolicy != null) {
                request.setRetryPolicy(mRetryPolicy);
            }
            // The analytics is attached before submit(), so a failure delivered later finds it.
            // The method value indexes VERBS: for example, Request.Method.POST (1) gives "POST".
            request.mAnalytics = new ApiAnalytics();
            request.mAnalytics.start(request.getUrl(), mBody, VERBS[mMethod]);
            return request.submit();
        }
    }
}
