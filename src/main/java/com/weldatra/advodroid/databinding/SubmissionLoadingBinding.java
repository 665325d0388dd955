/*
 * Binds the submission_loading layout without writing anything into it: it keeps an optional stats
 * model, reports no pending work and executes nothing, so the layout shows exactly as inflated.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

/**
 * Binding of submission_loading: the progress shown while the statistics load.
 */
public class SubmissionLoadingBinding extends ViewDataBinding {
    @Nullable
    public SubmissionStatsDataModel mStatsDataModel;

    public SubmissionLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public void setStatsDataModel(@Nullable SubmissionStatsDataModel statsDataModel) {
        // Only stores the model; no rebind follows, and executeBindings never reads it.
        mStatsDataModel = statsDataModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The stats model is set only through setStatsDataModel; every variable id returns false
        // here.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind even though no work is ever pending and executeBindings is empty, so
        // the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
