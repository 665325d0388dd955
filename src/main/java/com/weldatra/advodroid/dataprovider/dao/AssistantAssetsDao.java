/*
 * Stores poll button assets under a program id and reads or deletes them by that id; saving a row
 * whose key is already stored replaces it.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantAssetsEntity;

@Dao
public abstract class AssistantAssetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(AssistantAssetsEntity entity);

    /**
     * Returns null when no row has the given program id.
     */
    @Query("SELECT * FROM assistant_assets WHERE program_id = :programId")
    public abstract AssistantAssetsEntity getAssets(String programId);

    @Query("DELETE FROM assistant_assets WHERE program_id = :programId")
    public abstract void delete(String programId);
}
