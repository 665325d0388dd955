/*
 * Hosts the main menu tab, which is a toolbar screen whose container holds a
 * PrimarySettingsFragment child that draws the menu list. It gives BaseToolbarFragment the layout
 * id, toolbar binding and container view it needs, then flattens the toolbar shadow once the
 * activity exists. It listens on the default EventBus for SwitchProgramUpdateUIEvent and refreshes
 * with updateUi. Bus registration happens in onActivityCreated and is undone in onDestroy.
 */
package com.weldatra.advodroid.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.databinding.MainMenuFragmentBinding;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.hfic.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main Menu Fragment
 * The main Menu screen is simple list pref list.
 */
public class MainMenuFragment extends BaseToolbarFragment<MainMenuFragmentBinding> implements BottomNavigationTab {

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_menu;
    }

    @Override
    public BaseFragmentToolbarBinding getToolbarBinding() {
        return mViewBinder.toolbarMenu;
    }

    @Override
    public View getContainerView() {
        return mViewBinder.container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getToolbarBinding().toolbarBase.setElevation(0f);

        // Registration here is paired with unregister in onDestroy. The bus stays registered while
        // the view is torn down and rebuilt, so a rebuilt view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // replace swaps in a fresh settings child and removes any fragment already in the
        // container, so running this again does not stack two menus.
        getChildFragmentManager().beginTransaction().replace(R.id.container, PrimarySettingsFragment.newInstance()).commit();
    }

    @Override
    public Fragment createFragment() {
        // The tab's fragment is this same instance, so the bottom navigation shows the object that
        // implements the tab.
        return this;
    }

    @Override
    public void setTabState(int tabState) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs updateUi on the main thread even when the event is posted from a
     * background thread, so views can be touched safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        updateUi();
    }
}
