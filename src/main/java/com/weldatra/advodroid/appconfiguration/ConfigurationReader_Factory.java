/*
 * Creates ConfigurationReader instances for injection. Each get() asks the provider for a
 * CacheManager and builds a new reader, so readers are shared only when a caller keeps one.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationReader_Factory implements Factory<ConfigurationReader> {
  private final Provider<CacheManager> cacheManagerProvider;

  public ConfigurationReader_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ConfigurationReader get() {
    return new ConfigurationReader(cacheManagerProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory.
   */
  public static ConfigurationReader_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new ConfigurationReader_Factory(cacheManagerProvider);
  }
}
