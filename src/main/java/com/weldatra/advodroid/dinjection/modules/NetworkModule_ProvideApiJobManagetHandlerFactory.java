/*
 * Supplies the ApiJobManagerHandler binding. Each get() first pulls a JobCacheManager from its
 * provider, then passes it to the module's provideApiJobManagetHandler. It returns that method's
 * result directly, with no Preconditions check around it.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.provideApiJobManagetHandler.
 */
public final class NetworkModule_ProvideApiJobManagetHandlerFactory implements Factory<ApiJobManagerHandler> {
  private final NetworkModule module;

  private final Provider<JobCacheManager> cacheManagerProvider;

  /**
   * Private, so the static create is the only way to build this factory.
   */
  private NetworkModule_ProvideApiJobManagetHandlerFactory(NetworkModule module,
      Provider<JobCacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ApiJobManagerHandler get() {
    // The cache manager is resolved before the module method runs, so its provider must be usable
    // at this point.
    return module.provideApiJobManagetHandler(cacheManagerProvider.get());
  }

  public static NetworkModule_ProvideApiJobManagetHandlerFactory create(NetworkModule module,
      Provider<JobCacheManager> cacheManagerProvider) {
    return new NetworkModule_ProvideApiJobManagetHandlerFactory(module, cacheManagerProvider);
  }
}
