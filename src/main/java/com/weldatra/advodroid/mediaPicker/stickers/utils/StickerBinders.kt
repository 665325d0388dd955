/*
 * Shows a sticker's thumbnail in an ImageView through Glide, fitted inside the view, or a
 * placeholder drawable when the model, its attributes, thumbnail or url is null.
 */
package com.weldatra.advodroid.mediaPicker.stickers.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

object StickerBinders {
    @JvmStatic
    fun loadThumbnail(view: ImageView, model: StickerModel?) {
        val placeholder = R.drawable.ic_image_not_supported
        val url = model?.attributes?.thumbnail?.url;
        if (url != null) {
            // Cancelling the old request and blanking the view stops a reused view from showing
            // the previous image while the new url loads.
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
            Glide.with(view).load(url)
                .transform(CenterInside())
                .placeholder(placeholder)
                .into(view)
        } else {
            Glide.with(view).load(placeholder).transform(CenterInside()).into(view)
        }
    }
}
