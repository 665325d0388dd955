package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantLandingFragment extends Fragment implements BottomNavigationTab {
    @Inject
    public CacheManager cache;

    @Inject
    public ViewModelFactory viewModelFactory;

    public static AssistantLandingFragment newInstance() {
        return new AssistantLandingFragment();
    }

    /**
     * The fragment is its own bottom navigation tab content.
     */
    @Override
    public Fragment createFragment() {
        return this;
    }

    @Override
    public void setTabState(int tabState) {
    }
}
