/*
 * Copies dependencies into MainActivity's public fields, one static method per field, with a plain
 * assignment. It does no checks, so whatever value is passed is stored as is, including null.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector {
    public static void injectMCacheManager(MainActivity instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectNEventQueue(MainActivity instance, EventQueue mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    public static void injectMProgramDrawableFactory(MainActivity instance, ProgramDrawableFactory drawableFactory) {
        instance.drawableFactory = drawableFactory;
    }

    public static void injectMRestrictionHandler(MainActivity instance, RestrictionHandler restrictionHandler) {
        instance.restrictionHandler = restrictionHandler;
    }
}
