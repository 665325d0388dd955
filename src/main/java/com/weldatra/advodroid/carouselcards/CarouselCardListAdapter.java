/*
 * An adapter whose cache manager is filled in by field injection.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class CarouselCardListAdapter {
    @Inject
    public CacheManager mCacheManager;
}
