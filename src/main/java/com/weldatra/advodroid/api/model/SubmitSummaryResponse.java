/*
 * Holds five lists of feed items, one per publication state, each read from its own key and null
 * when that key is absent. The emptiness check treats a null list and an empty list alike, so a
 * caller can test for no submissions at all without null checks of its own.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

/**
 * The member's submissions grouped by publication state.
 */
public class SubmitSummaryResponse {
    @SerializedName("drafts")
    private List<Feed> drafts;
    @SerializedName("published")
    private List<Feed> published;
    @SerializedName("pending")
    private List<Feed> pending;
    @SerializedName("archived")
    private List<Feed> archived;
    @SerializedName("scheduled")
    private List<Feed> scheduled;

    /**
     * True only when all five lists are null or empty; a single draft, for example, makes it
     * false.
     */
    public boolean isSummaryResponseEmpty() {
        return isEmpty(drafts) && isEmpty(published) && isEmpty(pending) && isEmpty(archived) && isEmpty(scheduled);
    }

    /**
     * Null counts as empty, so a state the server left out never blocks an empty summary.
     */
    private static boolean isEmpty(List<Feed> feeds) {
        return feeds == null || feeds.isEmpty();
    }

    public List<Feed> getDrafts() {
        return drafts;
    }

    public List<Feed> getPublished() {
        return published;
    }

    public List<Feed> getPending() {
        return pending;
    }

    public List<Feed> getArchived() {
        return archived;
    }

    public List<Feed> getScheduled() {
        return scheduled;
    }
}
