/*
 * Abstract data binding for layout carousel_header_card, which declares no variables and maps no
 * views. It only offers inflate and bind, so callers get the root view through the base class.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the carousel header; it has no bound views.
 */
public abstract class CarouselHeaderCardBinding extends ViewDataBinding {

    /**
     * With no views to hold, the constructor only passes its arguments to the base class.
     */
    public CarouselHeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates carousel_header_card with the default component; attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static CarouselHeaderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselHeaderCardBinding>inflateInternal(inflater, R.layout.carousel_header_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarouselHeaderCardBinding bind(@NonNull View view) {
        return (CarouselHeaderCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_header_card);
    }
}
