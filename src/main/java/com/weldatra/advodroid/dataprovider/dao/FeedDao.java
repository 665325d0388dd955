/*
 * Stores feed items in the feeds table, matched by a primary key, with columns for item id,
 * program, filter type, content channel and attributes that the queries filter, update and delete
 * by. Reads come as LiveData, lists and a paging factory.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

/**
 * The feeds table: one row per item and list (filter type or channel); the feed item id selects
 * every row of one item.
 */
@Dao
public abstract class FeedDao {
    @Query("SELECT * FROM feeds WHERE feed_item_id = :feedItemId LIMIT 1")
    public abstract LiveData<Feed> observeFeed(String feedItemId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFeeds(List<Feed> feeds);

    @Transaction
    public void insertQueryFeeds(List<Feed> feeds, String query, String tag) {
        for (Feed feed : feeds) {
            feed.setFilterType(query);
            feed.setContentChanel(tag);
        }
        insertFeeds(feeds);
    }

    /**
     * Matches on feed_item_id, so the item's row in every list is removed.
     */
    @Query("DELETE FROM feeds WHERE feed_item_id = :feedItemId")
    public abstract void deleteByChannel(String feedItemId);

    @Query("SELECT * FROM feeds WHERE feed_item_id = :feedItemId")
    public abstract List<Feed> getByChannel(String feedItemId);

    @Query("UPDATE feeds SET attributes = :attributes WHERE feed_item_id = :feedItemId")
    public abstract void updateAttributes(String attributes, String feedItemId);

    /**
     * The one query value is compared with both filter_type and content_channel, and only rows of
     * the given program are deleted.
     */
    @Query("DELETE FROM feeds WHERE (filter_type = :query OR content_channel = :query) AND program_id = :programId")
    public abstract void deleteByQuery(String query, String programId);

    @Query("DELETE FROM feeds WHERE program_id IN (:programIds)")
    public abstract void deleteByProgramIds(List<String> programIds);

    @Query("DELETE FROM feeds")
    public abstract void deleteAll();

    @Update
    public abstract void updateFeeds(List<Feed> feeds);

    @Query("SELECT * FROM feeds WHERE program_id = :programId AND content_channel = :channelId")
    public abstract DataSource.Factory<Integer, Feed> getFeedsFactory(String programId, String channelId);
}
