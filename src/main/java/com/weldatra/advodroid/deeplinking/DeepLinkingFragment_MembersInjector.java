/*
 * Copies the feed service into a DeepLinkingFragment's mFeedActivityService field by direct
 * assignment, so that field cannot be private.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;

public final class DeepLinkingFragment_MembersInjector {
  public static void injectMFeedService(DeepLinkingFragment instance, FeedActivityService mFeedService) {
    instance.mFeedActivityService = mFeedService;
  }
}
