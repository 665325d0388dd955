package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantLandingFragment extends Fragment {
    @Inject
    public CacheManager cache;

    @Inject
    public ViewModelFactory viewModelFactory;
}
