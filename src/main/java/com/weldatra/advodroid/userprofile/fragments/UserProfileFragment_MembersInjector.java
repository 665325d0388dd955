/*
 * Implements Dagger's MembersInjector for UserProfileFragment. The constructor stores five
 * providers, one each for the error handler, content service, profile repository, user action
 * service and cache manager. injectMembers takes a value from each provider in that order and
 * writes it into the fragment's matching field through the static inject methods, which can also
 * be called on their own.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public UserProfileFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  /**
   * Fields are set in the order listed, so a provider that throws stops every later field from
   * being assigned.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Writes straight into the field, so that field cannot be private and must be reachable from
   * this package.
   */
  public static void injectErrorHandler(
      UserProfileFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMContentService(
      UserProfileFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMProfileRepository(
      UserProfileFragment instance, ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }

  public static void injectMUserActionService(
      UserProfileFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMCacheManager(
      UserProfileFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
