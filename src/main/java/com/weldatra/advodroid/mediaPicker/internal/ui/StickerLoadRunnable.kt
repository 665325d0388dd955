/*
 * Fetches a sticker image by URL as a bitmap through Glide, scoped to the fragment, then places it
 * on the MotionView once the target receives it. If an entity was passed in, its bitmap is
 * replaced and it becomes selected; otherwise a new ImageEntity is built for the URL, given the
 * bitmap, and added to the view.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

/** Loads the sticker bitmap and sets it on the given entity, or adds a new entity for it to the view. */
class StickerLoadRunnable(
    private val view: MotionView,
    private val fragment: PreviewItemFragment,
    private val stickerUrl: String,
    private val imageEntity: ImageEntity?
) : Runnable {

    override fun run() {
        Glide.with(fragment)
            .asBitmap()
            .load(stickerUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageEntity?.let {
                        it.setImageBitmap(resource)
                        // The existing entity is selected again after its bitmap changes.
                        view.selectEntity(imageEntity)
                    } ?: run {
                        // The view's width and height are read when the bitmap arrives, not when
                        // the runnable was created.
                        val newEntity = ImageEntity(Layer(), view.width, view.height, stickerUrl).apply {
                            setImageBitmap(resource)
                        }

                        view.addEntity(newEntity)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // No Impl.
                }
            })
    }
}
