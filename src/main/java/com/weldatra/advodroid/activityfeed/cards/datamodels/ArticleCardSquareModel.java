/*
 * An article message card that adds a static avatar binder. A non-blank source avatar URL is
 * loaded through GlideLoader; anything else shows the default avatar.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.widget.ImageView;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * An article card with a square image.
 */
public class ArticleCardSquareModel extends ArticleMessageModel {

    public ArticleCardSquareModel(Feed feedItem) {
        super(feedItem);
    }

    /**
     * The source's avatar, or the default avatar when it has none.
     */
    public static void bindAvatar(ImageView imageView, Feed feed) {
        // A null feed skips the lookup and falls through to the default image.
        AvatarInfo avatar = feed == null ? null : feed.getAttributes().getSourceAvatarInfo();
        if (avatar != null && StringUtils.isNotBlank(avatar.getUrl())) {
            GlideLoader.loadIntoView(imageView.getContext(), avatar.getUrl(), imageView);
        } else {
            // Setting the default also replaces any image left over from an earlier bind of a
            // reused view.
            imageView.setImageResource(R.drawable.default_avatar);
        }
    }
}
