package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class ActivityFeedAdapter {
    @Inject
    public CacheManager cacheManager;
}
