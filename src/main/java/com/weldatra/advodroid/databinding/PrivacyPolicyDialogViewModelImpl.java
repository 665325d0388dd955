/*
 * Maps the privacy dialog's three views by index and keeps only a dirty flag, because the layout
 * has no expressions: executeBindings clears the flag and touches no view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of alert_privacy: maps the layout (root), the policy text and the consent check box;
 * there are no expressions to evaluate.
 */
public class PrivacyPolicyDialogViewModelImpl extends PrivacyPolicyDialogViewModel {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root layout, is found by its tag; the text view and the check box are found
        // through these ids and land in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_privacy_textview, 1);
        sViewsWithIds.put(R.id.china_privacy_checkbox, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, which stays
     * pending until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public PrivacyPolicyDialogViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public PrivacyPolicyDialogViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (CheckBox) bindings[2]
        );
        // The root's tag is cleared after mapping, before the binding itself is stored on the
        // root.
        this.alertPrivacyLayout.setTag(null);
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
