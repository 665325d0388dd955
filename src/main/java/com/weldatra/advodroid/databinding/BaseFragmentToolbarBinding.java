/*
 * Binding base that exposes the included toolbar as its only view; it has no bound variables and
 * no factory methods.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the toolbar a tab fragment includes (layout base_fragment_toolbar).
 */
public abstract class BaseFragmentToolbarBinding extends ViewDataBinding {

    /**
     * Nonnull final field, set once in the constructor.
     */
    @NonNull
    public final Toolbar toolbarBase;

    public BaseFragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbarBase
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBase = toolbarBase;
    }
}
