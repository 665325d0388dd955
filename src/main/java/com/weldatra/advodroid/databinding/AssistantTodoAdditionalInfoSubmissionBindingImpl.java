/*
 * Puts the attribution and icon URL of a BaseFullCardModelItem into a text view and an image view.
 * setData stores the model, sets bit 0x1 and asks for a rebind, and invalidateAll sets 0x2. Either
 * bit makes executeBindings copy both fields to the views. No observer is attached to the model,
 * so editing its fields in place changes nothing on screen until setData or invalidateAll runs
 * again.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantTodoAdditionalInfoSubmissionBindingImpl extends AssistantTodoAdditionalInfoSubmissionBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per variable; 0x2L requests a full rebind
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantTodoAdditionalInfoSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root layout, 1 the icon and 2 the attribution text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Replaces any pending bits with 0x2, which still satisfies the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 49 returns false, so the caller knows this layout has no such
        // variable.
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
            // Reading and clearing the bits under one lock means a setData arriving during this
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataAttribution = null;
        java.lang.String dataIconUrl = null;
        com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem data = mData;

        // With data null, both strings stay null and are still pushed to the views, which blanks
        // the text and passes a null URL.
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

    public AssistantTodoAdditionalInfoSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; onFieldChange below matches this by always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.attributes.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change notice can reach this binding.
        return false;
    }
}
