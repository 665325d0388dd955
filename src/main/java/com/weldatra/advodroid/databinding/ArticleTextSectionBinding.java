/*
 * Binding base for the title and description section included in the cards. It carries the card
 * model and click handler as public fields, whose setters a concrete subclass implements.
 * Instances are created through inflate or bind against R.layout.article_text_section.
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
 * Base binding for the title and description section included in the cards.
 */
public abstract class ArticleTextSectionBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setData and read by getData, so it is null until setData is
     * called.
     */
    public ArticleCardModel mData;
    public BaseArticleCardClickHandler mButtonHandler;

    public ArticleTextSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ArticleTextSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates article_text_section with the default binding component; the view joins root
        // only when attachToRoot is true.
        return ViewDataBinding.<ArticleTextSectionBinding>inflateInternal(inflater, R.layout.article_text_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleTextSectionBinding bind(@NonNull View view) {
        // Casts the result of the library's bind for this layout, which expects the view to be
        // that layout's root.
        return (ArticleTextSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_text_section);
    }
}
