package com.weldatra.advodroid.channeldetails;

import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ChannelFeedActivity extends SuperActivity {
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_PROFILE_ID = "profile_id";

    @Inject
    public ChannelCacheManager channelCacheManager;

    @Inject
    public ApiJobManagerHandler job;

    @Inject
    public ChannelRepository mChannelRepository;

    @Inject
    public ErrorHandler mErrorHandler;

    public static Intent createIntent(Context context, String channelId, String profileId) {
        return new Intent(context, ChannelFeedActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_PROFILE_ID, profileId);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * 1100: SuperActivity sets no content view.
     */
    @Override
    public int getLayoutResId() {
        return 1100;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }
}
