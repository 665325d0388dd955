/*
 * Supplies a new SubmissionStatsClickHandler, built from the cache manager and event queue that
 * the injector hands in.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the click handler of the submission stats screen.
 */
@Module
public class AssistantModule {

    /**
     * This binding has no scope, so each place that injects the handler gets a fresh instance.
     */
    @Provides
    public SubmissionStatsClickHandler provideSubmissionClickHandler(CacheManager cacheManager, EventQueue eventQueue) {
        return new SubmissionStatsClickHandler(cacheManager, eventQueue);
    }
}
