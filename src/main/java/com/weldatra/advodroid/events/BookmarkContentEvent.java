/*
 * The three values are fixed at construction and only read back through getters. A subscriber can
 * match the event to its feed item by id, then act on the status and on whether it was a bookmark
 * or an unbookmark.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Posted with the outcome of a bookmark or unbookmark request.
 */
public class BookmarkContentEvent {

    /**
     * Id of the feed item the request was made for.
     */
    private final String feedId;
    private final ApplicationConstants.Status status;
    private final ApplicationConstants.BookmarkType bookmarkType;

    public BookmarkContentEvent(String feedId, ApplicationConstants.Status status, ApplicationConstants.BookmarkType bookmarkType) {
        this.feedId = feedId;
        this.status = status;
        this.bookmarkType = bookmarkType;
    }

    public String getFeedId() {
        return feedId;
    }

    public ApplicationConstants.Status getStatus() {
        return status;
    }

    public ApplicationConstants.BookmarkType getBookmarkType() {
        return bookmarkType;
    }
}
