/*
 * Binds an activity layout whose bound content is an included toolbar. The static tables tell
 * mapBindings where each view lands in a four-slot array: slot 1 includes the toolbar layout as
 * slot 2, and the view with id root_container goes to slot 3. Dirty bit 0x2 marks a full rebind
 * and 0x1 a change reported by the toolbar. executeBindings clears both and only forwards pending
 * work to the toolbar.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

public class ActivityAssistantExploreBindingImpl extends ActivityAssistantExploreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
    }

    @NonNull
    public final LinearLayout rootContainer;
    public long mDirtyFlags = -1L;

    public ActivityAssistantExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once to fill the four-slot array, then passes it to the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityAssistantExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[3]
        );
        // Makes this binding the parent of the included toolbar binding.
        this.setContainedBinding(basetoolbar);
        // Clears the marker tag that mapBindings used to locate the view.
        this.body.setTag(null);
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (basetoolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a full rebind replaces any bits already set. The
            // toolbar is invalidated as well.
            mDirtyFlags = 0x2L;
        }
        basetoolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar binding.
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks the toolbar dirty. Other ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.basetoolbar);
    }

}
