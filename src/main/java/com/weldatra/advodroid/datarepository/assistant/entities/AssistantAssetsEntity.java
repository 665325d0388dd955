/*
 * Room table row that pairs one program id with that program's whole poll button asset list.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.weldatra.advodroid.api.model.PollButtonAsset;

import java.util.List;

/**
 * The poll button assets last stored for one program.
 */
@Entity(tableName = "assistant_assets")
public class AssistantAssetsEntity {
    /**
     * The program id is the primary key, so there is one row per program and the id must be
     * non-null.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "program_id")
    public String programId;

    /**
     * The whole list is stored in the single "data" column. Room can only do that through a type
     * converter for List<PollButtonAsset>.
     */
    @ColumnInfo(name = "data")
    public List<PollButtonAsset> assets;

    public AssistantAssetsEntity(@NonNull String programId, List<PollButtonAsset> assets) {
        this.programId = programId;
        this.assets = assets;
    }
}
