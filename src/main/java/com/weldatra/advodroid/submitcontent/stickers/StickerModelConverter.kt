/*
 * Converts between the API Sticker entity and the picker's StickerModel in both directions, one
 * list at a time, keeping input order.
 */
package com.weldatra.advodroid.submitcontent.stickers

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.stickers.Sticker
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

object StickerModelConverter {
    fun convertToModels(stickers: List<Sticker>): List<StickerModel> {
        val models = mutableListOf<StickerModel>()
        // The result can be shorter than the input: three stickers with one lacking attributes
        // yield two models.
        for (sticker in stickers) {
            // Stickers without attributes are skipped
            sticker.attributes?.let {
                val model =
                    StickerModel(sticker.id, sticker.type, it)
                models.add(model)
            }
        }
        return models
    }

    fun convertToStickers(stickers: List<StickerModel>): List<Sticker> {
        val result = mutableListOf<Sticker>()
        for (sticker in stickers) {
            val (id, type, modelAttributes) = sticker
            val value = Sticker().apply {
                this.id = id
                this.type = type
                // The app state key is read at conversion time, and it is the same key
                // StickersHandler queries by when reading stickers back.
                programId = StateManager.getAppStateKey()
                attributes = modelAttributes
            }
            result.add(value)
        }
        return result
    }
}
