/*
 * Describes one row of the Room table assistant_commands_cache: a primary key id, a second indexed
 * _id column and the command's button model in one column. The DAO stores lists of these rows and
 * reads back only the model column.
 */
package com.weldatra.advodroid.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * One cached assistant command button, stored as a serialized model.
 */
@Entity(tableName = "assistant_commands_cache", indices = {@Index("_id")})
public class AssistantAllCommandsCached {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id;

    // Kept in the indexed _id column, separate from the primary key.
    @ColumnInfo(name = "_id")
    public String rowId;

    @ColumnInfo(name = "cached_commands_data")
    public ApiButtonModel cachedCommandsData;

    public AssistantAllCommandsCached(@NonNull String id, String rowId, ApiButtonModel cachedCommandsData) {
        this.id = id;
        this.rowId = rowId;
        this.cachedCommandsData = cachedCommandsData;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getRowId() {
        return rowId;
    }

    public ApiButtonModel getCachedCommandsData() {
        return cachedCommandsData;
    }
}
