package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.DateUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * The card of one feed item: its title, description, source and time, and its like count.
 */
public abstract class ArticleCardModel extends BaseCardModel {
    public Feed mFeedItem;

    public ArticleCardModel(Feed feedItem) {
        mFeedItem = feedItem;
    }

    @Override
    public Feed getFeed() {
        return mFeedItem;
    }

    @Override
    public String getFeedId() {
        // Expects a feed item; a card without one throws here. The adapter finds cards by this id.
        return mFeedItem.getId();
    }

    public String getTitle() {
        return mFeedItem.getTitle();
    }

    public String getDescription() {
        return mFeedItem.getDescription();
    }

    public String getSource() {
        return mFeedItem.getContentHost();
    }

    /**
     * The publication time, e.g. "7 Mar 2021".
     */
    public String getFeedTime() {
        // A blank or missing publication time gives an empty string rather than a date. Attributes
        // must be present.
        return StringUtils.isBlank(mFeedItem.getAttributes().getPublishedAt()) ? ""
                : DateUtil.formatDate(mFeedItem.getAttributes().getPublishedAt(), "d MMM yyyy");
    }

    public void setLikesCount(int likesCount) {
        // Writes into the feed item itself, so anything sharing that Feed sees the new count.
        // notifyChange refreshes the bound views.
        mFeedItem.getAttributes().getReactionCounts().setLikes(likesCount);
        notifyChange();
    }

    /**
     * The description as formatted text, cut after maxLines lines; a tap on the text goes to the
     * click listener when one is given.
     */
    public static void bindDescription(TextView textView, ArticleCardModel model, String description,
                                       View.OnClickListener onClickListener, int maxLines) {
        // A null description clears the text instead of being parsed as HTML.
        textView.setText(description == null ? null : Html.fromHtml(description));
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
    }
}
