/*
 * Puts channel access behind one object: observing the list and reading or writing single channels
 * go to the Room channel DAO, while network fetches go to RemoteChannelDataSource. Nothing here
 * moves data between the two; callers such as the repository fetch remotely and then call the save
 * methods.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataSource {

    public final ApplicationDataBase database;
    public final RemoteChannelDataSource remoteDataSource;

    @Inject
    public ChannelDataSource(final ApplicationDataBase database, final RemoteChannelDataSource remoteDataSource) {
        this.database = database;
        this.remoteDataSource = remoteDataSource;
    }

    public LiveData<List<ContentChannel>> observeChannels() {
        return this.database.channelDao().getAllChannels();
    }

    public Single<List<ContentChannel>> fetchChannels() {
        return this.remoteDataSource.fetchChannels();
    }

    public Single<ContentChannel> fetchChannel(final String channelId) {
        return this.remoteDataSource.fetchChannel(channelId);
    }

    public ContentChannel getChannel(final String channelId) {
        // A null result is treated by setFollowing as a missing channel.
        return this.database.channelDao().getChannel(channelId);
    }

    public void saveChannels(final List<ContentChannel> channels) {
        this.database.channelDao().insertAll(channels);
    }

    public void saveChannel(final ContentChannel channel) {
        // Single-channel writes go through the DAO's update call, while whole lists go through
        // insertAll.
        this.database.channelDao().update(channel);
    }
}
