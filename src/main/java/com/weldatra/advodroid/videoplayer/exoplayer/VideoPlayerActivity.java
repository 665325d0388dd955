/*
 * An AppCompat activity whose only shown member is a FeedsCacheManager field filled by injection.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.cache.FeedsCacheManager;

import javax.inject.Inject;

public class VideoPlayerActivity extends AppCompatActivity {
    @Inject
    public FeedsCacheManager mCacheManager;
}
