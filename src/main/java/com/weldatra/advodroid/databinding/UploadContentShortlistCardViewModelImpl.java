/*
 * Binds a card whose root is a LinearLayout wrapping one included row layout, and forwards a card
 * model into that included binding. setData registers the model for change events, marks it dirty
 * and requests a rebind. executeBindings then snapshots the dirty bits, tags the root on a full
 * refresh, pushes the model into the child binding and runs the child's pending bindings.
 * invalidateAll and hasPendingBindings also reach into the child, so both bindings refresh and
 * report pending work as one unit.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.hfic.android.googleplay.R;

public class UploadContentShortlistCardViewModelImpl extends UploadContentShortlistCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include named uploading_short_list_card whose binding lands
        // in slot 1 of the bindings array, which the second constructor casts to the child binding
        // type.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"uploading_short_list_card"}, new int[]{1}, new int[]{R.layout.uploading_short_list_card});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 child binding changed, 0x2 card model set or changed, 0x4 full refresh. The
     * initial -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public UploadContentShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public UploadContentShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (UploadContentShortListBinding) bindings[1]
            );
        this.root.setTag(null);
        setContainedBinding(this.shortListCardItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setData((UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(UploadContentShortListCardModel Data) {
        // Local field 1 observes the model, so the model's own change events arrive in
        // onFieldChange case 1.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListBinding((UploadContentShortListBinding) object, fieldId);
            case 1 :
                return onChangeCardModel((UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShortListBinding(UploadContentShortListBinding shortListCardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardModel(UploadContentShortListCardModel CardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadContentShortListCardModel data = mData;

        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setTag("UPLOAD_TAG");
        }
        // 0x6 covers both a full refresh and a new model; for example, flags 0x2 after setData
        // skip the tag but still pass the model down.
        if ((dirtyFlags & 0x6L) != 0) {
            this.shortListCardItem.setData(data);
        }
        // Runs after the child has received its data, so the child binds the new model in this
        // same pass.
        executeBindingsOn(shortListCardItem);
    }
}
