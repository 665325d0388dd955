/*
 * Static setters that assign the job's injected fields directly, which is why those fields are
 * public. The transient fields stay null on a restored job until these run again.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of BookmarkContentJob: the setters the component calls.
 */
public final class BookmarkContentJob_MembersInjector {
  public static void injectNUserActionService(BookmarkContentJob instance, UserActionService nUserActionService) {
    instance.nUserActionService = nUserActionService;
  }

  public static void injectFeedRepository(BookmarkContentJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
