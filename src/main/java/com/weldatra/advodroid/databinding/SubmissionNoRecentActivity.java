/*
 * Wraps a single TextView root and fills it with the summary text of a SubmissionStatsDataModel.
 * Setting the model or invalidating marks the binding dirty and requests a rebind; executeBindings
 * then clears the flag and copies the text.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

/**
 * Binding of submission_no_recent_activity: the summary line shown when only program figures exist.
 */
public class SubmissionNoRecentActivity extends ViewDataBinding {
    @NonNull
    public final TextView summaryText;
    @Nullable
    public SubmissionStatsDataModel mStatsDataModel;
    /**
     * Starts true so the binding counts as pending from construction, even before a model is set.
     */
    private boolean mDirty = true;

    public SubmissionNoRecentActivity(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root itself is the text view, so this cast fails if the layout's root is any
        // other view type.
        summaryText = (TextView) root;
        setRootTag(root);
    }

    public void setStatsDataModel(@Nullable SubmissionStatsDataModel statsDataModel) {
        mStatsDataModel = statsDataModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The model reaches this binding only through setStatsDataModel, so variable setting by id
        // reports false for every id.
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // With no model the text keeps whatever it last showed, while the dirty flag is still
        // cleared above.
        if (mStatsDataModel != null) {
            summaryText.setText(mStatsDataModel.getSummaryText());
        }
    }
}
