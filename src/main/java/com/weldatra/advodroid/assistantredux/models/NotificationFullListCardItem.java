package com.weldatra.advodroid.assistantredux.models;

/**
 * One notification of the full notifications list.
 */
public class NotificationFullListCardItem {
    /**
     * The only data held here; nothing else of the notification is kept.
     */
    public String id;
}
