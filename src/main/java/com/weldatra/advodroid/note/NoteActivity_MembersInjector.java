package com.weldatra.advodroid.note;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

public final class NoteActivity_MembersInjector {
  public static void injectFeedsRepository(NoteActivity instance, FeedDataRepository feedsRepository) {
    instance.mFeedRepository = feedsRepository;
  }
}
