/*
 * startUpload() puts the request on the shared queue. When Volley asks for the body, the whole
 * file is read into memory and sent as an octet stream. Any successful answer is passed to the
 * listener unchanged.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.util.ApiServiceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Sends a file as the raw body to an upload URL (no session); the listener gets the raw response.
 */
public class UploadRequest extends Request<NetworkResponse> {

    private final File mFile;
    private final ProgressRequestBody.ProgressListener mProgressListener;
    private final Response.Listener<NetworkResponse> mListener;

    public UploadRequest(int method, String url, File file, ProgressRequestBody.ProgressListener progressListener,
                         Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mFile = file;
        mProgressListener = progressListener;
        mListener = listener;
    }

    public void startUpload() {
        ApiServiceUtil.getRequestQueue().add(this);
    }

    @Override
    public String getBodyContentType() {
        return "application/octet-stream";
    }

    @Override
    public byte[] getBody() {
        try {
            byte[] body = Files.readAllBytes(mFile.toPath());
            // Progress is reported only once, as complete, after the file has been read and before
            // any byte is sent. The progress listener must not be null.
            mProgressListener.onProgress(body.length, body.length, true);
            return body;
        } catch (IOException e) {
            // A file that cannot be read fails with an unchecked IllegalStateException, not with a
            // Volley error response.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed through unparsed, with no cache entry.
        return Response.success(response, null);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
