/*
 * Binds one ChannelSelectionModel to a section row: a root LinearLayout holding a TextView named
 * section, whose text comes from the model's section name resource id. A dirty-flag word records
 * pending work. Bit 0x1 is set when the model is replaced or reports a change, and bit 0x2 when
 * everything is invalidated. setModel and invalidateAll raise a bit and request a rebind.
 * executeBindings later clears the flags and writes the text if either bit was set.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChannelSelectionSectionBindingImpl extends ItemChannelSelectionSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout mboundView0;

    public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root layout and index 1 the section TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemChannelSelectionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is declared, slot 0, and setModel registers the model into it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.section.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes the text even before a model arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int index, Object localFieldObj, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeModel((com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; a change reported under any other id is ignored and
     * returns false.
     */
    public final boolean onChangeModel(ChannelSelectionModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 49 is the binding variable id of the model
        if (49 == variableId) {
            setModel((com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ChannelSelectionModel Model) {
        // Registering in slot 0 routes the model's change callbacks through onFieldChange to
        // onChangeModel.
        updateRegistration(0, Model);
        this.mData = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a change raised during binding sets a fresh
        // bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSectionNameResId = 0;
        ChannelSelectionModel model = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.sectionNameResId
                    modelSectionNameResId = model.getSectionNameResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.section.setText(modelSectionNameResId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
