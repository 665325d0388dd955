/*
 * Concrete binding for the shortlist card that maps the layout's views into the parent class and
 * stores a card click handler and a ShortListCardModel. A dirty-flag bitmask lets executeBindings
 * redo only the work a change calls for. Setting data marks 0x2 and schedules a rebind that fills
 * the rows and title from the model. The constructor's invalidateAll marks 0x4, which does that
 * work and also installs the see-all click listener. Setting the click handler only stores it,
 * because the listener reads the handler when clicked.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShortlistCardBindingImpl extends ShortlistCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 1 to 5 are the views passed to the parent constructor in that order; slots 0 and 6
        // have no id entry, so mapBindings fills them from the views' binding tags.
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.data_list, 1);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.image_layout, 2);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.multistate, 3);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.seeall, 4);
        sViewsWithIds.put(com.weldatra.hfic.android.googleplay.R.id.titleicon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ShortlistCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the rows, the title and the see-all
        // listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both masks tested
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 49 are the click handler and data variables; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (28 == variableId) {
            setCardClickHandler((com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler) variable);
        }
        else if (49 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and requests no rebind, because the see-all listener reads
     * mCardClickHandler at click time, so a new handler works without rebinding.
     */
    public void setCardClickHandler(@Nullable com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
    }
    public void setData(@Nullable com.weldatra.advodroid.userprofile.cards.ShortListCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flags are set under the same lock executeBindings uses to read and clear them, so a
            // flag set during a pass is not lost; requestRebind then schedules the update.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags in one step, so a setData that arrives during this
            // pass sets fresh flags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs for a data change (0x2) or a full invalidate (0x4); mData may be null here and is
        // passed to bindRows and bindTitle as is.
        if ((dirtyFlags & 0x6L) != 0) {
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.bindRows(this.dataList, mData);
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.bindTitle(this.mboundView6, mData);
        }
        // Only a full invalidate installs the listener, so it is not recreated on every data
        // change; the null checks make clicks do nothing until both variables are set.
        if ((dirtyFlags & 0x4L) != 0) {
            // The handler and model are read at click time.
            this.seeall.setOnClickListener(v -> {
                if (mCardClickHandler != null && mData != null) {
                    mCardClickHandler.onCardClick(v, mData);
                }
            });
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardClickHandler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
