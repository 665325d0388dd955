/*
 * Supplies a RestrictionHandler by calling the module's provideRestrictionHandler on each get(),
 * with no inputs of its own. A null result becomes a NullPointerException carrying the message
 * shown, so consumers never receive null from this factory.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRestrictionHandlerFactory implements Factory<RestrictionHandler> {
  private final DataModule module;

  public DataModule_ProvideRestrictionHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RestrictionHandler get() {
    return Preconditions.checkNotNull(module.provideRestrictionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideRestrictionHandlerFactory create(DataModule module) {
    return new DataModule_ProvideRestrictionHandlerFactory(module);
  }
}
