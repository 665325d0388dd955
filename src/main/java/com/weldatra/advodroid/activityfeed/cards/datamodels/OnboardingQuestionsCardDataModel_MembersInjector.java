/*
 * Two static setters that assign an ApiJobManagerHandler and a FeedRepository to the matching
 * fields of an OnboardingQuestionsCardDataModel. They keep no state, and each sets only its own
 * field, so they can run in either order.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class OnboardingQuestionsCardDataModel_MembersInjector {
  public static void injectApiJobManagerHandler(OnboardingQuestionsCardDataModel instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectFeedRepository(OnboardingQuestionsCardDataModel instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
