package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the menu tab (layout fragment_main_menu): its toolbar and the container of the
 * settings list.
 */
public abstract class MainMenuFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BaseFragmentToolbarBinding toolbarMenu;

    /**
     * toolbarMenu is the nested binding of the included toolbar layout, not a view. Its own views
     * are reached through it.
     */
    public MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , BaseFragmentToolbarBinding toolbarMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarMenu = toolbarMenu;
    }
}
