/*
 * Offers one static entry point that calls the module's provider method with the dependencies the
 * caller passes in, and turns a null result into a NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.Preconditions;

public final class AssistantModule_ProvideSubmissionClickHandlerFactory {
  /**
   * Holds no state of its own: the module instance and both dependencies come from the caller on
   * every call.
   */
  public static SubmissionStatsClickHandler proxyProvideSubmissionClickHandler(AssistantModule instance,
      CacheManager cacheManager, EventQueue eventQueue) {
    return Preconditions.checkNotNull(instance.provideSubmissionClickHandler(cacheManager, eventQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
