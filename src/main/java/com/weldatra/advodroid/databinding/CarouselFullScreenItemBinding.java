/*
 * Abstract data binding for layout carousel_full_screen_item: a zoomable PhotoView with a
 * ProgressBar shown while the image loads. It takes three variables, position, click handler and
 * feed item, through abstract setters, and its getters read the stored fields. inflate and bind
 * create or attach the binding through the default component.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.PlainConsumer;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for one full screen carousel image with its loading indicator.
 */
public abstract class CarouselFullScreenItemBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView image;
    @NonNull
    public final ProgressBar loading;
    /**
     * A boxed Integer, unlike the int used for position in the article carousel binding, so
     * getPosition returns null when no position has been set.
     */
    public Integer mPosition;
    /**
     * There is no getter for the click handler, so callers read this field directly.
     */
    public PlainConsumer mClickHandler;
    public Feed mData;

    public CarouselFullScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView image
        , ProgressBar loading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.loading = loading;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setClickHandler(@Nullable PlainConsumer ClickHandler);

    public abstract void setData(@Nullable Feed Data);

    @Nullable
    public Feed getData() {
        return mData;
    }

    /**
     * Inflates carousel_full_screen_item; attachToRoot decides whether the new view is added to
     * root or root only lends its layout parameters.
     */
    @NonNull
    public static CarouselFullScreenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselFullScreenItemBinding>inflateInternal(inflater, R.layout.carousel_full_screen_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarouselFullScreenItemBinding bind(@NonNull View view) {
        return (CarouselFullScreenItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_full_screen_item);
    }
}
