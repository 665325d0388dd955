/*
 * Binding base for the message-style article card layout. It exposes the card's views as final
 * fields, including two nested bindings: one for the attribution section and one for the bottom
 * action bar. It also keeps five bound values as public fields. A subclass implements the five
 * setters and so decides how each value reaches the views, while the getters here only return the
 * fields. Instances come from inflate or bind against R.layout.article_message_card.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the message-style article card with its attribution section and bottom action bar.
 */
public abstract class ArticleMessageCardViewModel extends ViewDataBinding {
    @NonNull
    public final TextView articleSource;
    /**
     * This is a nested binding rather than a plain view, so its own variables are set through that
     * binding's setters.
     */
    @NonNull
    public final ArticleAttributionSectionBinding attribution;
    /**
     * Nested binding of the included bottom action bar layout, reachable for direct access to its
     * views and setters.
     */
    @NonNull
    public final ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final BubbleLayout bubbleMessageCard;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView feedTime;
    @NonNull
    public final LinearLayout layoutUserMessageCard;
    @NonNull
    public final ImageView lockedContent;
    @NonNull
    public final ImageView sourceDot;
    @NonNull
    public final View topbar;
    @NonNull
    public final ImageView userAvatar;
    /**
     * As a plain int it reads 0 until a subclass's setPosition writes it; the object fields below
     * start as null.
     */
    public int mPosition;
    public BaseArticleCardClickHandler mButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public ArticleMessageModel mData;
    public SCActionClickHandler mBottomBarButtonHandler;

    public ArticleMessageCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , TextView articleSource
        , ArticleAttributionSectionBinding attribution
        , ScActionLayoutBinding bottomactionbar
        , BubbleLayout bubbleMessageCard
        , TextView cardTitle
        , TextView descriptionText
        , TextView feedTime
        , LinearLayout layoutUserMessageCard
        , ImageView lockedContent
        , ImageView sourceDot
        , View topbar
        , ImageView userAvatar
    ) {
        // Every view argument is stored exactly as passed in, and super receives the count of
        // observable fields the subclass may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.articleSource = articleSource;
        this.attribution = attribution;
        this.bottomactionbar = bottomactionbar;
        this.bubbleMessageCard = bubbleMessageCard;
        this.cardTitle = cardTitle;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.layoutUserMessageCard = layoutUserMessageCard;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
        this.topbar = topbar;
        this.userAvatar = userAvatar;
    }

    /**
     * This setter is abstract, like the other four below; only the subclass decides whether
     * writing a value also schedules a rebind.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    public abstract void setBottomBarData(@Nullable ScBottomActionBar BottomBarData);

    @Nullable
    public ScBottomActionBar getBottomBarData() {
        return mBottomBarData;
    }

    public abstract void setData(@Nullable ArticleMessageModel Data);

    @Nullable
    public ArticleMessageModel getData() {
        return mData;
    }

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);

    @Nullable
    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    @NonNull
    public static ArticleMessageCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates article_message_card with the default binding component, and adds the view to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ArticleMessageCardViewModel>inflateInternal(inflater, R.layout.article_message_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleMessageCardViewModel bind(@NonNull View view) {
        // Casts the library's bind result; the view is expected to be the root of
        // article_message_card.
        return (ArticleMessageCardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_message_card);
    }
}
