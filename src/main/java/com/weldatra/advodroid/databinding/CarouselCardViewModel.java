/*
 * Abstract data binding for layout carousel_card, whose only mapped view is the horizontal
 * RecyclerView. Its data model and click handler are set through abstract setters and read back
 * from the m-prefixed fields. inflate creates a new view, while bind wraps one that already
 * exists.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for a horizontal carousel of cards.
 */
public abstract class CarouselCardViewModel extends ViewDataBinding {
    @NonNull
    public final RecyclerView carousel;
    /**
     * Both fields stay null until the concrete setters assign them, so the getters may return
     * null.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public CarouselCardModel mData;

    public CarouselCardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView carousel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    public abstract void setData(@Nullable CarouselCardModel Data);

    @Nullable
    public CarouselCardModel getData() {
        return mData;
    }

    /**
     * Inflates carousel_card with the default binding component; with attachToRoot false, root
     * only provides layout parameters.
     */
    @NonNull
    public static CarouselCardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselCardViewModel>inflateInternal(inflater, R.layout.carousel_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from carousel_card.
     */
    public static CarouselCardViewModel bind(@NonNull View view) {
        return (CarouselCardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_card);
    }
}
