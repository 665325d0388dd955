/*
 * Writes the cache manager into the adapter's public mCacheManager field; nothing else is
 * injected.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.cache.CacheManager;

public final class CarouselCardListAdapter_MembersInjector {
  public static void injectMCacheManager(CarouselCardListAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
