package com.weldatra.advodroid.events;

/**
 * Posted to select a filter of the feed.
 */
public class FeedFiltersSelectEvent {

    /**
     * The filter is passed on as given and is not checked here.
     */
    public final String filter;

    public FeedFiltersSelectEvent(String filter) {
        this.filter = filter;
    }
}
