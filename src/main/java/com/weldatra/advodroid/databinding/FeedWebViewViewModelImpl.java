/*
 * Concrete binding of activity_feed_webview. It maps five entries: the root LinearLayout, the two
 * web views, the bottom area and the included action bar binding. The two setters store their
 * value, set a dirty bit and request a rebind. executeBindings then forwards only the changed
 * values to the child binding and runs that child's bindings at once. invalidateAll and
 * hasPendingBindings also cover the child, so a full invalidation or a check for pending work
 * reaches the action bar too.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of activity_feed_webview: maps the web views and the bottom area, and hands the action
 * bar data and its click handler to the included action bar.
 */
public class FeedWebViewViewModelImpl extends FeedWebViewViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 5 to match the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The action bar layout is included in the bottom area (view 3), at bindings index 4.
        sIncludes.setIncludes(3, new String[]{"sc_action_layout"}, new int[]{4}, new int[]{R.layout.sc_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.specialWebView, 2);
        sViewsWithIds.put(R.id.web_bottom_extra, 3);
    }

    /**
     * The root LinearLayout, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    public final LinearLayout mboundView0;
    // 0x1 action bar, 0x2 click handler, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public FeedWebViewViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array length: root at 0, views 1 to 3 from sViewsWithIds, and the
        // include at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeedWebViewViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ScActionLayoutBinding) bindings[4]
                , (WebView) bindings[2]
                , (View) bindings[3]
                , (NestedWebView) bindings[1]
        );
        // Registers the action bar binding as a child so its lifecycle follows this one.
        setContainedBinding(bottomactionbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full rebind bit and also invalidates the child, so the
        // first executeBindings pushes both values.
        invalidateAll();
    }

    @Override
    public void setActionBar(@Nullable ScBottomActionBar actionBar) {
        this.mActionBar = actionBar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SCActionClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind refreshes the action bar's own views and
        // not only the values passed to it.
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the child has any.
        return bottomactionbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the action bar and click handler can only be set through
        // setActionBar and setClickHandler.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 picks up the action bar bit or a full rebind. For example, after only setActionBar
        // the flags are 0x1: 0x1 & 0x5 is nonzero, so the data is pushed, while 0x1 & 0x6 is 0, so
        // the handler is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            bottomactionbar.setBottomBarData(mActionBar);
        }
        // 0x6 picks up the click handler bit or a full rebind; after invalidateAll (0x4) both this
        // test and the one above pass.
        if ((dirtyFlags & 0x6L) != 0) {
            bottomactionbar.setBottomBarButtonHandler(mClickHandler);
        }
        // Runs the child's pending bindings right away, so the action bar's views are updated in
        // the same pass as this binding.
        ViewDataBinding.executeBindingsOn(bottomactionbar);
    }
}
