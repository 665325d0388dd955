package com.weldatra.advodroid.util;

import android.util.LruCache;

/**
 * In-memory cache of feed items by id, shared by the screens that open one item.
 */
public class Cache {

    private static final Cache INSTANCE = new Cache();

    /**
     * LruCache counts each entry as 1 by default, so it holds at most 100 items and evicts the
     * least recently used.
     */
    private final LruCache<String, Object> feedCache = new LruCache<>(100);

    public static Cache getInstance() {
        return INSTANCE;
    }

    public LruCache<String, Object> getFeedCache() {
        return feedCache;
    }
}
