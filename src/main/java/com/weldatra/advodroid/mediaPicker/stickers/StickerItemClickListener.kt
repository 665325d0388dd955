/*
 * Forwards a tap on a sticker row to StickerSelectActivity.selectSticker, with the adapter's
 * activity and the item at the position fixed at construction.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import android.view.View

internal class StickerItemClickListener(
    private val bindAdapter: StickerSelectActivity.StickersBindAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        StickerSelectActivity.selectSticker(
            bindAdapter.activity,
            bindAdapter.getItemAt(position)
        )
    }
}
