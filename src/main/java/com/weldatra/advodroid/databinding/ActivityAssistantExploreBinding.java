/*
 * Exposes the views of the activity_assistant_explore layout as typed final fields: the included
 * toolbar, the coordinator body and the root frame container. The static inflate and bind methods
 * both go through the default binding component. inflate creates the views from the layout, and
 * bind wraps a view already inflated from it. A concrete subclass provides the rebinding work.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the assistant explore screen: the included toolbar, the body and the fragment container.
 */
public abstract class ActivityAssistantExploreBinding extends ViewDataBinding {
    /**
     * Typed as a ToolbarBinding, so the toolbar's own views are reached through this nested
     * binding.
     */
    @NonNull
    public final ToolbarBinding basetoolbar;
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final FrameLayout rootContainer;

    public ActivityAssistantExploreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding basetoolbar
        , CoordinatorLayout body
        , FrameLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basetoolbar = basetoolbar;
        this.body = body;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static ActivityAssistantExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null for the inflated views to be attached.
        return ViewDataBinding.<ActivityAssistantExploreBinding>inflateInternal(inflater, R.layout.activity_assistant_explore, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAssistantExploreBinding bind(@NonNull View view) {
        // view must be the root of an activity_assistant_explore layout, because the binding is
        // looked up by that layout id.
        return (ActivityAssistantExploreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_assistant_explore);
    }
}
