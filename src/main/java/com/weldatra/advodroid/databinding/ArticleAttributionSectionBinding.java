/*
 * Base binding of the article_attribution_section layout, with one variable: an ArticleCardModel
 * named data. setData is left abstract, so the concrete subclass decides how a new value is stored
 * and bound. getData returns the stored value, which is null until set.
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

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the source attribution section included in the cards.
 */
public abstract class ArticleAttributionSectionBinding extends ViewDataBinding {
    /**
     * Kept here so that getData works for every subclass, which fill it in setData.
     */
    public ArticleCardModel mData;

    public ArticleAttributionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable ArticleCardModel Data);

    @Nullable
    public ArticleCardModel getData() {
        return mData;
    }

    @NonNull
    public static ArticleAttributionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ArticleAttributionSectionBinding>inflateInternal(inflater, R.layout.article_attribution_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleAttributionSectionBinding bind(@NonNull View view) {
        // view must be the root of an article_attribution_section layout, since the binding is
        // looked up by that layout id.
        return (ArticleAttributionSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_attribution_section);
    }
}
