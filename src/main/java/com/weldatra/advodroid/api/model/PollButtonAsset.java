package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An image asset of the assistant's poll buttons: its key, where it is served and when it changed.
 */
public class PollButtonAsset {
    @SerializedName("asset_key")
    private String assetKey;
    @SerializedName("url")
    private String url;
    /**
     * Left as the server's string, unparsed. A different value marks a new version of the asset at
     * url.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    public String getAssetKey() {
        return assetKey;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
