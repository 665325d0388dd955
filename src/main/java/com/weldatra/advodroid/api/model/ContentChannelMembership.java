package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The member's following state of a channel, as sent to the server.
 */
public class ContentChannelMembership {
    /**
     * This is the whole request body; Gson writes it as {"following": true} or false.
     */
    @SerializedName("following")
    private boolean following;

    public ContentChannelMembership(boolean following) {
        this.following = following;
    }
}
