package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;

/**
 * The card of a video: its still image with a play button, or a progress spinner while the video
 * loads.
 */
public class VideoCardModel extends ArticleCardModel {
    public boolean mShowLoading;

    public VideoCardModel(Feed feedItem) {
        super(feedItem);
    }

    /**
     * The text over the still, the video's title.
     */
    public String getVideoOverlayText() {
        return getTitle();
    }

    public boolean isShowLoading() {
        return mShowLoading;
    }

    /**
     * The spinner and the play button are never visible together: showLoading picks exactly one.
     */
    public static void bindLoadingState(ProgressBar loading, ImageView background, ImageView play,
                                        VideoCardModel model, boolean showLoading) {
        loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        play.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        // Without a model the background image is left as it was.
        if (model != null) {
            GlideLoader.loadIntoView(background.getContext(), model.mFeedItem.getBackgroundImageUri(), background);
        }
    }
}
