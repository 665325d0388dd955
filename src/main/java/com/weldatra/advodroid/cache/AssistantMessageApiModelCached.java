/*
 * Describes one row of the Room table assistant_cache: the message's id in the _id column, which
 * is both primary key and indexed, and the message model in cached_data. The messages DAO inserts,
 * updates and deletes these rows by that id.
 */
package com.weldatra.advodroid.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

/**
 * One cached assistant message, stored as a serialized model under its id.
 */
@Entity(tableName = "assistant_cache", indices = {@Index("_id")})
public class AssistantMessageApiModelCached {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    public String id;

    @ColumnInfo(name = "cached_data")
    public AssistantMessageApiModel cachedData;

    public AssistantMessageApiModelCached(@NonNull String id, AssistantMessageApiModel cachedData) {
        this.id = id;
        this.cachedData = cachedData;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public AssistantMessageApiModel getCachedData() {
        return cachedData;
    }
}
