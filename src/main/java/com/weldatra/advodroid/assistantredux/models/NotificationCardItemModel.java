/*
 * Holds a CacheManager that its injector writes into the public field.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class NotificationCardItemModel {
    @Inject
    public CacheManager nCacheManager;
}
