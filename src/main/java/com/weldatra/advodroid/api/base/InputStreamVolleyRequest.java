/*
 * Queues a request without session headers. On Volley's worker thread the whole body, already held
 * in memory, is written to the target file, replacing what was there. The listener then gets that
 * same File on delivery.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.util.ApiServiceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Downloads a URL's body into a file (no session); the listener gets the file.
 */
public class InputStreamVolleyRequest extends Request<File> {

    private final File mTarget;
    private final Response.Listener<File> mListener;

    public InputStreamVolleyRequest(int method, String url, File target, Response.Listener<File> listener,
                                    ApiErrorListener errorListener) {
        super(method, url, errorListener);
        mTarget = target;
        mListener = listener;
    }

    public void execute() {
        ApiServiceUtil.getRequestQueue().add(this);
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        try {
            // A write that fails becomes a ParseError and reaches the error listener instead.
            Files.write(mTarget.toPath(), response.data);
            return Response.success(mTarget, null);
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(File response) {
        // The listener must not be null; nothing guards this call.
        mListener.onResponse(response);
    }
}
