/*
 * Concrete binding for activity_main_bottom_nav. It maps the root CoordinatorLayout, the view
 * pager and the bottom bar by their ids and keeps a one-bit dirty flag with no expressions behind
 * it. The constructor tags the root and invalidates everything. Each rebind only clears the flag,
 * under the same lock used by invalidateAll and hasPendingBindings.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of activity_main_bottom_nav: maps the body (root), the pager and the bottom bar; there
 * are no expressions to evaluate.
 */
public class BottomNavigationActivityViewModelImpl extends BottomNavigationActivityViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager goes to slot 1 and the bottom bar to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    public long mDirtyFlags = -1L;

    public BottomNavigationActivityViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, pager and bottom bar, matching the indices registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BottomNavigationActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor expects body, bottom bar and pager in that order, so index 2 is
        // passed before index 1.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (AHBottomNavigation) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single flag because the layout binds nothing; invalidation only requests
            // a rebind.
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
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; the pass only leaves the flags at zero.
            mDirtyFlags = 0;
        }
    }
}
