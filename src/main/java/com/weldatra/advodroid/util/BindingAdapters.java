package com.weldatra.advodroid.util;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.imageloading.RoundCornerType;

/**
 * Static binding adapters the data-bound layouts call.
 */
public class BindingAdapters {

    /**
     * Shows the view when visible is true, otherwise removes it from the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setIconURL(ImageView imageView, String url) {
        // Glide ties the load to the view; a later load into the same view replaces this one.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads the image with its corners rounded by radius dp; ALL rounds the four corners.
     */
    public static void setImageUrl(ImageView imageView, String url, float radius, RoundCornerType type) {
        // Converts dp to pixels, truncating. For example, 8 dp at density 2.0 gives 16 px.
        int radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                imageView.getResources().getDisplayMetrics());
        Glide.with(imageView).load(url).transform(new RoundedCorners(radiusPx)).into(imageView);
    }

    public static void setTintQuantum(ImageView imageView, int color) {
        // One color for every state of the view.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }
}
