/*
 * Shows the stickers in a paged four-column grid and returns the chosen sticker's image URL to the
 * caller. onCreate hands the stickers handler of the current selection to a StickersLoadingManager
 * tied to this activity's lifecycle, then pushes each paged list it publishes into the adapter.
 * selectSticker sets the result that PreviewItemFragment reads under EXTRA_STICKER_URL and
 * finishes the activity.
 */
package com.weldatra.advodroid.mediaPicker.stickers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.databinding.StickerItemBinding
import com.weldatra.advodroid.mediaPicker.BR
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.SelectionCreator
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import com.weldatra.advodroid.mediaPicker.stickers.paging.BaseDataBoundPagingAdapter
import com.weldatra.advodroid.mediaPicker.stickers.paging.DataBoundViewHolder
import com.weldatra.advodroid.mediaPicker.stickers.paging.DiffCallbackStickersModel
import com.weldatra.advodroid.mediaPicker.stickers.paging.ItemsLoadListener
import com.weldatra.advodroid.mediaPicker.stickers.paging.StickersLoadingManager

/**
 * The sticker picker: a grid of the program's stickers, paged from the selection's stickers
 * provider; a tapped sticker's image URL is the result.
 */
class StickerSelectActivity : AppCompatActivity(), ItemsLoadListener<PagedList<StickerModel>> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_select)
        val adapter = StickersBindAdapter(this)
        findViewById<RecyclerView>(R.id.stickers_list)!!.apply {
            layoutManager = GridLayoutManager(this@StickerSelectActivity, 4)
            this.adapter = adapter
        }
        val loadingManager = StickersLoadingManager(SelectionCreator.current().stickersHandler, this)
        // Registered as an observer so the manager follows this activity's lifecycle events.
        lifecycle.addObserver(loadingManager)
        // When the manager has no paged list nothing is observed and the grid stays empty;
        // otherwise each new list is handed to the adapter through submitList.
        loadingManager.pagedList?.observe(this, Observer { adapter.submitList(it) })
    }

    class StickersBindAdapter(val activity: StickerSelectActivity) :
        BaseDataBoundPagingAdapter<StickerModel, StickerItemBinding>(DiffCallbackStickersModel()) {

        override fun bindItem(holder: DataBoundViewHolder<StickerItemBinding>, position: Int, payloads: List<Any>) {
            holder.binding.setVariable(BR.data, getItem(position))
            holder.binding.setVariable(BR.position, position)
            // A new listener is set on each bind, so a recycled cell answers with its current
            // position.
            holder.binding.root.setOnClickListener(StickerItemClickListener(this, position))
        }

        override fun getViewTypeForPosition(position: Int): Int {
            // The layout id doubles as the view type, so every cell uses sticker_item.
            return R.layout.sticker_item
        }

        fun getItemAt(position: Int): StickerModel? {
            return getItem(position)
        }
    }

    companion object {
        const val EXTRA_STICKER_URL = "extra_sticker_url"

        /** Ends the picker with the sticker's image URL; a sticker without an image is not taken. */
        fun selectSticker(activity: Activity, sticker: StickerModel?) {
            // Without a sticker or URL no result is set and the picker stays open.
            val url = sticker?.attributes?.thumbnail?.url ?: return
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_STICKER_URL, url))
            activity.finish()
        }
    }
}
