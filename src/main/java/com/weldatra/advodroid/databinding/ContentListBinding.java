/*
 * Binding of content_list that uses mapBindings to locate its three views by index. The root is
 * the refresh container at index 0, and sViewsWithIds places the multi-state view at 1 and the
 * list at 2. All the binding overrides are empty or return false, so the object only gives typed
 * access to those views. inflate builds it directly from a freshly inflated layout.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of content_list: the pull-to-refresh container, the multi-state view and the list; the
 * layout binds no variables.
 */
public class ContentListBinding extends ViewDataBinding {
    /**
     * Maps view ids to indices of the bindings array; the root needs no entry because mapBindings
     * always puts it at index 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_list_multistate, 1);
        sViewsWithIds.put(R.id.content_list, 2);
    }

    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final SCMultiStateView contentListMultistate;
    @NonNull
    public final RecyclerView contentList;

    public ContentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, which has to cover the highest index in
        // sViewsWithIds (2) plus one; no included layouts, so null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the index plan above; changing the layout's root or ids without
        // updating sViewsWithIds breaks them.
        swipeContainer = (SwipeRefreshLayout) bindings[0];
        contentListMultistate = (SCMultiStateView) bindings[1];
        contentList = (RecyclerView) bindings[2];
        setRootTag(root);
    }

    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates without attaching to root and uses a null binding component, so root only
        // supplies layout parameters.
        return new ContentListBinding(null, inflater.inflate(R.layout.content_list, root, false));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
