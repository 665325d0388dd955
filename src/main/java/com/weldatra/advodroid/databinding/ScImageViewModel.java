/*
 * Binds the sc_image_view layout by finding its single id-tagged view, a PhotoView, and exposing
 * it as a field. Because the layout binds no variables, the binding hooks do nothing and it never
 * reports pending work.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of sc_image_view: the full-screen image; the layout binds no variables.
 */
public class ScImageViewModel extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the index the private constructor reads the PhotoView from.
        sViewsWithIds.put(R.id.background, 1);
    }

    @NonNull
    public final PhotoView background;

    public ScImageViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, which must exceed the highest index in
        // sViewsWithIds so that index 1 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScImageViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes no observable objects, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        background = (PhotoView) bindings[1];
        setRootTag(root);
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
