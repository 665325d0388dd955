/*
 * Wraps an included short-list card binding and passes this binding's data model and click handler
 * down to it. Setters and change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings passes only the changed values to the child and then runs the child's pending
 * bindings at once, so the card updates in the same pass as its parent.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.hfic.android.googleplay.R;

public class ProfileShortlistCardViewModelImpl extends ProfileShortlistCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes one layout, short_list_card, whose binding is placed
        // in slot 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"short_list_card"}, new int[] {1}, new int[] {R.layout.short_list_card});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 the included card's own change, 0x2 data, 0x4 click handler, 0x8 full refresh. -1
     * marks all bits until invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1;

    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observable slots: slot 0 is reported for the included card and slot 1 for the data
        // model.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ShortlistCardBinding) bindings[1]
            );
        this.root.setTag(null);
        // Registers the child so that its changes come back through onFieldChange on slot 0.
        setContainedBinding(this.shortListCardItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // A full refresh is passed on to the included card so that it also rebinds everything.
        shortListCardItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if either it or the included card still has bindings to
        // run.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setData((ShortListCardModel) variable);
        }
        else if (139 == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ShortListCardModel Data) {
        // Slot 1 holds the card model, so its changes reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in the child (slot 0) sets 0x1, but executeBindings reads no value for that bit
        // and simply runs the child again.
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShortListCardItem(ShortlistCardBinding ShortListCardItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeData(ShortListCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShortListCardModel data = mData;
        UserProfileClickHandler profileClickHandler = mProfileClickHandler;
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is data changed or full refresh; a null model is passed on as null.
            this.shortListCardItem.setData(data);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is handler changed or full refresh.
            this.shortListCardItem.setCardClickHandler(profileClickHandler);
        }
        // Runs the child's bindings now rather than waiting for its own scheduled pass, even when
        // no bit above was set.
        ViewDataBinding.executeBindingsOn(this.shortListCardItem);
    }
}
