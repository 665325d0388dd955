/*
 * Carries the result of a like request to subscribers: the feed item's id, the
 * ApplicationConstants status, and the LikeType that tells a like from an unlike. All three are
 * final and set once in the constructor, and the getters only read them back.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Posted with the outcome of a like or unlike request.
 */
public class LikeContentEvent {

    private final String feedId;
    private final ApplicationConstants.Status status;
    private final ApplicationConstants.LikeType likeType;

    public LikeContentEvent(String feedId, ApplicationConstants.Status status, ApplicationConstants.LikeType likeType) {
        this.feedId = feedId;
        this.status = status;
        this.likeType = likeType;
    }

    public String getFeedId() {
        return feedId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }

    public ApplicationConstants.LikeType getLikeType() {
        return likeType;
    }
}
