/*
 * Static setter that stores the injected cache manager in the adapter's public field.
 */
package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.cache.CacheManager;

public final class ActivityFeedPagingAdapter_MembersInjector {
  public static void injectMCacheManager(ActivityFeedPagingAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
