package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.FeedActivityService;

/**
 * Dagger member injection of ResetUnviewedCounterJob: the setters the component calls.
 */
public final class ResetUnviewedCounterJob_MembersInjector {
  /**
   * Assigns the field directly, so the field must stay non-private and within this package.
   */
  public static void injectFeedActivityService(ResetUnviewedCounterJob instance, FeedActivityService feedActivityService) {
    instance.feedActivityService = feedActivityService;
  }
}
