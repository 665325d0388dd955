/*
 * Concrete binding for base_fragment_container. It maps the root LinearLayout, the included
 * toolbar binding at index 1 and the container at index 2, then registers the toolbar as a
 * contained binding. Invalidation, pending checks and execution are passed on to the toolbar so
 * the two stay in step. Changes reported by the toolbar set flag bit 0x1, while invalidateAll sets
 * 0x2.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of base_fragment_container: the included toolbar binding and the fragment container;
 * no expressions of its own.
 */
public class BaseViewModelImpl extends BaseViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 3 slots: root 0, toolbar 1 and container 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar layout is included in the root (view 0) and stored at bindings index 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The container is found by id and stored at index 2.
        sViewsWithIds.put(R.id.root_container, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public BaseViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here must match the 3 slots declared above, or index 2 would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BaseViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches the included toolbar binding.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (FrameLayout) bindings[2]
        );
        // Registering the toolbar lets its changes reach this binding's onFieldChange through
        // local field 0.
        setContainedBinding(basetoolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the all-invalid flag; 0x1 is kept for toolbar change reports.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so one full rebind refreshes both bindings.
        basetoolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This returns true when either this binding or the toolbar has pending work.
        return basetoolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from the toolbar, with local field 0 and field id 0, marks bit 0x1;
        // anything else is ignored and returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's own bindings run after this one's flags are cleared.
        ViewDataBinding.executeBindingsOn(basetoolbar);
    }
}
