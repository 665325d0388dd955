/*
 * An empty app-wide singleton with an injectable no-argument constructor.
 */
package com.weldatra.advodroid.cache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedsCacheManager {
    @Inject
    public FeedsCacheManager() {
    }
}
