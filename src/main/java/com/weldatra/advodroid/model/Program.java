/*
 * Holds a program as parsed by Gson from the server's JSON, each field filled from the key named
 * in its annotation. Only id and name can be changed after parsing; every other value is read-only
 * through its getter. Object and list fields stay null and booleans false when their key is
 * missing, except allowSubmitContent.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

/**
 * A program (community) the member can sign in to, with its brand, theme and images.
 */
public class Program {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("icon_image_url")
    private String iconImageUrl;
    @SerializedName("wallpaper_image_url")
    private String wallpaperImageUrl;
    @SerializedName("blurred_wallpaper_image_url")
    private String blurredWallPaperImageUrl;
    @SerializedName("enable_weldatra_support")
    private boolean enableWeldatraSupport;
    @SerializedName("image_effects_enabled")
    private boolean imageEffectsEnabled;
    /**
     * Nested object parsed into Theme; null when the key is absent.
     */
    @SerializedName("theme")
    private Theme theme;
    // The program's switches, under the names of the state keys they set.
    @SerializedName("comments_enabled")
    private boolean commentsEnabled;
    @SerializedName("sharing_enabled")
    private boolean sharingEnabled;
    @SerializedName("translation_enabled")
    private boolean translationEnabled;
    @SerializedName("resources_enabled")
    private boolean resourcesEnabled;
    @SerializedName("search_enabled")
    private boolean searchEnabled;
    /**
     * The initializer runs when Gson builds the object through the class's no-argument
     * constructor, so a missing allow_submit_content key leaves submitting allowed; only an
     * explicit false turns it off.
     */
    @SerializedName("allow_submit_content")
    private boolean allowSubmitContent = true;
    /**
     * May be null when the server sends no feed_filters key, so callers need to check before
     * iterating.
     */
    @SerializedName("feed_filters")
    private List<FeedFilter> feedFilters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public String getBlurredWallPaperImageUrl() {
        return blurredWallPaperImageUrl;
    }

    public boolean getEnableWeldatraSupport() {
        return enableWeldatraSupport;
    }

    public boolean getImageEffectsEnabled() {
        return imageEffectsEnabled;
    }

    public Theme getTheme() {
        return theme;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public boolean isTranslationEnabled() {
        return translationEnabled;
    }

    public boolean isResourcesEnabled() {
        return resourcesEnabled;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public boolean isSubmitContentAllowed() {
        return allowSubmitContent;
    }

    public List<FeedFilter> getFeedFilters() {
        return feedFilters;
    }
}
