package com.weldatra.advodroid.submitcontent;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class SubmissionStatsFragment extends Fragment implements BottomNavigationTab {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ContentService contentService;

    @Inject
    public ApiJobManagerHandler job;

    @Inject
    public ErrorHandler mErrorHandler;

    @Inject
    public JobRepository mJobRepository;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public SubmissionStatsClickHandler submissionStatsClickHandler;

    public static SubmissionStatsFragment newInstance() {
        return new SubmissionStatsFragment();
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
