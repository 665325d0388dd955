/*
 * Binds a stats row whose root view is the count TextView itself. Setting the data variable stores
 * the card model and schedules a rebind. executeBindings then lets SubmissionStatsDataModel write
 * the count into that view at the small text size. A single boolean marks pending work instead of
 * a flag mask.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of stats_list_additional_row: a further figure, its count larger than its words.
 */
public class StatsListAdditionalRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView statsCountText;
    @Nullable
    public SubmissionStatsCardDataModel mData;

    public StatsListAdditionalRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's root is the TextView itself, so no view lookup is needed.
        statsCountText = (TextView) root;
        setRootTag(root);
    }

    private boolean mDirty = true;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            // Any assignment, null included, replaces the model and triggers a rebind.
            mData = (SubmissionStatsCardDataModel) variable;
            invalidateAll();
            return true;
        }
        // The position variable is accepted by returning true, but it is neither stored nor bound;
        // any other id returns false.
        return variableId == BR.position;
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
        // Cleared before binding, so an invalidate raised during applyCountText schedules another
        // pass; with null data the view keeps its previous text.
        mDirty = false;
        if (mData != null) {
            SubmissionStatsDataModel.applyCountText(statsCountText, mData, R.dimen.submission_stats_info_text_posts_count_small_size);
        }
    }
}
