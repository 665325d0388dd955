package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where one image is uploaded to (url) and where it is then served from (publicUrl).
 */
public class ImageUploadUrls {
    /**
     * The two URLs differ. Storing url instead of publicUrl would point content at the upload
     * target.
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
