/*
 * Declares the views and variables of a share-list row. The image and text views are fixed at
 * construction, and a callback and a ShareDataModel are stored by subclasses through the abstract
 * setters and read when binding and on clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public abstract class ShareListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    /**
     * ShareListRowBindingImpl reads this on each click rather than binding it.
     */
    public ActionCallback mCallback;
    public ShareDataModel mData;

    public ShareListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    public abstract void setCallback(@Nullable ActionCallback Callback);

    public abstract void setData(@Nullable ShareDataModel Data);
}
