/*
 * Reads and writes the cached assistant commands in Room. insertAll runs in one transaction and
 * can empty the table first, so a full refresh replaces the old rows as one change. Reads return
 * only the stored button models: as LiveData for the whole list and as a Single for one id.
 */
package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class AssistantAllCommandsModelDao {
    /**
     * A row whose id already exists overwrites the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<AssistantAllCommandsCached> assistantAllCommandsCached);

    @Query("SELECT cached_commands_data FROM assistant_commands_cache")
    public abstract LiveData<List<ApiButtonModel>> getAllCommands();

    @Query("SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =:id")
    public abstract Single<ApiButtonModel> getCommandById(String id);

    @Transaction
    public void insertAll(List<AssistantAllCommandsCached> assistantAllCommandsCached, boolean clear) {
        if (clear) {
            deleteAll();
        }
        insert(assistantAllCommandsCached);
    }

    @Query("DELETE FROM assistant_commands_cache")
    public abstract void deleteAll();
}
