package com.weldatra.advodroid.activityfeed.filters;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class FeedsFragment extends Fragment implements BottomNavigationTab {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public FeedRepository feedRepository;

    @Inject
    public FeedsCacheManager feedsCacheManager;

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
