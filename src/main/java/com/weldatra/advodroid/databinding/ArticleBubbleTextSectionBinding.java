/*
 * Binding base for the bubble text section layout. It holds the card model and the click handler
 * as public fields and leaves their setters to a concrete subclass. Callers get an instance from
 * inflate or bind, both tied to R.layout.article_bubble_text_section, and then assign values
 * through the setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the bubble text section included in the carousel card.
 */
public abstract class ArticleBubbleTextSectionBinding extends ViewDataBinding {
    /**
     * Only the subclass's setData writes this field, so it stays null until setData runs; getData
     * just returns it.
     */
    public ArticleCardModel mData;
    public BaseArticleCardClickHandler mButtonHandler;

    public ArticleBubbleTextSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable ArticleCardModel Data);

    @Nullable
    public ArticleCardModel getData() {
        return mData;
    }

    public abstract void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler);

    @Nullable
    public BaseArticleCardClickHandler getButtonHandler() {
        return mButtonHandler;
    }

    @NonNull
    public static ArticleBubbleTextSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout with the default binding component; when
        // attachToRoot is true the new view is also added to root.
        return ViewDataBinding.<ArticleBubbleTextSectionBinding>inflateInternal(inflater, R.layout.article_bubble_text_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleBubbleTextSectionBinding bind(@NonNull View view) {
        // The library's bind result is cast to this type; the view is expected to be the root of
        // this same layout.
        return (ArticleBubbleTextSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_bubble_text_section);
    }
}
