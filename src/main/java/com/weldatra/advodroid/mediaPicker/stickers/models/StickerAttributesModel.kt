/*
 * Gson model for a sticker's attributes object, where each JSON key matches its property name;
 * thumbnail is the only property declared nullable.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickerAttributesModel(

    @Expose
    @SerializedName("identifier")
    val identifier: String,

    @Expose
    @SerializedName("scope")
    val scope: String,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("thumbnail")
    val thumbnail: StickerThumbnailModel?
)
