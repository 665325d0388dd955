/*
 * Binds one ResourcesCardItemModel into a card: a title, a description and a rounded icon, with
 * taps on the whole card sent to an AssistantUserActionsHandler. Setters set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose inputs changed. The model is registered in slot 0, so a whole-object notice from it
 * sets the data bit again through onFieldChange. Clicks pass through mCallback4 into
 * _internalCallbackOnClick, which reads the current handler and model at tap time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.hfic.android.googleplay.R;

public class AssistantResourceItemViewBindingImpl extends AssistantResourceItemViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per variable; 0x4L requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Root view at bindings index 0; it receives the click listener during a full rebind.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Wraps this binding as the listener with source id 1, so each click arrives in
     * _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback4;

    public AssistantResourceItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array that mapBindings fills from the layout: index 0
        // is the root, 1 the icon, 2 the title and 3 the attributes, matching the casts in the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the -1L start value and
            // the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still meets both
                // masks tested in executeBindings (0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot that gets registered, by setData; any other slot returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (49 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the tap happens, so a handler or model set after the last
        // rebind still gets the click; a null model is passed through unchanged.
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel data = mData;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onResourceClicked(data);
        }
    }

    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel Data, int fieldId) {
        // Only fieldId 0 sets the data bit; a notice for any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, because the handler is read only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel Data) {
        // Moves the slot 0 observer from the previous model to this one before storing it, so
        // notices from the old model stop dirtying this binding; null only unregisters.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataImageUrl = null;
        com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel data = mData;
        java.lang.String dataTitle = null;

        // 0x5 is the data bit 0x1 plus the full-rebind bit 0x4. With data null, all three strings
        // stay null, so the text views get null text and setImageUrl gets a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.imageUrl
                    dataImageUrl = data.imageUrl;
                    // read data.description
                    dataDescription = data.description;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.attributes, dataDescription);
            BindingAdapters.setImageUrl(this.icon, dataImageUrl, 10.0f, com.weldatra.advodroid.imageloading.RoundCornerType.ALL);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // Runs only on a full rebind: the tint and the click listener depend on no variable, so a
        // later setData (0x1 alone) skips them.
        if ((dirtyFlags & 0x4L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setTintQuantum(this.icon, getColorFromResource(this.icon, R.color.white));
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    public AssistantResourceItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on the bound views, and setRootTag then links the root view to
        // this binding.
        this.attributes.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings fills every view.
        invalidateAll();
    }
}
