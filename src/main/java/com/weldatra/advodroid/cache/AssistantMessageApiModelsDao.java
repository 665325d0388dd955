/*
 * Writes and reads the cached assistant messages in Room, keyed by the _id column. insertAll can
 * empty the table first and inserts in one transaction. deleteById and update act on single rows
 * matched by _id, and the cached models are read through a paging data source.
 */
package com.weldatra.advodroid.cache;

import androidx.paging.PositionalDataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import java.util.List;

@Dao
public abstract class AssistantMessageApiModelsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AssistantMessageApiModelCached> assistantMessageApiModelCached);

    @Query("DELETE FROM assistant_cache WHERE _id = :id")
    public abstract void deleteById(String id);

    @Query("SELECT cached_data FROM assistant_cache")
    public abstract PositionalDataSource<AssistantMessageApiModel> getCachedMessagesDataSource();

    @Transaction
    public void insertAll(List<AssistantMessageApiModelCached> assistantMessageApiModelCached, boolean clear) {
        if (clear) {
            deleteAll();
        }
        insert(assistantMessageApiModelCached);
    }

    @Query("DELETE FROM assistant_cache")
    public abstract void deleteAll();

    /**
     * Changes only rows whose _id already exists; a message with no row is not added.
     */
    @Update
    public abstract void update(AssistantMessageApiModelCached... messageApiModelCacheds);
}
