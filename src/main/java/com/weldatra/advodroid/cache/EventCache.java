package com.weldatra.advodroid.cache;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app-wide event cache that CacheManager holds and hands out.
 */
@Singleton
public class EventCache {
    @Inject
    public EventCache() {
    }
}
