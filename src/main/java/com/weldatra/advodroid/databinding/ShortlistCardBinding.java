/*
 * Declares the views and variables of a short-list card. The views are a list container, an image
 * layout, a multi-state view, a see-all label and a title icon, all fixed at construction. A
 * subclass stores a click handler and a ShortListCardModel through the abstract setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ShortlistCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dataList;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final SCMultiStateView multistate;
    @NonNull
    public final TextView seeall;
    @NonNull
    public final ImageView titleicon;
    public ShortListCardModelClickHandler mCardClickHandler;
    public ShortListCardModel mData;

    /**
     * Each view reference is stored as given, so a subclass must supply the views of the right
     * types from its mapped bindings.
     */
    public ShortlistCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataList, RelativeLayout imageLayout, SCMultiStateView multistate,
        TextView seeall, ImageView titleicon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.seeall = seeall;
        this.titleicon = titleicon;
    }

    public abstract void setCardClickHandler(@Nullable ShortListCardModelClickHandler CardClickHandler);

    public abstract void setData(@Nullable ShortListCardModel Data);
}
