/*
 * Static setter that stores the injected feed repository in the loading manager's field.
 */
package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

public final class FeedsLoadingManager_MembersInjector {
  public static void injectFeedsRepo(FeedsLoadingManager instance, FeedRepository feedsRepo) {
    instance.feedsRepo = feedsRepo;
  }
}
