package com.weldatra.advodroid.api.model.stickers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel

/**
 * Both id and type map to the "label" JSON key, so they are read from and written to the same
 * property.
 */
class Sticker {

    @SerializedName(value = "label")
    @Expose
    var id: String = ""

    @SerializedName(value = "label")
    @Expose
    var type: String = ""

    var programId: String = ""

    var attributes: StickerAttributesModel? = null
}
