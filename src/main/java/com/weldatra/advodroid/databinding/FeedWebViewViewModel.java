package com.weldatra.advodroid.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

/**
 * Base binding of the article screen (layout activity_feed_webview): the article web view, the
 * web view of the welcome video, the extra bottom area and the included action bar.
 */
public abstract class FeedWebViewViewModel extends ViewDataBinding {

    /**
     * bottomactionbar is the binding of the included layout, not a view. The variables reach it
     * only through that binding.
     */
    @NonNull
    public final ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final WebView specialWebView;
    @NonNull
    public final View webBottomExtra;
    @NonNull
    public final NestedWebView webview;
    /** The action bar data and its click handler are the layout variables. */
    public ScBottomActionBar mActionBar;
    public SCActionClickHandler mClickHandler;

    public FeedWebViewViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , ScActionLayoutBinding bottomactionbar
            , WebView specialWebView
            , View webBottomExtra
            , NestedWebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomactionbar = bottomactionbar;
        this.specialWebView = specialWebView;
        this.webBottomExtra = webBottomExtra;
        this.webview = webview;
    }

    /**
     * There are no getters; the subclass records each value and passes it to the included action
     * bar on the next rebind.
     */
    public abstract void setActionBar(@Nullable ScBottomActionBar actionBar);

    public abstract void setClickHandler(@Nullable SCActionClickHandler clickHandler);
}
