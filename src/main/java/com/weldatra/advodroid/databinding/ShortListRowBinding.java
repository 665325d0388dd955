/*
 * Abstract binding for one short_list_row that exposes the row's background and locked-content
 * images. It keeps three variables: a click handler, a data model and a position. The getters read
 * the fields directly, while the setters are left to a subclass that performs the binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for one row of a short list card.
 */
public abstract class ShortListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView lockedContent;
    /**
     * These three fields back the getters below and hold meaningful values only after the matching
     * setter has run; the handler and model default to null.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public ShortListCardDataModel mData;
    public int mPosition;

    public ShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , ImageView lockedContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.lockedContent = lockedContent;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    public abstract void setData(@Nullable ShortListCardDataModel Data);

    @Nullable
    public ShortListCardDataModel getData() {
        return mData;
    }

    /**
     * Position is a primitive int, so unlike the other two variables it is never null and starts
     * at 0.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ShortListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent as root lets the row take that parent's layout params even when
        // attachToRoot is false.
        return ViewDataBinding.<ShortListRowBinding>inflateInternal(inflater, R.layout.short_list_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShortListRowBinding bind(@NonNull View view) {
        return (ShortListRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.short_list_row);
    }
}
