package com.weldatra.advodroid.api.model.stickers

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel

/**
 * A sticker as stored for a program; id and type carry the JSON keys of StickerModel.
 */
@Entity(tableName = "assistant_stickers")
class Sticker {

    @PrimaryKey
    @SerializedName(value = "id")
    @Expose
    var id: String = ""

    @SerializedName(value = "type")
    @Expose
    var type: String = ""

    @ColumnInfo(name = "program_id")
    var programId: String = ""

    var attributes: StickerAttributesModel? = null
}
