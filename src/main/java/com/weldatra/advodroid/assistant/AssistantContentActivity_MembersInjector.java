/*
 * Stores the given CacheManager in the activity's public cacheManager field, outside any
 * constructor.
 */
package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.cache.CacheManager;

public final class AssistantContentActivity_MembersInjector {
  public static void injectCacheManager(AssistantContentActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
