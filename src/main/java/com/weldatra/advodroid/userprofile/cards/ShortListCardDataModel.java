/*
 * Wraps one Feed for a short list row and carries the list type and an action string alongside it.
 * The two static binders load the feed's background image through GlideLoader and render the
 * description as HTML. Both binders accept a null model.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;

/**
 * One row of a profile short list: a feed item with its image, title and description.
 */
public class ShortListCardDataModel extends BaseObservable {
    public final Feed mFeedItem;
    public final ApplicationConstants.ShortListType mShortListType;
    public final String mAction;

    public ShortListCardDataModel(Feed feedItem, ApplicationConstants.ShortListType shortListType, String action) {
        mFeedItem = feedItem;
        mShortListType = shortListType;
        mAction = action;
    }

    public String getTitle() {
        return mFeedItem.getTitle();
    }

    public String getDescription() {
        return mFeedItem.getDescription();
    }

    public static void loadBackgroundImage(ImageView imageView, ShortListCardDataModel model) {
        if (model != null) {
            // A null model loads nothing and leaves the image view as it is.
            GlideLoader.loadIntoView(imageView.getContext(), model.mFeedItem.getBackgroundImageUri(), imageView);
        }
    }

    public static void bindDescription(TextView textView, ShortListCardDataModel model) {
        String description = model == null ? null : model.getDescription();
        // A null model or a null description clears the text. Otherwise the description's HTML
        // markup is rendered as styled text.
        textView.setText(description == null ? null : Html.fromHtml(description));
    }
}
