package com.weldatra.advodroid.util.text;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's layout to tell whether the soft keyboard is showing over the activity.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final ViewTreeObserver observer;
    public final Activity activity;
    public boolean keyboardVisible;

    public KeyboardObserver(View view, ViewTreeObserver observer, Activity activity) {
        this.view = view;
        this.observer = observer;
        this.activity = activity;
    }

    public void start() {
        // The listener stays registered until it is removed from this same observer.
        observer.addOnGlobalLayoutListener(this);
    }

    /**
     * The keyboard counts as showing when it covers more than a quarter of the window.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        // Example: a 2000 px window with 1200 px visible leaves 800 px covered. That is more than
        // 500, so the keyboard counts as showing.
        keyboardVisible = windowHeight - visible.height() > windowHeight / 4;
    }
}
