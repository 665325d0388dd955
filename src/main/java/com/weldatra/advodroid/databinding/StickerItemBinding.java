/*
 * Binds one sticker cell whose root is the thumbnail ImageView. Setting either the data or the
 * position variable stores the value and requests a rebind. executeBindings then hands the view
 * and the sticker model to StickerBinders to load the image.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.mediaPicker.BR;
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel;
import com.weldatra.advodroid.mediaPicker.stickers.utils.StickerBinders;

/**
 * Binding of sticker_item: one sticker's thumbnail in the sticker picker.
 */
public class StickerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView stickerThumbnail;
    @Nullable
    public StickerModel mData;
    public int mPosition;
    /**
     * Starts false, so nothing binds until a variable is set or invalidateAll is called.
     */
    private boolean dirty;

    public StickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        stickerThumbnail = (ImageView) root;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.data) {
            mData = (StickerModel) variable;
        } else if (variableId == BR.position) {
            // The position must be a non-null Integer because it is unboxed here.
            mPosition = (Integer) variable;
        } else {
            return false;
        }
        // Shared by both accepted ids; unknown ids have already returned false without scheduling
        // a rebind.
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Unlike the stats rows, this calls loadThumbnail even when mData is null, so
        // StickerBinders decides what a null sticker shows.
        dirty = false;
        StickerBinders.loadThumbnail(stickerThumbnail, mData);
    }
}
