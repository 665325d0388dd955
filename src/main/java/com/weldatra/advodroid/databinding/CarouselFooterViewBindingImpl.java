/*
 * Binds a footer row whose root view forwards clicks to the bound footer model. The only rebind
 * work is attaching one prebuilt click listener on a full invalidation. The model is read when a
 * click happens, so swapping it takes effect without a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

public class CarouselFooterViewBindingImpl extends CarouselFooterViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id: error_image goes into slot 1 and promo into slot 2, the two slots the
        // constructor passes up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.promo, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with this object as its Listener and source id 1, then
     * attached to the root in executeBindings.
     */
    public final android.view.View.OnClickListener mCallback1;

    public CarouselFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so the listener is attached only on a
            // full invalidation.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterModelChanged((com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel) object, fieldId);
        }
        return false;
    }
    public final boolean onFooterModelChanged(com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel CarouselFollowingSLFooterModel, int fieldId) {
        // A model change sets 0x1, which no step reads; it only leaves work pending until the next
        // pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 49 is accepted; every other id returns false.
            if (49 == variableId) {
                setData((com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel Data) {
        // Slot 0 follows the new model, and that model's fieldId 0 changes come back through
        // onFooterModelChanged.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Attaching once is enough, because the listener looks up mData on every click.
        if ((dirtyFlags & 0x2L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback impls
        // mData
        com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel mData = this.mData;
        boolean dataJavaLangObjectNull = false;



        // sourceId is not consulted. mData is read once into a local, and the click is dropped
        // when no model is bound.
        dataJavaLangObjectNull = (mData) != (null);
        if (dataJavaLangObjectNull) {




            mData.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
