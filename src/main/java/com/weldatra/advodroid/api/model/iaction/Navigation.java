package com.weldatra.advodroid.api.model.iaction;

import com.google.gson.annotations.SerializedName;

/**
 * Where an action navigates to: a URL, how it is opened, and its title.
 */
public class Navigation {
    @SerializedName("url")
    public String url;
    /**
     * "external" opens the URL in another app, but only when the URL is not one of the app's own
     * routes.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;

    public Navigation(String url, String type, String title) {
        this.url = url;
        this.type = type;
        this.title = title;
    }
}
