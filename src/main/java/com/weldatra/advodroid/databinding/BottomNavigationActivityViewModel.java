package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Base binding of the main screen (layout activity_main_bottom_nav): the body, the pager of the
 * tabs and the bottom bar. The layout has no variables.
 */
public abstract class BottomNavigationActivityViewModel extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final AHBottomNavigation bottomNavigation;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The three views are final and set only here, so a binding keeps the same view instances for
     * its whole life; the subclass supplies them from the inflated layout.
     */
    public BottomNavigationActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout body
            , AHBottomNavigation bottomNavigation
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
