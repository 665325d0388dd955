/*
 * Dagger MembersInjector that assigns ActivityEditArticle's ApiJobManagerHandler field. Each
 * injectMembers call requests a handler from the provider.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityEditArticle_MembersInjector implements MembersInjector<ActivityEditArticle> {
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public ActivityEditArticle_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(ActivityEditArticle instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Static so callers can assign a handler they already hold, bypassing the provider. The target
   * field must be non-private for this direct write to compile.
   */
  public static void injectApiJobManagerHandler(ActivityEditArticle instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }
}
