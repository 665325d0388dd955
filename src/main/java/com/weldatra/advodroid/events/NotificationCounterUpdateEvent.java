package com.weldatra.advodroid.events;

/**
 * Posted with the number of unread notifications.
 */
public class NotificationCounterUpdateEvent {

    /**
     * This is the total unread count, not a change to add.
     */
    public final int count;

    public NotificationCounterUpdateEvent(int count) {
        this.count = count;
    }
}
