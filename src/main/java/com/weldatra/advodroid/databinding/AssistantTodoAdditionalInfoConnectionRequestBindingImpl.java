/*
 * Shows a BaseFullCardModelItem's attribution text and icon URL in a text view and an image view.
 * The model is the only input: setData sets bit 0x1 and requests a rebind. executeBindings copies
 * both fields to the views whenever that bit or the full-rebind bit 0x2 is pending. The model is
 * not observed, so changing its fields in place shows up only after another setData or
 * invalidateAll.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantTodoAdditionalInfoConnectionRequestBindingImpl extends AssistantTodoAdditionalInfoConnectionRequestBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per variable; 0x2L requests a full rebind
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantTodoAdditionalInfoConnectionRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root, 1 the icon and 2 the attribution text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Besides 0x1 and 0x2, the -1L start value also counts as pending until the first pass
        // clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAttribution = null;
        java.lang.String dataIconUrl = null;
        com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem data = mData;

        // 0x3 covers setData (0x1) and invalidateAll (0x2). With data null, the text view gets
        // null text and setIconURL gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.attribution
                    dataAttribution = data.attribution;
                    // read data.iconUrl
                    dataIconUrl = data.iconUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.attributes, dataAttribution);
            BindingAdapters.setIconURL(this.icon, dataIconUrl);
        }
    }

    public AssistantTodoAdditionalInfoConnectionRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.attributes.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass fills both views.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change notices, so no field change can request a rebind.
        return false;
    }
}
