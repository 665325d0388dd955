/*
 * Binding base for a screen with a toolbar above a fragment container. It exposes the toolbar as a
 * nested ToolbarBinding and the container as a FrameLayout, both set once in the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a screen that holds one fragment under a toolbar (layout base_fragment_container).
 */
public abstract class BaseViewModel extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding basetoolbar;
    @NonNull
    public final FrameLayout rootContainer;

    public BaseViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding basetoolbar
            , FrameLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basetoolbar = basetoolbar;
        this.rootContainer = rootContainer;
    }
}
