/*
 * Abstract binding for the video card layout. It exposes the card's own views, namely the
 * background, overlay, play icon, progress bar and a text view, plus three nested bindings for the
 * included attribution, text and bottom action bar sections. Five variables sit in public fields:
 * the position, the card model, the bottom bar data and two click handlers, one for the card and
 * one for the bottom bar. Each has an abstract setter that the concrete binding implements and a
 * getter here that returns the stored field.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the video card with its attribution, text and bottom action bar sections.
 */
public abstract class VideoCardViewModel extends ViewDataBinding {
    /**
     * A binding rather than a view, so the included section's views are reached through its own
     * fields.
     */
    @NonNull
    public final ArticleAttributionSectionBinding attribution;
    @NonNull
    public final ImageView backgroundVideoCard;
    @NonNull
    public final ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final ArticleTextSectionBinding cardtextsection;
    @NonNull
    public final ImageView imageoverlay;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ImageView play;
    @NonNull
    public final TextView textView;
    /**
     * Stays 0 until setPosition runs.
     */
    public int mPosition;
    /**
     * Handler for the card itself, kept apart from mBottomBarButtonHandler, which is the one typed
     * for the action bar.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    /**
     * Held separately from mData, so the bottom bar can be given data without replacing the card
     * model.
     */
    public ScBottomActionBar mBottomBarData;
    public VideoCardModel mData;
    public SCActionClickHandler mBottomBarButtonHandler;

    /**
     * ImageView appears three times, as backgroundVideoCard, imageoverlay and play, so passing
     * them in another order still compiles but wires the wrong views.
     */
    public VideoCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ArticleAttributionSectionBinding attribution
        , ImageView backgroundVideoCard
        , ScActionLayoutBinding bottomactionbar
        , ArticleTextSectionBinding cardtextsection
        , ImageView imageoverlay
        , ProgressBar loading
        , ImageView play
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        this.backgroundVideoCard = backgroundVideoCard;
        this.bottomactionbar = bottomactionbar;
        this.cardtextsection = cardtextsection;
        this.imageoverlay = imageoverlay;
        this.loading = loading;
        this.play = play;
        this.textView = textView;
    }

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

    public abstract void setData(@Nullable VideoCardModel Data);

    @Nullable
    public VideoCardModel getData() {
        return mData;
    }

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);

    @Nullable
    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    @NonNull
    public static VideoCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates video_card; the nested section bindings are created as part of the same call.
        return ViewDataBinding.<VideoCardViewModel>inflateInternal(inflater, R.layout.video_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VideoCardViewModel bind(@NonNull View view) {
        return (VideoCardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_card);
    }
}
