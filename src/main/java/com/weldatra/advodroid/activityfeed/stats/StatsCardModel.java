/*
 * Shows a thumbnail in the image view when the URL is non-blank, loading it center-cropped through
 * GlideLoader. Otherwise it sets the view GONE, so the view takes no layout space.
 */
package com.weldatra.advodroid.activityfeed.stats;

import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.imageloading.GlideLoader;

import org.apache.commons.lang3.StringUtils;

public class StatsCardModel {

    public static void loadCardImage(ImageView image, String thumbUrl) {
        if (StringUtils.isNotBlank(thumbUrl)) {
            image.setVisibility(View.VISIBLE);
            GlideLoader.loadString(image.getContext(), thumbUrl)
                    .centerCrop()
                    .into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
