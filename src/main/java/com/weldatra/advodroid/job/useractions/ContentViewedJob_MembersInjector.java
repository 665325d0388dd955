/*
 * Static setters that assign the job's two transient fields directly. Until they run on a restored
 * job, both fields are null.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of ContentViewedJob: the setters the component calls.
 */
public final class ContentViewedJob_MembersInjector {
  public static void injectUserActionService(ContentViewedJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectFeedRepository(ContentViewedJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
