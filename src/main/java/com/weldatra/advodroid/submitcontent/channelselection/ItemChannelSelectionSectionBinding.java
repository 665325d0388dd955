package com.weldatra.advodroid.submitcontent.channelselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for a channel picker section header.
 */
public abstract class ItemChannelSelectionSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView section;
    public ChannelSelectionModel mData;

    public ItemChannelSelectionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView section
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.section = section;
    }

    public abstract void setModel(@Nullable ChannelSelectionModel Model);

    @NonNull
    public static ItemChannelSelectionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_channel_selection_category with the default binding component.
        return ViewDataBinding.<ItemChannelSelectionSectionBinding>inflateInternal(inflater, R.layout.item_channel_selection_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChannelSelectionSectionBinding bind(@NonNull View view) {
        // The view must come from item_channel_selection_category, because the result is cast to
        // this type.
        return (ItemChannelSelectionSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_channel_selection_category);
    }
}
