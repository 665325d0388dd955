/*
 * Concrete binding of fragment_feed. mapBindings finds the four views by index, and the
 * constructor hands them to the base class. The layout has no expressions, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets the flag and executeBindings clears it,
 * and nothing else changes it.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of fragment_feed: maps the multi-state root, the refresh container, the list and the
 * empty text; there are no expressions to evaluate.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root, the multi-state view, is always index 0 and needs no entry; the ids here take
        // indices 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 1);
        sViewsWithIds.put(R.id.feed, 2);
        sViewsWithIds.put(R.id.feed_empty_view, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings is true even before invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so multiState is the layout's top-level view, with
        // swipeContainer, feed and feedEmptyView at 1, 2 and 3.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (SCMultiStateView) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
        );
        // Clears the marker tag on the root after mapping.
        this.multiState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so executing only resets the flag, and hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
