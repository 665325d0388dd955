/*
 * Assigns the given feed repository to the mFeedRepository field of a FeedWebViewActivity. The
 * method is static and keeps no state of its own.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

public final class FeedWebViewActivity_MembersInjector {
  public static void injectMCmFeedsRepository(FeedWebViewActivity instance, FeedDataRepository mCmFeedsRepository) {
    instance.mFeedRepository = mCmFeedsRepository;
  }
}
