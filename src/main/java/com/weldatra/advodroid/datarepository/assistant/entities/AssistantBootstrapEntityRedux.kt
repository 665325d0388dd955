package com.weldatra.advodroid.datarepository.assistant.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem

/**
 * One bootstrap item of a program; identifier is the item's own type as the server sent it.
 */
@Entity(tableName = "assistant_bootstrap")
class AssistantBootstrapEntityRedux(
    @ColumnInfo(name = "astb_type") var type: String?,
    @ColumnInfo(name = "data") var data: AssistantBootStrapItem,
    @ColumnInfo(name = "sort_order") var sortOrder: Int,
    @ColumnInfo(name = "program_id") var programId: String?
) {
    /**
     * Not set by the constructor: whoever saves must assign it first, because rows with equal keys
     * collide.
     */
    @PrimaryKey
    @ColumnInfo(name = "primary_key")
    var primaryKey: String = ""

    /**
     * Comes from data.type, not from the astb_type column, so the two can differ.
     */
    val identifier: String?
        get() = data.type
}
