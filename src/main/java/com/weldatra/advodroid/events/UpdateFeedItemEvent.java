/*
 * Carries a change to one feed item: the UpdateEventType says what kind of change, the item
 * arrives as a JSON string for subscribers to parse, and a notify flag is read through
 * shouldNotify. All three are final and set in the constructor.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

/**
 * Posted when a feed item changed; the item travels as JSON.
 */
public class UpdateFeedItemEvent {

    private final ApplicationConstants.UpdateEventType type;
    private final String feedJson;
    private final boolean notify;

    public UpdateFeedItemEvent(ApplicationConstants.UpdateEventType type, String feedJson, boolean notify) {
        this.type = type;
        this.feedJson = feedJson;
        this.notify = notify;
    }

    public ApplicationConstants.UpdateEventType getType() {
        return type;
    }

    public String getFeedJson() {
        return feedJson;
    }

    public boolean shouldNotify() {
        return notify;
    }
}
