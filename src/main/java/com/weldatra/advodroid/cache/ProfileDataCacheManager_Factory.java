/*
 * Builds a new ProfileDataCacheManager on each get call from two providers, asked in order: first
 * the context, then the profile repository. Both are fetched anew on each call, and create only
 * stores the providers in a new factory.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataCacheManager_Factory implements Factory<ProfileDataCacheManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> provideProfileRepositoryProvider;

  public ProfileDataCacheManager_Factory(Provider<Context> contextProvider, Provider<ProfileRepository> provideProfileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.provideProfileRepositoryProvider = provideProfileRepositoryProvider;
  }

  /**
   * The argument order follows the ProfileDataCacheManager constructor: context first, repository
   * second.
   */
  @Override
  public ProfileDataCacheManager get() {
    return new ProfileDataCacheManager(contextProvider.get(), provideProfileRepositoryProvider.get());
  }

  public static ProfileDataCacheManager_Factory create(Provider<Context> contextProvider, Provider<ProfileRepository> provideProfileRepositoryProvider) {
    return new ProfileDataCacheManager_Factory(contextProvider, provideProfileRepositoryProvider);
  }
}
