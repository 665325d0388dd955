/*
 * Holds the properties of one feed analytics event; CommonTrackingUtil.track reads every field
 * into the event. Values come from the two constructors and from chainable setters that return the
 * same object, while the error fields use plain setters that return nothing. String fields stay
 * null until set, while featured defaults to false.
 */
package com.weldatra.advodroid.analytics.tracking;

import java.util.Map;

/**
 * The properties of an analytics event about a feed item; blank ones are left out when sent.
 */
public class FeedTrackEvent {

    public String screenName;
    public String eventName;
    public String contentId;
    public String feedItemId;
    public String sectionId;
    /**
     * Stored as the caller's map reference, not a copy; trackFeedItemEvent passes in its own new
     * map.
     */
    public Map<String, Object> trackingContext;
    /**
     * Position is text, not a number.
     */
    public String position;
    public String sourceName;
    /**
     * A primitive, so it always carries a value, false unless set.
     */
    public boolean featured;
    public String reactionType;
    public String reactionCount;
    public String errorCode;
    public String errorMessage;

    /**
     * Leaves every field unset; trackApiError builds one this way and only fills the error fields.
     */
    public FeedTrackEvent() {
    }

    public FeedTrackEvent(String screenName, String eventName, String contentId) {
        this.screenName = screenName;
        this.eventName = eventName;
        this.contentId = contentId;
    }

    /**
     * Chains to the three-field constructor; reaction and error fields stay unset.
     */
    public FeedTrackEvent(String screenName, String eventName, String contentId, String feedItemId, String sectionId,
                          Map<String, Object> trackingContext, String position, String sourceName, boolean featured) {
        this(screenName, eventName, contentId);
        this.feedItemId = feedItemId;
        this.sectionId = sectionId;
        this.trackingContext = trackingContext;
        this.position = position;
        this.sourceName = sourceName;
        this.featured = featured;
    }

    /**
     * Each chained setter returns this, so several can be applied in one expression.
     */
    public FeedTrackEvent setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public FeedTrackEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public FeedTrackEvent setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public FeedTrackEvent setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public FeedTrackEvent setSectionId(String sectionId) {
        this.sectionId = sectionId;
        return this;
    }

    public FeedTrackEvent setPosition(String position) {
        this.position = position;
        return this;
    }

    public FeedTrackEvent setSourceName(String sourceName) {
        this.sourceName = sourceName;
        return this;
    }

    public FeedTrackEvent setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    public FeedTrackEvent setReactionType(String reactionType) {
        this.reactionType = reactionType;
        return this;
    }

    /**
     * Reaction count is text, like position.
     */
    public FeedTrackEvent setReactionCount(String reactionCount) {
        this.reactionCount = reactionCount;
        return this;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns nothing, so, unlike the setters above, the error setters cannot be chained.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
