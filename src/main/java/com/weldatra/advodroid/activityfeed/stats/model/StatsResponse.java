package com.weldatra.advodroid.activityfeed.stats.model;

/**
 * The statistics of one feed item.
 */
public class StatsResponse {
}
