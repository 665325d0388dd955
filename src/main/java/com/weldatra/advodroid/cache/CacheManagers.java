/*
 * Names three cache managers as constants, with no other members or data.
 */
package com.weldatra.advodroid.cache;

public enum CacheManagers {
    CHANNEL_CACHE_MANAGER,
    USER_DATA_CACHE_MANAGER,
    USER_PROFILE_CACHE_MANAGER
}
