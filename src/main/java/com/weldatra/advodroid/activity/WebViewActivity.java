package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base of the screens that show one web page under the toolbar. The subclass says what to load;
 * the close icon of the toolbar ends the screen through onClose.
 */
public abstract class WebViewActivity extends SuperActivity {

    public WebView webView;

    public abstract void loadContent();

    public int getWebViewId() {
        return R.id.webview;
    }

    /**
     * The layout SuperActivity sets; 1100 when the subclass sets its content view itself.
     */
    public int getRequestCode() {
        // Subclasses override this to use another layout; getLayoutResId hands the value on as the
        // screen's layout.
        return R.layout.activity_webview;
    }

    @Override
    public int getLayoutResId() {
        return getRequestCode();
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    public int getCloseIconRes() {
        return R.drawable.close;
    }

    /**
     * The host of the page's own content; null when the page has none.
     */
    public String getContentHost() {
        return null;
    }

    public WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    /**
     * JavaScript and DOM storage are on for every page. The client comes from createWebViewClient,
     * so a subclass can swap it without overriding this method.
     */
    public void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(createWebViewClient());
    }

    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: the layout is set there, and the web view and toolbar are
        // looked up in it.
        super.onCreate(savedInstanceState);
        webView = findViewById(getWebViewId());
        webView.setVisibility(View.VISIBLE);
        if (toolbar != null) {
            toolbar.setNavigationIcon(getCloseIconRes());
            toolbar.setNavigationOnClickListener(v -> onClose());
        }
        // The web view is configured before loadContent, so the first load already runs with these
        // settings and this client.
        configureWebView();
        loadContent();
    }
}
