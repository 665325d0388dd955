/*
 * Concrete binding for base_fragment_toolbar. It maps the root toolbar, tags it and keeps a
 * dirty-flag word that only invalidateAll sets and executeBindings clears. All three flag-handling
 * methods lock on the binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_fragment_toolbar: the toolbar is the root; there are no expressions.
 */
public class BaseFragmentToolbarBindingImpl extends BaseFragmentToolbarBinding {

    /**
     * -1L has all bits set, so hasPendingBindings reports true before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BaseFragmentToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public BaseFragmentToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array from mapBindings has one slot, and index 0, the root, is the toolbar itself.
        super(bindingComponent, root, 0, (Toolbar) bindings[0]);
        this.toolbarBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists, the all-invalid bit, because the layout has no expressions.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, the rebind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
