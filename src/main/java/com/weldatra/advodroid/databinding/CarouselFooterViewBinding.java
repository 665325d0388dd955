/*
 * Abstract data binding for layout carousel_footer_view, which shows an error image and a promo
 * text. A single variable, the footer model, is set through the abstract setData and read back
 * from mData. inflate creates the view, and bind attaches to an existing one.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the footer at the end of a carousel.
 */
public abstract class CarouselFooterViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView promo;
    /**
     * Null until setData is called on the concrete binding; getData returns this field as it
     * stands.
     */
    public CarouselFollowingSLFooterModel mData;

    public CarouselFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView errorImage
        , TextView promo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.promo = promo;
    }

    public abstract void setData(@Nullable CarouselFollowingSLFooterModel Data);

    @Nullable
    public CarouselFollowingSLFooterModel getData() {
        return mData;
    }

    /**
     * Inflates carousel_footer_view with the default component; root is used for layout parameters
     * and is attached to only when attachToRoot is true.
     */
    @NonNull
    public static CarouselFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselFooterViewBinding>inflateInternal(inflater, R.layout.carousel_footer_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view coming from carousel_footer_view.
     */
    public static CarouselFooterViewBinding bind(@NonNull View view) {
        return (CarouselFooterViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_footer_view);
    }
}
