/*
 * Declares the views of the bottom action bar and its two variables, the bar data and the click
 * handler, for cards that include sc_action_layout. The setters are abstract, so the subclass
 * controls dirty flags and rebinds, and the getters return the stored fields. inflate and bind
 * produce a binding through the default binding component.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the bottom action bar included in the cards.
 */
public abstract class ScActionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton acknowledgeButton;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final ImageView commentsIcon;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final TextView likesCount;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView publicationState;
    @NonNull
    public final ImageView share;
    @NonNull
    public final ImageView translate;
    /**
     * Bar data that the views are drawn from; getBottomBarData reads it back.
     */
    public ScBottomActionBar mBottomBarData;
    /**
     * Receives the bar's button clicks; getBottomBarButtonHandler reads it back.
     */
    public SCActionClickHandler mBottomBarButtonHandler;

    public ScActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton acknowledgeButton
        , ImageView bookmark
        , TextView commentCount
        , ImageView commentsIcon
        , LikeButton likeButton
        , TextView likesCount
        , ImageView more
        , TextView publicationState
        , ImageView share
        , ImageView translate
    ) {
        // The ten views are passed in already resolved and simply stored; the local field count
        // tells the base class how many observables it may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.acknowledgeButton = acknowledgeButton;
        this.bookmark = bookmark;
        this.commentCount = commentCount;
        this.commentsIcon = commentsIcon;
        this.likeButton = likeButton;
        this.likesCount = likesCount;
        this.more = more;
        this.publicationState = publicationState;
        this.share = share;
        this.translate = translate;
    }

    /**
     * Implementations must store the value in mBottomBarData, because that field is what the
     * getter returns.
     */
    public abstract void setBottomBarData(@Nullable ScBottomActionBar BottomBarData);

    @Nullable
    public ScBottomActionBar getBottomBarData() {
        return mBottomBarData;
    }

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);

    @Nullable
    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    @NonNull
    public static ScActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is the optional parent; with attachToRoot false, the caller adds the returned root
        // view itself.
        return ViewDataBinding.<ScActionLayoutBinding>inflateInternal(inflater, R.layout.sc_action_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScActionLayoutBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from sc_action_layout.
        return (ScActionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sc_action_layout);
    }
}
