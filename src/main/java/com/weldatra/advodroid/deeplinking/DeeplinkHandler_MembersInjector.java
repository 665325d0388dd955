/*
 * Sets three dependencies on DeeplinkHandler through Dagger's MembersInjector contract: the API
 * job handler, the cache manager and the assistant repository. Each injectMembers call takes a
 * value from each provider in that order and writes it straight into the handler's field. The
 * static inject methods let callers set a single field with a value they already hold.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Its field writes require mJobManagerHandler, mCacheManager and assistantRepository on
 * DeeplinkHandler to stay non-private and reachable from this package.
 */
public final class DeeplinkHandler_MembersInjector implements MembersInjector<DeeplinkHandler> {
  private final Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public DeeplinkHandler_MembersInjector(
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<AssistantRepository> assistantRepositoryProvider) {
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public void injectMembers(DeeplinkHandler instance) {
    // Calls get() on each provider for every injection, so the binding behind each provider
    // decides whether instances are shared.
    injectMJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  public static void injectMJobManagerHandler(DeeplinkHandler instance,
      ApiJobManagerHandler mJobManagerHandler) {
    instance.mJobManagerHandler = mJobManagerHandler;
  }

  /**
   * Overwrites any earlier value of the field on every call.
   */
  public static void injectMCacheManager(DeeplinkHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectAssistantRepository(DeeplinkHandler instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
