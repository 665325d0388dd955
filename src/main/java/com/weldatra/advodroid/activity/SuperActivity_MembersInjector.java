/*
 * Writes SuperActivity's two injected fields directly, one static assignment per dependency,
 * storing each value as passed.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

public final class SuperActivity_MembersInjector {
    public static void injectAdminService(SuperActivity instance, AdminService mAdminService) {
        instance.mAdminService = mAdminService;
    }

    public static void injectCacheManager(SuperActivity instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }
}
