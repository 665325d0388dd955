/*
 * Shows one channel's items in a FeedFragment placed in the activity_fragment_container layout.
 * onCreate injects the activity's fields, takes the channel id from the intent and places a new
 * FeedFragment. It then starts two requests: one fetches the channel to put its name on the action
 * bar, and the other loads a feed page filtered to that channel and gives its items to the
 * fragment's adapter. Both requests start after the fragment is added, because the feed callback
 * writes into it.
 */
package com.weldatra.advodroid.channeldetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.api.base.ApiErrorListener;

import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import javax.inject.Inject;

/**
 * One channel's feed: the channel's name as the title over the list of its items.
 */
public class ChannelFeedActivity extends SuperActivity {
    /**
     * Intent keys used by createIntent; onCreate reads the channel key, with "id" as the fallback
     * key.
     */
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

    /**
     * No title is set up front; onCreate sets it once the channel arrives.
     */
    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields; mChannelRepository is null until this line runs.
        WeldaTraApplication.getInstance().getGraph().injectChannelFeedActivity(this);
        // sc://channels/{id} and sc://explore/{id} name it as "id"
        String channelId = getIntent().hasExtra(EXTRA_CHANNEL_ID) ? getIntent().getStringExtra(EXTRA_CHANNEL_ID)
                : getIntent().getStringExtra("id");
        FeedFragment feed = new FeedFragment();
        // commitNow adds the fragment before this method continues, so the feed call below reaches
        // a fragment that is already added. This runs on every creation, so a recreated activity
        // replaces any restored fragment with a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, feed).commitNow();
        // The title is set on the main thread when the channel arrives; a failed lookup is only
        // logged, and the title stays unset.
        mCompositeDisposable.add(mChannelRepository.getChannel(channelId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> getSupportActionBar().setTitle(channel.getName()), Timber::e));
        // Only the channel id filter is given; the other filters are null or false. The error
        // listener overrides nothing.
        feed.feedService.getFeedPage(getAccessToken(), getProgramId(), null, null, channelId, null, false, false,
                null, response -> {
                    feed.mFeedAdapter.setItems(response.getFeedItems());
                    feed.onFeedUpdated();
                }, new ApiErrorListener() { });
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }
}
