/*
 * Repository for content channels that serves the locally stored channel list and paged card
 * factories, and writes remote or user changes back through ChannelDataSource. fetchChannels pulls
 * the remote list and stores it, after which observers of observeChannels see the new rows.
 * updateFollowing and setFollowing edit one stored channel in place. getChannel reads a single
 * channel from the remote source rather than the local store.
 */
package com.weldatra.advodroid.datarepository.channels;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides {@link ContentChannel} data, from cache or remote source.
 */
@Singleton
public class ChannelDataRepository implements ChannelRepository {

    public final ChannelDataSource dataSource;
    public final CardsModelFactory cardsModelFactory;

    @Inject
    public ChannelDataRepository(final ChannelDataSource dataSource,
                                 final CardsModelFactory cardsModelFactory) {
        this.dataSource = dataSource;
        this.cardsModelFactory = cardsModelFactory;
    }

    @Override
    public LiveData<List<ContentChannel>> observeChannels() {
        return dataSource.observeChannels();
    }

    /** Hit backend to refresh list. */
    @Override
    public Completable fetchChannels() {
        // No scheduler is set here, so the blocking remote fetch inside cacheRemoteChannels runs
        // on whichever thread subscribes; the caller picks that thread.
        return Completable.fromAction(this::cacheRemoteChannels);
    }

    @Override
    public DataSource.Factory<Integer, ExploreChannelCardModel> createCardsFactory(final String channelId) {
        return cardsModelFactory.createExploreChannelCardsFactory(channelId);
    }

    @Override
    public Completable updateFollowing(final String channelId, final boolean isFollowing) {
        // The store edit runs on the io scheduler, and either completion or the
        // NoSuchElementException from setFollowing is delivered on the main thread.
        return Completable.fromAction(() -> applyFollowing(channelId, isFollowing))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setFollowing(final String channelId, final boolean isFollowing) {
        ContentChannel channel = dataSource.getChannel(channelId);
        if (channel == null) {
            throw new NoSuchElementException();
        }

        channel.setFollowingChannel(isFollowing);
        // The count changes by exactly one per call whatever the previous flag was: a channel with
        // 10 followers becomes 11 when following and 9 when not.
        channel.setFollowerCount(isFollowing ? channel.getFollowerCount() + 1 : channel.getFollowerCount() - 1);

        dataSource.saveChannel(channel);
    }

    @Override
    public Single<ContentChannel> getChannel(final String channelId) {
        // Only downstream work moves to io; the thread on which the request starts is left to the
        // subscriber.
        return dataSource.fetchChannel(channelId).observeOn(Schedulers.io());
    }

    private void cacheRemoteChannels() throws Exception {
        List<ContentChannel> channels = dataSource.fetchChannels().blockingGet();
        if (channels != null) {
            dataSource.saveChannels(channels);
        }
    }

    private void applyFollowing(final String channelId, final boolean isFollowing) throws Exception {
        setFollowing(channelId, isFollowing);
    }
}
