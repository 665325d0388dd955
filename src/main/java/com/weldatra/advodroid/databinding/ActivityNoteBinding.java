/*
 * Holds final references to a note screen's views, including the included bottom action bar
 * binding, and three variables: bottom bar data, the feed item and a click handler. The subclass
 * locates the views, fills these fields through the constructor and implements the three setters,
 * which store a value and schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class ActivityNoteBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final View divider;
    @NonNull
    public final CardView noteCard;
    @NonNull
    public final AppCompatTextView noteContent;
    @NonNull
    public final AppCompatTextView noteContentTitle;
    /**
     * These three fields are null until their setters run.
     */
    public ScBottomActionBar mBottomBarData;
    public Feed mData;
    public SCActionClickHandler mBottomBarButtonHandler;

    public ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , ScActionLayoutBinding bottomactionbar
            , View divider
            , CardView noteCard
            , AppCompatTextView noteContent
            , AppCompatTextView noteContentTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomactionbar = bottomactionbar;
        this.divider = divider;
        this.noteCard = noteCard;
        this.noteContent = noteContent;
        this.noteContentTitle = noteContentTitle;
    }

    public abstract void setBottomBarData(@Nullable ScBottomActionBar item);

    public abstract void setData(@Nullable Feed item);

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler item);
}
