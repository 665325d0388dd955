/*
 * Hand-written binding where the root view itself is the CheckBox. setVariable stores the channel
 * model or the listener and schedules a rebind through invalidateAll. executeBindings copies the
 * channel name, the checked state and the enabled state into the box. No observable slots are
 * used, so later changes inside the model show only after another setVariable or invalidateAll.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionListener;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel;

/**
 * Binding of channel_selection_item: a channel of the channel picker, ticked when chosen and
 * greyed when it cannot be combined with the chosen ones; a tap goes to the listener.
 */
public class ChannelSelectionItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox channelCheckbox;
    @Nullable
    public ChannelSelectionModel mData;
    @Nullable
    public ChannelSelectionListener mListener;

    public ChannelSelectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout's root is not a CheckBox.
        channelCheckbox = (CheckBox) root;
        // The listener reads mListener and mData when the click happens and does nothing unless
        // both are set.
        channelCheckbox.setOnClickListener(v -> {
            if (mListener != null && mData != null) {
                mListener.onChannelSelected(mData);
            }
        });
        setRootTag(root);
    }

    private boolean mDirty = true;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            mData = (ChannelSelectionModel) variable;
        } else if (variableId == BR.listener) {
            mListener = (ChannelSelectionListener) variable;
        } else {
            // Ids other than data and listener are refused without scheduling a rebind.
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with a local field count of 0, no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // When the model or its channel is null, the checkbox keeps its previous text and state.
        if (mData != null && mData.getChannel() != null) {
            channelCheckbox.setText(mData.getChannel().getName());
            channelCheckbox.setChecked(mData.isChecked());
            channelCheckbox.setEnabled(mData.getEnabled());
        }
    }
}
