/*
 * Routes requests for the shared CompositeDisposable to
 * DataModule.provideGlobalCompositeDisposable.
 */
package com.weldatra.advodroid.dinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class DataModule_ProvideGlobalCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DataModule module;

  public DataModule_ProvideGlobalCompositeDisposableFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call creates a new CompositeDisposable, so one shared instance exists only if whoever
    // holds this factory caches it; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGlobalCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGlobalCompositeDisposableFactory create(DataModule module) {
    return new DataModule_ProvideGlobalCompositeDisposableFactory(module);
  }
}
