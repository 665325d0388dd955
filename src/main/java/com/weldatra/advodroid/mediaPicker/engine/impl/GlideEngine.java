/*
 * Loads an image URI into a view as a square thumbnail. Glide scales it to resize by resize
 * pixels, for example 200 by 200, and crops the middle to fill that square.
 */
package com.weldatra.advodroid.mediaPicker.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's thumbnails with Glide.
 */
public class GlideEngine {

    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }
}
