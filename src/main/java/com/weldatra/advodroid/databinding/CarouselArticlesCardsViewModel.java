/*
 * Abstract data binding for layout carousel_articles_cards. It holds the pager with its tab
 * indicator, the item counter, the card frame and text area, and the bindings of the three
 * included sections. Layout variables come in through the abstract setters, which the concrete
 * binding implements. The getters only return the m-prefixed fields, so they show whatever those
 * setters store there. Instances come from inflate, which inflates a new layout, or from bind,
 * which attaches to a view already inflated from that layout.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.customviews.MeasuredViewPager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the article carousel card: pager, indicator, counter and the three included sections.
 */
public abstract class CarouselArticlesCardsViewModel extends ViewDataBinding {
    /**
     * The included sections are exposed as their own bindings, so their inner views are reached
     * through attribution, bottomactionbar and bubbletextlayout rather than as fields here.
     */
    @NonNull
    public final ArticleAttributionSectionBinding attribution;
    @NonNull
    public final ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    @NonNull
    public final FrameLayout cardBase;
    @NonNull
    public final LinearLayout cardText;
    @NonNull
    public final TextView itemsCounter;
    @NonNull
    public final TabLayout sliderIndicator;
    @NonNull
    public final MeasuredViewPager viewPager;
    /**
     * A plain int, so getPosition returns 0 until a concrete setter stores another value.
     */
    public int mPosition;
    public BaseArticleCardClickHandler mButtonHandler;
    public ScBottomActionBar mBottomBarData;
    public CarouselArticleCardModel mData;
    public SCActionClickHandler mBottomBarButtonHandler;

    /**
     * Called by the concrete binding with views it has already located; _localFieldCount is the
     * number of observable slots the base class reserves for change tracking.
     */
    public CarouselArticlesCardsViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ArticleAttributionSectionBinding attribution
        , ScActionLayoutBinding bottomactionbar
        , ArticleBubbleTextSectionBinding bubbletextlayout
        , FrameLayout cardBase
        , LinearLayout cardText
        , TextView itemsCounter
        , TabLayout sliderIndicator
        , MeasuredViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        this.bottomactionbar = bottomactionbar;
        this.bubbletextlayout = bubbletextlayout;
        this.cardBase = cardBase;
        this.cardText = cardText;
        this.itemsCounter = itemsCounter;
        this.sliderIndicator = sliderIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    public abstract void setBottomBarData(@Nullable ScBottomActionBar BottomBarData);

    @Nullable
    public ScBottomActionBar getBottomBarData() {
        return mBottomBarData;
    }

    public abstract void setData(@Nullable CarouselArticleCardModel Data);

    @Nullable
    public CarouselArticleCardModel getData() {
        return mData;
    }

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);

    @Nullable
    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    /**
     * Inflates carousel_articles_cards with the default binding component; when attachToRoot is
     * false, root only supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static CarouselArticlesCardsViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselArticlesCardsViewModel>inflateInternal(inflater, R.layout.carousel_articles_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view inflated from carousel_articles_cards; the cast holds only if
     * the view really comes from that layout.
     */
    public static CarouselArticlesCardsViewModel bind(@NonNull View view) {
        return (CarouselArticlesCardsViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_articles_cards);
    }
}
