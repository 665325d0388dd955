/*
 * Assigns the given FeedsCacheManager to the activity's public field, so it must run before the
 * field is read.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.FeedsCacheManager;

public final class VideoPlayerActivity_MembersInjector {
  public static void injectMCacheManager(VideoPlayerActivity instance, FeedsCacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
