// Stand-in for com.github.chrisbanes.photoview.PhotoView (Chris Banes' PhotoView, which no
// registry serves): the zoomable image view of the full-screen image viewer. Here a plain
// ImageView that fits the image; the app calls no PhotoView-specific member.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
