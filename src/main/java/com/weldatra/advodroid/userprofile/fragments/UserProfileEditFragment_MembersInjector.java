/*
 * Implements Dagger's MembersInjector for UserProfileEditFragment. It holds one Provider per
 * injected field, and injectMembers asks each provider for a value and assigns it to the matching
 * public field of the given fragment.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileEditFragment_MembersInjector
    implements MembersInjector<UserProfileEditFragment> {
  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public UserProfileEditFragment_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  /**
   * Each call pulls a value from every provider; whether that value is new or shared depends on
   * the provider's binding.
   */
  @Override
  public void injectMembers(UserProfileEditFragment instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * These static setters let a value be assigned to one field without going through a provider.
   */
  public static void injectMUserActionService(
      UserProfileEditFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMCacheManager(
      UserProfileEditFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMApiJobManagerHandler(
      UserProfileEditFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
