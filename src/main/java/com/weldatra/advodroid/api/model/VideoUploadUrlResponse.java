package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a video is uploaded to (url) and where it is then served from (publicUrl).
 */
public class VideoUploadUrlResponse {
    /**
     * The upload goes to url, and references to the video use publicUrl. Either may be null.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("public_url")
    private String publicUrl;

    public String getUrl() {
        return url;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
