package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class ActivityFeedPagingAdapter {
    @Inject
    public CacheManager mCacheManager;
}
