/*
 * Lets a caller ask an object which EditModeEnum mode is active.
 */
package com.weldatra.advodroid.mediaPicker.stickers.utils

interface EditModeProvider {
    fun getEditMode(): EditModeEnum;
}
