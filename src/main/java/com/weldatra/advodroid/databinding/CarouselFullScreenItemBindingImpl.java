/*
 * Binds one full-screen image page. From a feed item and an Integer position it loads the chosen
 * shareable image into a PhotoView, handing the loader the progress bar too, and it passes image
 * clicks to a consumer. Setters set dirtyFlags bits and request a rebind; executeBindings reloads
 * the image when the position, data or full-invalidation bit is set. No field is observed, so a
 * change inside a feed item takes effect only through setData or invalidateAll.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

public class CarouselFullScreenItemBindingImpl extends CarouselFullScreenItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, into slot 2; the image is slot 1 and the root is
        // slot 0.
        sViewsWithIds.put(R.id.loading, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.view.View.OnClickListener mCallback2;

    public CarouselFullScreenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselFullScreenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both executeBindings masks, so a full invalidation attaches the listener
            // and reloads the image.
            dirtyFlags = 0x8L;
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
        // Always returns false, since nothing is registered for observation here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 136, 36 and 49 map to the three setters; other ids return false.
        boolean variableSet = true;
            if (136 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (36 == variableId) {
                setClickHandler((com.weldatra.advodroid.api.network.PlainConsumer) variable);
            }
            else if (49 == variableId) {
                setData((com.weldatra.advodroid.api.model.feed.Feed) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x1 is in the load mask 0xd, so a new position reloads the image.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(com.weldatra.advodroid.api.network.PlainConsumer ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is in no mask: the handler is read only when a click happens, so changing it
            // needs no view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.api.model.feed.Feed Data) {
        // No updateRegistration call here, so only calling this setter again marks the data dirty.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        java.lang.Integer position = this.mPosition;
        com.weldatra.advodroid.api.model.feed.Feed data = this.mData;
        int positionInt0 = 0;
        java.util.List<com.weldatra.advodroid.api.model.feed.ImageUrl> dataAttributesShareableImageUrls = null;
        com.weldatra.advodroid.api.model.feed.Attributes dataAttributes = null;

        // Mask 0xd covers position, data and full invalidation. A null position unboxes to 0, and
        // a null feed or null attributes leave the URL list null; loadFullScreenImage still runs
        // with that null list.
        if ((dirtyFlags & 0xdL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                positionInt0 = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read data.attributes
                dataAttributes = (data != null) ? data.getAttributes() : null;


                if (dataAttributes != null) {
                    // read data.attributes.shareableImageUrls
                    dataAttributesShareableImageUrls = dataAttributes.getShareableImageUrls();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Set only on full invalidation, because the listener reads the handler and data
                // on every click.
                this.image.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel.loadFullScreenImage(this.image, this.loading, dataAttributesShareableImageUrls, positionInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback impls
        // mClickHandler
        com.weldatra.advodroid.api.network.PlainConsumer mClickHandler = this.mClickHandler;
        // mData
        com.weldatra.advodroid.api.model.feed.Feed mData = this.mData;
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (mClickHandler) != (null);
        // The feed item is passed on even when it is null; only a missing handler drops the click.
        if (clickHandlerJavaLangObjectNull) {




            mClickHandler.accept(mData);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
