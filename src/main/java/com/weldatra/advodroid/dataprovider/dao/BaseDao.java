package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

/**
 * Inserts shared by the DAOs; a row whose key is already stored is replaced.
 */
public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T item);

    /**
     * Implementations here write the whole list in one transaction, so a failure stores none.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<T> items);
}
