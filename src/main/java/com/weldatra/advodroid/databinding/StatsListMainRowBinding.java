/*
 * Binds the main stats row. mapBindings finds the titled count view and the description text by
 * id. Setting the data variable stores the card model and schedules a rebind, and executeBindings
 * copies the model's count as text and its description into those two views. A single boolean
 * marks pending work, and the position variable is accepted but ignored.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of stats_list_main_row: the first, large figure of the submission statistics.
 */
public class StatsListMainRowBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are the indices the private constructor reads.
        sViewsWithIds.put(R.id.submissin_stats_icon, 1);
        sViewsWithIds.put(R.id.stats_description, 2);
    }

    @NonNull
    public final TitledTextView submissinStatsIcon;
    @NonNull
    public final TextView statsDescription;
    @Nullable
    public SubmissionStatsCardDataModel mData;

    public StatsListMainRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StatsListMainRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        submissinStatsIcon = (TitledTextView) bindings[1];
        statsDescription = (TextView) bindings[2];
        setRootTag(root);
    }

    private boolean mDirty = true;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            mData = (SubmissionStatsCardDataModel) variable;
            // Any assignment, including the same or a null model, marks the row dirty and requests
            // a rebind.
            invalidateAll();
            return true;
        }
        // Returns true for position so it counts as handled, though nothing stores it; any other
        // id returns false.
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
        // Cleared first, so a change made while binding schedules a further pass.
        mDirty = false;
        if (mData != null) {
            // String.valueOf turns the count into text, so a count of 12 shows as "12"; with null
            // data both views keep their previous text.
            submissinStatsIcon.setText(String.valueOf(mData.getCount()));
            statsDescription.setText(mData.getDescription());
        }
    }
}
