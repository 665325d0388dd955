package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One image of an item that can be shown full screen and shared.
 */
public class ImageUrl {
    /**
     * Gson leaves this null when the JSON has no "url" key.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
