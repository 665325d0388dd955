/*
 * Reads content channels as observable, single and paged results and updates stored channels;
 * inserts come from BaseDao.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.List;

/**
 * The content_channels table; ApplicationDataBase hands it out as channelDao() and
 * contentChannelDao().
 */
@Dao
public abstract class ContentChannelDao implements BaseDao<ContentChannel> {
    @Query("SELECT * FROM content_channels")
    public abstract LiveData<List<ContentChannel>> getAllChannels();

    @Query("SELECT * FROM content_channels WHERE id = :channelId")
    public abstract ContentChannel getChannel(String channelId);

    /**
     * Pages through every channel except the one whose id is given; with ids a, b, c and channelId
     * b, the pages hold a and c.
     */
    @Query("SELECT * FROM content_channels WHERE id != :channelId")
    public abstract DataSource.Factory<Integer, ContentChannel> getChannelsExcept(String channelId);

    /**
     * Changes only a row whose id is already stored; a channel not yet stored is not added.
     */
    @Update
    public abstract void update(ContentChannel channel);

    @Update
    public abstract void updateChannels(ContentChannel... channels);
}
