package com.weldatra.advodroid.events;

import com.weldatra.advodroid.cache.CacheManagers;

/**
 * Posted when a cache manager's data changed.
 */
public class CacheUpdatedEvent {

    /**
     * Tells subscribers which cache changed.
     */
    public final CacheManagers cacheManager;

    public CacheUpdatedEvent(CacheManagers cacheManager) {
        this.cacheManager = cacheManager;
    }
}
