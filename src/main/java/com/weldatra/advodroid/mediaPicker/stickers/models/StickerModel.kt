/*
 * Gson model for one sticker record: its id, its type, and an attributes object that may be
 * absent.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickerModel(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("type")
    val type: String,

    @Expose
    @SerializedName("attributes")
    val attributes: StickerAttributesModel?
)
