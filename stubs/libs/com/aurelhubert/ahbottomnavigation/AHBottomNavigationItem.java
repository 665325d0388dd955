package com.aurelhubert.ahbottomnavigation;

import android.content.Context;

/**
 * Stand-in for AHBottomNavigationItem (com.aurelhubert.ahbottomnavigation; 2.2.0, the only served
 * version, is built on the pre-androidx support library): a title, an icon and a colour, by
 * resource id.
 */
public class AHBottomNavigationItem {
    private final int titleRes;
    final int drawableRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }
}
