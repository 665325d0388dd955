/*
 * Items match by id, and contents match on id and thumbnail URL, where a missing attributes object
 * or thumbnail compares as null.
 */
package com.weldatra.advodroid.mediaPicker.stickers.paging

import androidx.recyclerview.widget.DiffUtil
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

class DiffCallbackStickersModel : DiffUtil.ItemCallback<StickerModel>() {
    override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean {
        return oldItem.attributes?.thumbnail?.url == newItem.attributes?.thumbnail?.url && oldItem.id == newItem.id
    }

    /**
     * The empty list is not the adapter's sentinel payload, so bindItem still runs.
     */
    override fun getChangePayload(oldItem: StickerModel, newItem: StickerModel): Any? {
        return ArrayList<Any>()
    }
}
