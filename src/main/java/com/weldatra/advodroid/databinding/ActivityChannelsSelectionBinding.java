/*
 * Declares the views of a channel-selection screen (a search field, a channel list, a done button
 * and a back button) together with a slot for its view model. The constructor receives views
 * already located by a subclass and stores each one once in a final field. setViewModel is left to
 * the subclass, and mViewModel holds whatever the subclass stores there.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

public abstract class ActivityChannelsSelectionBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CoordinatorLayout bottomsheet;
    @NonNull
    public final RecyclerView channelsList;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Set by the subclass's setViewModel and null until then.
     */
    public ChannelSelectionViewModel mViewModel;

    public ActivityChannelsSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarView
            , ImageButton backButton
            , CoordinatorLayout bottomsheet
            , RecyclerView channelsList
            , View dividerView
            , Button doneButton
            , LinearLayout rootView
            , EditText searchView
            , TextView toolbarTitle
    ) {
        // The local field count tells the base class how many observable objects this binding can
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarView = appBarView;
        this.backButton = backButton;
        this.bottomsheet = bottomsheet;
        this.channelsList = channelsList;
        this.dividerView = dividerView;
        this.doneButton = doneButton;
        this.rootView = rootView;
        this.searchView = searchView;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable ChannelSelectionViewModel item);
}
