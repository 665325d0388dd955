/*
 * Names the three edit modes: sticker, text and drawing.
 */
package com.weldatra.advodroid.mediaPicker.stickers.utils

enum class EditModeEnum {
    STICKER,
    TEXT,
    DRAW
}
