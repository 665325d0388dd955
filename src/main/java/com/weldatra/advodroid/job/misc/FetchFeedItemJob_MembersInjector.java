package com.weldatra.advodroid.job.misc;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of FetchFeedItemJob: the setters the component calls.
 */
public final class FetchFeedItemJob_MembersInjector {
  /**
   * The component's setter; the job's mFeedRepository is unset until it is called.
   */
  public static void injectFeedRepository(FetchFeedItemJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
