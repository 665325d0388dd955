package com.weldatra.advodroid.cache;

/**
 * A cache that CacheManager empties when the user data is refreshed.
 */
public interface CacheListener {
    /**
     * Called on refresh of the user data, after which the cache has to hold nothing.
     */
    void clearCache();
}
