/*
 * Sets the two dependencies of ContentDeepLinkDialogFragment through Dagger's MembersInjector
 * contract, pulling each from its Provider when injectMembers runs.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly, so mApiJobManagerHandler and mFeedActivityService must
 * stay visible to this package.
 */
public final class ContentDeepLinkDialogFragment_MembersInjector implements MembersInjector<ContentDeepLinkDialogFragment> {
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<FeedActivityService> feedActivityServiceProvider;

  public ContentDeepLinkDialogFragment_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<FeedActivityService> feedActivityServiceProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.feedActivityServiceProvider = feedActivityServiceProvider;
  }

  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    // Calls get() on each provider for every injection, setting the job handler first and then the
    // feed service.
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectFeedActivityService(instance, feedActivityServiceProvider.get());
  }

  /**
   * Static, so callers can set this one field without a provider.
   */
  public static void injectApiJobManagerHandler(ContentDeepLinkDialogFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectFeedActivityService(ContentDeepLinkDialogFragment instance,
      FeedActivityService feedActivityService) {
    instance.mFeedActivityService = feedActivityService;
  }
}
