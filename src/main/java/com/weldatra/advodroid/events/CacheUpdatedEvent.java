package com.weldatra.advodroid.events;

import com.weldatra.advodroid.cache.Cache$CacheManagers;

/**
 * Posted when a cache manager's data changed.
 */
public class CacheUpdatedEvent {

    /**
     * This tells receivers which cache changed, so they can ignore the others.
     */
    public final Cache$CacheManagers cacheManager;

    public CacheUpdatedEvent(Cache$CacheManagers cacheManager) {
        this.cacheManager = cacheManager;
    }
}
