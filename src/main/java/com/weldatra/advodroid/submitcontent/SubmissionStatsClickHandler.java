package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

public class SubmissionStatsClickHandler {
    public final CacheManager cacheManager;
    public final EventQueue eventQueue;

    public SubmissionStatsClickHandler(CacheManager cacheManager, EventQueue eventQueue) {
        this.cacheManager = cacheManager;
        this.eventQueue = eventQueue;
    }
}
