/*
 * Binds a services card: title text, an icon resource, a multi-state view and a list of entries,
 * all read from a ServicesCardModel whose fields are ObservableField or ObservableInt values. The
 * card model itself is not observed. Instead, executeBindings registers each of its four
 * observable fields in slots 0 to 3, so a change to one field sets only its bit and refreshes only
 * the views it feeds. Fetcher, action handler and data are plain variables with their own bits,
 * and each setter sets its bit and requests a rebind. executeBindings takes and clears the bits,
 * reads the values, and then calls each adapter whose mask matches.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.hfic.android.googleplay.R;

public class AssistantServicesCardBindingImpl extends AssistantServicesCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // see_all has no binding expression; it is found by id into slot 5 and handed to the
        // superclass as a TextView.
        sViewsWithIds.put(R.id.see_all, 5);
    }
    // one bit per observable field and variable; 0x80L requests a full rebind
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 is the root, 1 the icon, 2 the title, 3 the multi-state view, 4 the entry
        // list container and 5 see_all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone meets every mask in executeBindings, because each of those masks
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is title, 1
        // viewState, 2 itemsCount and 3 iconResId.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIconResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setFetcher((com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper) variable);
        }
        else if (1 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (49 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ServicesCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final boolean onChangeIconResId(androidx.databinding.ObservableInt IconResId, int fieldId) {
        // Only fieldId 0 sets the icon bit 0x8; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemsCount(androidx.databinding.ObservableInt ItemsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewState(androidx.databinding.ObservableInt ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // 0x20 falls only inside mask 0xe4, so a new handler rebinds only the entry list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.ServicesCardModel Data) {
        // There is no updateRegistration here. The inner observables are re-registered in
        // executeBindings instead, and every field mask there includes 0x40.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setFetcher(com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper Fetcher) {
        this.mFetcher = Fetcher;
        synchronized(this) {
            // 0x10 is tested only by mask 0xd0, so a new fetcher redoes only the empty view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper fetcher = mFetcher;
        androidx.databinding.ObservableInt itemsCount = null;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        java.lang.String titleGet = null;
        int viewStateGet = 0;
        com.weldatra.advodroid.assistantredux.models.ServicesCardModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        int iconResIdGet = 0;
        androidx.databinding.ObservableInt viewState = null;
        androidx.databinding.ObservableInt iconResId = null;
        int itemsCountGet = 0;

        // Each field mask combines its own bit with the data bit 0x40 and the full bit 0x80; for
        // example, title needs 0x1, 0x40 or 0x80, which gives 0xc1.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (data != null) {
                    // read data.title
                    title = data.title;
                }
                // Registers the current title in slot 0, even when it is null, which drops any
                // listener left on the title of an earlier model; with null data, titleGet stays
                // null.
                updateRegistration(0, title);
                if (title != null) {
                    // read data.title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (data != null) {
                    // read data.viewState
                    viewState = data.viewState;
                }
                updateRegistration(1, viewState);
                if (viewState != null) {
                    // read data.viewState.get()
                    viewStateGet = viewState.get();
                }
            }
            // itemsCount is read even when only the handler (0x20) changed, because bindEarnPoints
            // below needs both values.
            if ((dirtyFlags & 0xe4L) != 0) {
                if (data != null) {
                    // read data.itemsCount
                    itemsCount = data.itemsCount;
                }
                updateRegistration(2, itemsCount);
                if (itemsCount != null) {
                    // read data.itemsCount.get()
                    itemsCountGet = itemsCount.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (data != null) {
                    // read data.iconResId
                    iconResId = data.iconResId;
                }
                updateRegistration(3, iconResId);
                if (iconResId != null) {
                    // read data.iconResId.get()
                    iconResIdGet = iconResId.get();
                }
            }
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            // The count arrives as 0 when the model or its itemsCount field is null.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindEarnPoints(this.dataList, data, itemsCountGet, actionHandler);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // iconResIdGet stays 0 when there is no model or field, and that 0 is passed straight
            // to setImageResource.
            this.icon.setImageResource(iconResIdGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.multiState.setViewState(viewStateGet);
        }
        // Mask 0xd0 covers the fetcher, the data and a full rebind; either argument may be null.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindEmptyView(this.multiState, data, fetcher);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }

    public AssistantServicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.dataList.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets 0x80 so that the first pass registers all four fields and binds every view.
        invalidateAll();
    }
}
