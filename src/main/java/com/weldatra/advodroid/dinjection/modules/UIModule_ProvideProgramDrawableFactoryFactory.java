/*
 * Offers only a static call, not a Factory object. The call runs the module's
 * provideProgramDrawableFactory each time and rejects a null result with a NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.internal.Preconditions;

public final class UIModule_ProvideProgramDrawableFactoryFactory {
  public static ProgramDrawableFactory proxyProvideProgramDrawableFactory(UIModule instance) {
    return Preconditions.checkNotNull(instance.provideProgramDrawableFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
