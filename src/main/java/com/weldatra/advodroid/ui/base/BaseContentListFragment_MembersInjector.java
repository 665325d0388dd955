/*
 * Static setter an injector calls to put a CacheManager into the fragment's cache field by plain
 * assignment.
 */
package com.weldatra.advodroid.ui.base;

import com.weldatra.advodroid.cache.CacheManager;

public final class BaseContentListFragment_MembersInjector {
  public static void injectCache(BaseContentListFragment instance, CacheManager cache) {
    instance.cache = cache;
  }
}
