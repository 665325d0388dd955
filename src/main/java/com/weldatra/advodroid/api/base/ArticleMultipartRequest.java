package com.weldatra.advodroid.api.base;

import com.android.volley.Response;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.File;
import java.util.Map;

/**
 * A multipart/form-data article request with the given method; the file part is sent only when a
 * file is given. No response class is given, so the listener gets the body as a String.
 */
public class ArticleMultipartRequest<T> extends ApiRequest<T> {

    private final Map<String, String> mFormParams;
    private final String mPartName;
    private final String mFileName;
    private final File mFile;

    public ArticleMultipartRequest(String url, String apiPath, int method, String fileName, String partName,
                                   String sessionId, String tag, File file, Map<String, String> params,
                                   Response.Listener<T> listener, ApiErrorListener errorListener) {
        // There are no query params, no JSON body and no response class, so the listener must
        // accept a String, the body as text.
        super(method, url, null, null, null, JsonUtil.getGson(), sessionId, listener, errorListener, tag, apiPath);
        mFormParams = params;
        mPartName = partName;
        mFileName = fileName;
        mFile = file;
    }

    @Override
    public String getBodyContentType() {
        // This uses the same boundary that multipartBody writes, so the header and the body agree.
        return "multipart/form-data; boundary=" + VolleyMultipartRequest.BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        // mFormParams must not be null; multipartBody iterates it.
        return VolleyMultipartRequest.multipartBody(mFormParams, mPartName, mFileName, mFile);
    }
}
