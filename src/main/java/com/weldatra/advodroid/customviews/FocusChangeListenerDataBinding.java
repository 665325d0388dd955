package com.weldatra.advodroid.customviews;

import android.view.View;

/**
 * A focus change handler a layout binds to a view.
 */
public interface FocusChangeListenerDataBinding {
    /**
     * Called with the view and whether it now has focus.
     */
    void onFocusChange(View view, boolean hasFocus);
}
