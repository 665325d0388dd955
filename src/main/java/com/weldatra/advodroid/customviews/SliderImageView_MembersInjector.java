/*
 * Writes the injected feed data repository into a SliderImageView's public field, keeping no
 * state.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

public final class SliderImageView_MembersInjector {
  public static void injectFeedDataRepository(SliderImageView instance, FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }
}
