package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling: each scroll step with the new and previous offsets, and
 * reaching the bottom of the page.
 */
public class NestedWebView extends WebView {

    public interface NestedOverScrollCallback {
        void onOverScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrolledToEnd();
    }

    private NestedOverScrollCallback nestedOverScrollCallback;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedOverScrollCallback(NestedOverScrollCallback callback) {
        this.nestedOverScrollCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a callback, scrolling is not reported.
        if (nestedOverScrollCallback != null) {
            nestedOverScrollCallback.onOverScrolled(l, t, oldl, oldt);
            // The page end is reached when the visible bottom meets the scaled content height.
            if (t + getHeight() >= getContentHeight() * getScale()) {
                // For example, content 1000 high at scale 2 is 2000 px. An 800 px view reaches
                // this from scroll offset 1200, and every further step there calls it again.
                nestedOverScrollCallback.onScrolledToEnd();
            }
        }
    }
}
