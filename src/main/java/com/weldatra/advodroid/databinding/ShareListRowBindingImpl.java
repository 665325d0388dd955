/*
 * Binds one share-list row to a ShareDataModel and an ActionCallback. setData registers the model
 * as the observed object and sets bit 0x1, setCallback sets 0x2, and invalidateAll sets 0x4.
 * executeBindings then attaches click listeners and lets ShareDataModel.bindShareItem fill the
 * text and image. A click on either view hands the current model to the callback.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public class ShareListRowBindingImpl extends ShareListRowBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view in the three bindings slots is located through its layout
        // tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ShareListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, held in this class, and slots 1 and 2 go to the base as
        // image and text.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // The two listener ids are the sourceId values in _internalCallbackOnClick, and both
        // branches behave the same.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests, so everything is rebound once.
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
        // Returns false for ids other than 27 and 49 so the caller knows the row has no such
        // variable.
        boolean variableSet = true;
        // 27: the "callback" variable, 49: the "data" variable
        if (27 == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (49 == variableId) {
            setData((ShareDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ShareDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ShareDataModel Data, int fieldId) {
        // Only field id 0, the whole-object change, triggers a rebind. A change to any other field
        // of the model returns false and leaves the row as bound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable ActionCallback Callback) {
        this.mCallback = Callback;
        // Bit 0x2 is tested by no block in executeBindings. With flags 0x2, both 0x2 & 0x4 and 0x2
        // & 0x5 are 0, so the pass does nothing, and the new callback takes effect because clicks
        // read mCallback directly.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ShareDataModel Data) {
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
            // Takes and clears the flags under the lock so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareDataModel data = mData;

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on full invalidation, since they are final and never
            // change after construction.
            this.image.setOnClickListener(mCallback1);
            this.text.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a new model or a full invalidation, and data may be null here and is passed
            // on as is.
            ShareDataModel.bindShareItem(this.text, this.image, data);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ActionCallback callback = mCallback;
                ShareDataModel data = mData;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // The model is passed even when null, and only a missing callback drops the
                    // click.
                    callback.onAction(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ActionCallback callback = mCallback;
                ShareDataModel data = mData;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onAction(data);
                }
                break;
            }
        }
    }

    // bit mask of bindings waiting to be re-run; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;

}
