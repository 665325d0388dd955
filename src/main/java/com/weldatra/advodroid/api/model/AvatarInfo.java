package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An avatar: its image URL and the colour shown when there is no image.
 */
public class AvatarInfo {
    @SerializedName("url")
    private String url;
    @SerializedName("color")
    private String color;

    public String getUrl() {
        return url;
    }

    /**
     * Only the url can be replaced locally; the color stays as the server sent it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getColor() {
        return color;
    }
}
