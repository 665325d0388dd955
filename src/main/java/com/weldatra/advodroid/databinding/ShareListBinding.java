/*
 * Abstract binding for the share_list layout that holds its RecyclerView and label and declares no
 * variables. Its static inflate and bind let the data binding library build the concrete subclass
 * through the default component.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the share target list and its label.
 */
public abstract class ShareListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView shareList;
    @NonNull
    public final TextView textShare;

    public ShareListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shareList
        , TextView textShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
        this.textShare = textShare;
    }

    @NonNull
    public static ShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates share_list and returns its binding; with attachToRoot true the view is also
        // added to root.
        return ViewDataBinding.<ShareListBinding>inflateInternal(inflater, R.layout.share_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareListBinding bind(@NonNull View view) {
        // Binds an already inflated share_list view; the cast relies on the view's layout matching
        // this class.
        return (ShareListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_list);
    }
}
