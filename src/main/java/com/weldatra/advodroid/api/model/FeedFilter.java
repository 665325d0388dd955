package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A filter of the feed the program offers.
 */
public class FeedFilter {
    /**
     * There are no getters; only serialization reads or writes these fields.
     */
    @SerializedName("filter_type")
    private String filterType;
    @SerializedName("title")
    private String title;
}
