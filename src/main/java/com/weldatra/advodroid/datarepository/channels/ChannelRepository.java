/*
 * Contract for channel data, covering what is read from the cache, what is fetched remotely and
 * how follow state changes.
 */
package com.weldatra.advodroid.datarepository.channels;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Content channels: the cached list, a refresh from the server and the local follow state.
 */
public interface ChannelRepository {
    /**
     * Returned as LiveData, so callers observe it on a lifecycle rather than subscribing.
     */
    LiveData<List<ContentChannel>> observeChannels();

    /**
     * Completes or fails without delivering the channels. Callers read them through
     * observeChannels.
     */
    Completable fetchChannels();

    DataSource.Factory<Integer, ExploreChannelCardModel> createCardsFactory(String channelId);

    /**
     * Unlike setFollowing, this returns a Completable that the caller must subscribe to and that
     * reports success or failure.
     */
    Completable updateFollowing(String channelId, boolean isFollowing);

    void setFollowing(String channelId, boolean isFollowing);

    /**
     * Emits one channel or an error.
     */
    Single<ContentChannel> getChannel(String channelId);
}
