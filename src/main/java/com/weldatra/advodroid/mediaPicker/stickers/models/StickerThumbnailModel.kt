/*
 * Gson model for a sticker thumbnail, holding only its URL.
 */
package com.weldatra.advodroid.mediaPicker.stickers.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickerThumbnailModel(
    @Expose
    @SerializedName("url")
    val url: String
)
