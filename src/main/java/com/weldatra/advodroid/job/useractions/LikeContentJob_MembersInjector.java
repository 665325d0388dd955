/*
 * Static setters that assign the like job's two transient fields directly. On a restored job, both
 * are null until these run.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of LikeContentJob: the setters the component calls.
 */
public final class LikeContentJob_MembersInjector {
  public static void injectUserActionService(LikeContentJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectFeedRepository(LikeContentJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
