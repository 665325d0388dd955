/*
 * Adapts the module's provideSubmitContentService to the Factory interface. Every get() invokes it
 * on the stored module instance, and Preconditions.checkNotNull turns a null return into a
 * NullPointerException with the message shown.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.SubmitContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSubmitContentServiceFactory implements Factory<SubmitContentService> {
  private final NetworkModule module;

  public NetworkModule_ProvideSubmitContentServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SubmitContentService get() {
    return Preconditions.checkNotNull(module.provideSubmitContentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSubmitContentServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSubmitContentServiceFactory(module);
  }
}
