/*
 * Exposes DataModule.provideCacheDB to the injector through the Factory interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCacheDBFactory implements Factory<CacheApplicationDataBase> {
  private final DataModule module;

  public DataModule_ProvideCacheDBFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CacheApplicationDataBase get() {
    // Each call runs the Room builder again and this method caches nothing; a null database throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCacheDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideCacheDBFactory create(DataModule module) {
    return new DataModule_ProvideCacheDBFactory(module);
  }
}
