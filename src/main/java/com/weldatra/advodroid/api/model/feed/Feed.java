/*
 * Holds one feed item: the fields Gson reads from the server, the item's Attributes, its
 * publication settings, and unannotated fields that are filled through setters. Several methods
 * derive answers from Attributes instead of from fields of this class: whether the item was shared
 * to social networks, its reaction counts, and whether its acknowledge button should be shown and
 * enabled. Each of them guards against missing attributes. initializeFeedItem puts empty
 * attributes in place, so later reads have an object to work on.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One feed item: its server fields, its attributes, and the local fields the app sets when it
 * stores the item (primary key, program, filter type, channel).
 */
public class Feed {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("background_image_uri")
    private String backgroundImageUri;
    @SerializedName("source_image_url")
    private String sourceImageUrl;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("internal_content")
    private String internalContent;
    @SerializedName("internal_content_url")
    private String internalContentUrl;
    @SerializedName("content_host")
    private String contentHost;
    /**
     * The comment count arrives as a string, not a number.
     */
    @SerializedName("comment_count")
    private String commentCount;
    @SerializedName("can_share")
    private boolean canShare;
    @SerializedName("is_currently_featured")
    private boolean isCurrentlyFeatured;
    @SerializedName("attributes")
    private Attributes attributes;
    /**
     * Starts as an empty list, so an item whose answer has no content_channel_ids key still yields
     * a list rather than null.
     */
    @SerializedName("content_channel_ids")
    private List<String> contentChannelIds = new ArrayList<>();
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Likewise starts as settings with all three flags false when the key is missing.
     */
    @SerializedName("publication_settings")
    private PublicationSettings publicationSettings = new PublicationSettings();

    /**
     * Apart from feedItemId, the fields from here on carry no SerializedName and are filled
     * through their setters.
     */
    private boolean featured;
    private boolean cachedFeed;
    @SerializedName("feed_item_id")
    private String feedItemId;
    private String publishedAt;
    private String primaryKey;
    private String programId;
    private String filterType;
    private String contentChanel;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getInternalContent() {
        return internalContent;
    }

    public String getInternalContentUrl() {
        return internalContentUrl;
    }

    public String getContentHost() {
        return contentHost;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public boolean getIsCurrentlyFeatured() {
        return isCurrentlyFeatured;
    }

    public boolean isSharedToSocialNetworks() {
        // True only when attributes are present and the list holds at least one network; no
        // attributes, a null list or an empty list all give false.
        return attributes != null && attributes.getSharedToSocialNetworks() != null
                && !attributes.getSharedToSocialNetworks().isEmpty();
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public Attributes.ReactionCounts getReactionCounts() {
        // Null only when attributes are missing; otherwise the counts are created if absent, so
        // the result is then never null.
        return attributes != null ? attributes.getReactionCounts() : null;
    }

    /**
     * The item asks to be acknowledged.
     */
    public boolean showAcknowledgeButton() {
        return attributes != null && attributes.getAcknowledgement() != null;
    }

    /**
     * The item asks to be acknowledged and has not been yet.
     */
    public boolean enableAcknowledgeButton() {
        // showAcknowledgeButton runs first, so the attributes and their acknowledgement are known
        // to be non-null before acknowledgedAt is read; a recorded time leaves the button shown
        // but disabled.
        return showAcknowledgeButton() && attributes.getAcknowledgement().getAcknowledgedAt() == null;
    }

    /**
     * An item without attributes gets empty ones, so the local fields can be read from it.
     */
    public void initializeFeedItem() {
        // Existing attributes are left untouched, so calling this twice does no harm.
        if (attributes == null) {
            attributes = new Attributes();
        }
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setCachedFeed(boolean cachedFeed) {
        this.cachedFeed = cachedFeed;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Holds one channel value, kept separately from the contentChannelIds list the server sends.
     */
    public String getContentChanel() {
        return contentChanel;
    }

    public void setContentChanel(String contentChanel) {
        this.contentChanel = contentChanel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getContentChannelIds() {
        return contentChannelIds;
    }

    /**
     * Replaces the list wholesale; passing null undoes the empty-list default.
     */
    public void setContentChannelIds(List<String> contentChannelIds) {
        this.contentChannelIds = contentChannelIds;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public PublicationSettings getPublicationSettings() {
        return publicationSettings;
    }

    /**
     * What the author allowed on the item: comments, translation and sharing.
     */
    public static class PublicationSettings {
        /**
         * Each flag is false when its key is missing, so an omitted setting reads as false.
         */
        @SerializedName("commentable")
        private boolean commentable;
        @SerializedName("translatable")
        private boolean translatable;
        @SerializedName("shareable")
        private boolean shareable;

        public boolean getCommentable() {
            return commentable;
        }

        public boolean getTranslatable() {
            return translatable;
        }

        public boolean getShareable() {
            return shareable;
        }
    }
}
