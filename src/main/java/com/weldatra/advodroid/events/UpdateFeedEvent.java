package com.weldatra.advodroid.events;

/**
 * Posted when the feed must be loaded again.
 */
public class UpdateFeedEvent {
}
