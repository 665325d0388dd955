/*
 * Binding base for one assistant resource row. It exposes the icon view and two text views as
 * final fields and holds the row model and an action handler as public fields. Their setters are
 * abstract, so a concrete subclass decides how the values reach the views. Instances come from
 * inflate or bind against R.layout.assistant_resource_item_view.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for one assistant resource row: icon, title and attributes.
 */
public abstract class AssistantResourceItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView attributes;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Both bound values start as null and change only through the subclass's setters; the getters
     * return them unchanged.
     */
    public AssistantUserActionsHandler mActionHandler;
    public ResourcesCardItemModel mData;

    public AssistantResourceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attributes
        , ImageView icon
        , TextView title
    ) {
        // The three views arrive already resolved and are stored as given; the local field count
        // is passed to the library unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.attributes = attributes;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Abstract: the effect of setting the handler on the views depends entirely on the subclass.
     */
    public abstract void setActionHandler(@Nullable AssistantUserActionsHandler ActionHandler);

    @Nullable
    public AssistantUserActionsHandler getActionHandler() {
        return mActionHandler;
    }

    public abstract void setData(@Nullable ResourcesCardItemModel Data);

    @Nullable
    public ResourcesCardItemModel getData() {
        return mData;
    }

    @NonNull
    public static AssistantResourceItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates assistant_resource_item_view with the default binding component; attachToRoot
        // decides whether root receives the view.
        return ViewDataBinding.<AssistantResourceItemViewBinding>inflateInternal(inflater, R.layout.assistant_resource_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantResourceItemViewBinding bind(@NonNull View view) {
        // Casts the library's bind result for this layout; the view is expected to be its root.
        return (AssistantResourceItemViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assistant_resource_item_view);
    }
}
