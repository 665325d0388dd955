/*
 * Abstract binding for fragment_feed that only holds typed references to the four views; the
 * concrete binding passes them in.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

/**
 * Base binding of a feed list (layout fragment_feed): the multi-state root, the pull-to-refresh
 * container, the list and its empty text.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView feed;
    @NonNull
    public final TextView feedEmptyView;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The views arrive already located by the subclass, which maps them by index before calling
     * this constructor.
     */
    public FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView feed
            , TextView feedEmptyView
            , SCMultiStateView multiState
            , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feed = feed;
        this.feedEmptyView = feedEmptyView;
        this.multiState = multiState;
        this.swipeContainer = swipeContainer;
    }
}
