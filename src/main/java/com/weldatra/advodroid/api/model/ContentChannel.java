/*
 * Holds one content channel as the server sends it, with Gson filling each field from the JSON key
 * named in its annotation. Keys the answer leaves out keep Java defaults: null strings, false
 * flags and a zero follower count. Most fields are read-only. The following flag, the follower
 * count and the new-content flag have setters, so those three can be changed on this object after
 * it is read without fetching the channel again.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A content channel and the member's relation to it.
 */
public class ContentChannel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_following_channel")
    private boolean isFollowingChannel;
    @SerializedName("follower_count")
    private int followerCount;
    @SerializedName("new_content")
    private boolean newContent;
    /**
     * Kept as the raw string the server sent; nothing in this class parses it into a time.
     */
    @SerializedName("last_published_at")
    private String lastPublishedAt;
    @SerializedName("cropped_background_image_url")
    private String croppedBackgroundImageUrl;
    @SerializedName("can_publish_as_owner")
    private boolean canPublishAsOwner;
    @SerializedName("auto_publish")
    private boolean autoPublish;
    @SerializedName("can_submit")
    private boolean canSubmit;
    /**
     * Kept as sent; no color parsing happens here, unlike the border color of a feed item.
     */
    @SerializedName("background_color")
    private String backgroundColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getIsFollowingChannel() {
        return isFollowingChannel;
    }

    /**
     * Writes the same field that getIsFollowingChannel reads, despite the differing names.
     */
    public void setFollowingChannel(boolean followingChannel) {
        isFollowingChannel = followingChannel;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public boolean getNewContent() {
        return newContent;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    public String getLastPublishedAt() {
        return lastPublishedAt;
    }

    public String getCroppedBackgroundImageUrl() {
        return croppedBackgroundImageUrl;
    }

    public boolean canPublishAsOwner() {
        return canPublishAsOwner;
    }

    public boolean autoPublish() {
        return autoPublish;
    }

    public boolean canSubmit() {
        return canSubmit;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
