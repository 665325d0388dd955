/*
 * Wraps the channel list of one answer; the list is null when the content_channels key is absent.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content channels of a program.
 */
public class ContentChannelsResponse {
    @SerializedName("content_channels")
    private List<ContentChannel> contentChannels;

    /**
     * Only checks that the list exists, so an empty list still counts as valid.
     */
    public boolean isResponseValid() {
        return contentChannels != null;
    }

    public List<ContentChannel> getContentChannels() {
        return contentChannels;
    }
}
