/*
 * Static setters that each assign one injected dependency to a given SCActionClickHandler, one
 * method per field, so all five public fields can be filled from outside the class.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

/**
 * Each call overwrites any earlier value of its field. injectFeedActivityService fills the field
 * named service, the only one without the m prefix.
 */
public final class SCActionClickHandler_MembersInjector {
  public static void injectJob(SCActionClickHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectQueue(SCActionClickHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectCacheManager(SCActionClickHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectFeedActivityService(SCActionClickHandler instance, FeedActivityService service) {
    instance.service = service;
  }

  public static void injectFeedsActionRepository(SCActionClickHandler instance,
      FeedsActionRepository mFeedsActionRepository) {
    instance.mFeedsActionRepository = mFeedsActionRepository;
  }
}
