/*
 * Holds a program's theme as parsed by Gson, with colours and image URLs kept as the server's
 * strings and no parsing or checking here; a key missing from the JSON leaves its getter returning
 * null.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * A program's colours and images.
 */
public class Theme {
    @SerializedName("theme_color")
    private String themeColor;
    @SerializedName("primary_color")
    private String primaryColor;
    @SerializedName("secondary_color")
    private String secondaryColor;
    @SerializedName("program_header_image_url")
    private String programHeaderImageUrl;
    @SerializedName("wallpaper_image_url")
    private String wallpaperImageUrl;

    public String getThemeColor() {
        return themeColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getProgramHeaderImageUrl() {
        return programHeaderImageUrl;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }
}
