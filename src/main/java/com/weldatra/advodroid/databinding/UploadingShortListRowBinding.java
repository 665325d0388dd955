/*
 * Abstract binding for one uploading short list row. It exposes the row's background image and
 * holds three variables: the row position, a click handler and the row's data model. The concrete
 * binding implements the setter of each one. getPosition and getData read the stored fields back,
 * and inflate and bind go through the default DataBindingComponent.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for one uploading content row.
 */
public abstract class UploadingShortListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    /**
     * Stays 0 until setPosition runs, so a row read before then reports position 0.
     */
    public int mPosition;
    /**
     * There is no getter for this field in this class, so callers read the public field directly.
     */
    public UploadVideoClickHandler mCardClickHandler;
    public UploadContentShortListCardDataModel mData;

    public UploadingShortListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setCardClickHandler(@Nullable UploadVideoClickHandler CardClickHandler);

    public abstract void setData(@Nullable UploadContentShortListCardDataModel Data);

    @Nullable
    public UploadContentShortListCardDataModel getData() {
        return mData;
    }

    @NonNull
    public static UploadingShortListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding for a new uploading_short_list_row view; with attachToRoot true the
        // view is also added to root.
        return ViewDataBinding.<UploadingShortListRowBinding>inflateInternal(inflater, R.layout.uploading_short_list_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UploadingShortListRowBinding bind(@NonNull View view) {
        return (UploadingShortListRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uploading_short_list_row);
    }
}
