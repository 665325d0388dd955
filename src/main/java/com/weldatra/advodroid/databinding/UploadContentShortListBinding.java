/*
 * Abstract binding for the uploading short list card layout that keeps the card model in mData.
 * The concrete class implements setData and getData reads the stored field back, while inflate and
 * bind resolve the concrete binding through the default DataBindingComponent.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the uploading short list card included in the upload card.
 */
public abstract class UploadContentShortListBinding extends ViewDataBinding {
    /**
     * Filled by the concrete setData and returned by getData.
     */
    public UploadContentShortListCardModel mData;

    public UploadContentShortListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable UploadContentShortListCardModel Data);

    @Nullable
    public UploadContentShortListCardModel getData() {
        return mData;
    }

    @NonNull
    public static UploadContentShortListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates uploading_short_list_card and returns its binding; with attachToRoot true the
        // new view is also added to root.
        return ViewDataBinding.<UploadContentShortListBinding>inflateInternal(inflater, R.layout.uploading_short_list_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UploadContentShortListBinding bind(@NonNull View view) {
        return (UploadContentShortListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uploading_short_list_card);
    }
}
