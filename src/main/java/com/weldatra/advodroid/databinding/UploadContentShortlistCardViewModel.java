/*
 * Abstract binding for the upload content shortlist card. It exposes the card's LinearLayout, the
 * binding of the included short list layout and the card model held in mData. The concrete class
 * implements setData and getData returns the stored field, while inflate and bind resolve the
 * concrete binding through the default DataBindingComponent.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the uploading content card, which wraps the included uploading short list.
 */
public abstract class UploadContentShortlistCardViewModel extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * A nested binding rather than a view, so the included layout's views are reached through its
     * fields and it has its own rebind cycle.
     */
    @NonNull
    public final UploadContentShortListBinding shortListCardItem;
    public UploadContentShortListCardModel mData;

    public UploadContentShortlistCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , UploadContentShortListBinding shortListCardItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Holds the LinearLayout passed in by the subclass, which is kept apart from the _root
        // view handed to the superclass.
        this.root = root;
        this.shortListCardItem = shortListCardItem;
    }

    public abstract void setData(@Nullable UploadContentShortListCardModel Data);

    @Nullable
    public UploadContentShortListCardModel getData() {
        return mData;
    }

    @NonNull
    public static UploadContentShortlistCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates upload_content_shortlist_card; with a null root the new view is left unattached
        // and has no parent layout parameters.
        return ViewDataBinding.<UploadContentShortlistCardViewModel>inflateInternal(inflater, R.layout.upload_content_shortlist_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UploadContentShortlistCardViewModel bind(@NonNull View view) {
        return (UploadContentShortlistCardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.upload_content_shortlist_card);
    }
}
