/*
 * Fields and an optional file are written into one body. The body is built fresh each time Volley
 * asks for it. It uses a process-wide boundary that must match the one in the content type.
 * ArticleMultipartRequest builds its body with the same static helper and the same boundary.
 * Because the response class is NetworkResponse, ApiRequest's parsing passes the raw response to
 * the listener.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * A multipart/form-data POST: the params as form fields and the file as one part. The listener gets
 * the raw response.
 */
public class VolleyMultipartRequest extends ApiRequest<NetworkResponse> {

    /**
     * The boundary is fixed once per process and shared by both multipart request types. The body
     * and the content type must use this same value.
     */
    static final String BOUNDARY = "apiRequestBoundary" + System.currentTimeMillis();

    private final Map<String, String> mFormParams;
    private final String mPartName;
    private final String mFileName;
    private final File mFile;

    public VolleyMultipartRequest(String url, String apiPath, String fileName, String partName, String sessionId,
                                  String tag, File file, Map<String, String> params,
                                  Response.Listener<NetworkResponse> listener, ApiErrorListener errorListener) {
        super(Request.Method.POST, url, null, null, NetworkResponse.class, JsonUtil.getGson(), sessionId, listener,
                errorListener, tag, apiPath);
        mFormParams = params;
        mPartName = partName;
        mFileName = fileName;
        mFile = file;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        return multipartBody(mFormParams, mPartName, mFileName, mFile);
    }

    /**
     * The form fields, then the file part when there is a file, then the closing boundary.
     */
    static byte[] multipartBody(Map<String, String> params, String partName, String fileName, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The params map must not be null. Entries with a null value are skipped, as in the
            // query string.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                            + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            if (file != null) {
                // Example for part "image" and file name "a.jpg": the header line reads
                // name="image"; filename="a.jpg". The file's bytes follow, then CRLF.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + partName
                        + "\"; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(file.toPath()));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing boundary, ending in "--", is written even when there are no fields and
            // no file.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A file that cannot be read turns into an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
