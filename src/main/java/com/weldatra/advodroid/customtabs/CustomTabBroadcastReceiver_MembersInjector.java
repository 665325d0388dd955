/*
 * Static setters that inject each of the receiver's five dependencies by direct field assignment:
 * the job manager handler, cache manager, event queue, feed repository and composite disposable.
 * Each one writes a single public field and keeps no state of its own, so the call order does not
 * matter and a repeated call overwrites the field.
 */
package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import io.reactivex.disposables.CompositeDisposable;

public final class CustomTabBroadcastReceiver_MembersInjector {
  public static void injectApiJobManager(CustomTabBroadcastReceiver instance, ApiJobManagerHandler apiJobManager) {
    instance.apiJobManager = apiJobManager;
  }

  public static void injectCacheManager(CustomTabBroadcastReceiver instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(CustomTabBroadcastReceiver instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectFeedRepository(CustomTabBroadcastReceiver instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectMCompositeDisposable(CustomTabBroadcastReceiver instance, CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
