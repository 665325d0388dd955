package com.weldatra.advodroid.api.base;

import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A failed request as the app sees it: the HTTP status (0 when no answer came) and the errors the
 * server listed in its body ({"errors":[{"detail": "..."}]}).
 */
public class ApiErrorResponse {
    public final String message;
    public final int errorCode;
    private List<ApiError> errors;

    /**
     * The error list stays null through this constructor.
     */
    public ApiErrorResponse(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public ApiErrorResponse(VolleyError error) {
        // Status 0 stands for "no answer received".
        this(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : 0);
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is parsed into this same class, but only its "errors" list is kept;
                // message and status come from Volley.
                ApiErrorResponse body = JsonUtil.getGson().fromJson(
                        new String(error.networkResponse.data, StandardCharsets.UTF_8), ApiErrorResponse.class);
                // Gson returns null for an empty body, which leaves the list null.
                errors = body != null ? body.errors : null;
            } catch (JsonParseException e) {
                // a body that is not JSON leaves the error list empty
            }
        }
    }

    /**
     * True only when the server listed at least one error.
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    /**
     * May be null; check hasErrors() first.
     */
    public List<ApiError> getErrors() {
        return errors;
    }

    public static class ApiError {
        @SerializedName("detail")
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
