/*
 * Carries one page of feed items from the data key plus its meta paging block; the setter lets the
 * item list be replaced after parsing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

/**
 * A page of feed items with its paging data.
 */
public class FeedResponse {
    @SerializedName("data")
    private List<Feed> feedItems;
    @SerializedName("meta")
    private Meta meta;

    /**
     * An empty list is valid; only a missing list fails.
     */
    public boolean isValidFeedResponse() {
        return feedItems != null;
    }

    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    public Meta getMeta() {
        return meta;
    }
}
