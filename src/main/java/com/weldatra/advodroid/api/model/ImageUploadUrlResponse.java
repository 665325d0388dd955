package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One upload URL pair per requested image, in the order asked.
 */
public class ImageUploadUrlResponse {
    /**
     * Null when the key is absent. Entries are matched to the requested images by index.
     */
    @SerializedName("urls")
    private List<ImageUploadUrls> urls;

    public List<ImageUploadUrls> getUrls() {
        return urls;
    }
}
