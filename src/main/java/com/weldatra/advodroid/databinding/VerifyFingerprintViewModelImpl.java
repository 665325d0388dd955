/*
 * Binds a fingerprint-verification model to a small layout: the model's name fills the text view,
 * and the cancel button calls the model's cancel action. setData() and model field callbacks set
 * bits in mDirtyFlags, and executeBindings() clears them and refreshes the text. The cancel
 * listener and the outline setup are applied only on a full rebind, which the constructor triggers
 * through invalidateAll().
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.hfic.android.googleplay.R;

public class VerifyFingerprintViewModelImpl extends VerifyFingerprintViewModel implements OnClickListener.Listener {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray bindingViewIds;

    static {
        includedLayouts = null;
        bindingViewIds = new SparseIntArray();
        // Only the fingerprint image is found by id, in slot 4; slots 0 to 3 are views tagged in
        // the layout.
        bindingViewIds.put(R.id.fingerprintImage, 4);
    }

    // one bit per observed field, 0x4 marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener cancelClickListener;

    public VerifyFingerprintViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, bindingViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and executeBindings() treats it as covering the name
            // text, the cancel listener and the outline.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChanged((VerifyFingerprintModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setData((VerifyFingerprintModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only one listener exists (source id 1), so sourceId is not checked. A click with no model
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // data
        VerifyFingerprintModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.onCancelClick();
        }
    }

    @Override
    public void setData(VerifyFingerprintModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Id 0 (the whole object) sets 0x1 and field 54 sets 0x2, and both lead to a reread of the
     * name. Other ids return false and cause no rebind.
     */
    public final boolean onModelFieldChanged(VerifyFingerprintModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataName = null;
        VerifyFingerprintModel data = mData;

        // 0x7 covers every bit, so any pending change rereads the name. Example: field 54 gives
        // 0x2, so the name is read and set, and the block that needs 0x4 is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            // Runs only on a full rebind; it takes the outline frame and the image view, not model
            // values.
            VerifyFingerprintModel.bindFingerprintOutline(this.fingerprintoutline, this.fingerprintImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textview, dataName);
        }
    }

    /**
     * bindings[0] is the root RelativeLayout, slots 1 to 3 are the tagged outline, text and
     * button, and slot 4 is the image found by id. The 1 is the single observed local field, the
     * model.
     */
    public VerifyFingerprintViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.cancelButton.setTag(null);
        this.fingerprintoutline.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.textview.setTag(null);

        setRootTag(root);
        // listeners
        cancelClickListener = new OnClickListener(this, 1);
        // The 0x4 set here makes the first pass attach cancelClickListener, so this call must come
        // after the listener is built.
        invalidateAll();
    }
}
