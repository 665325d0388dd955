package com.weldatra.advodroid.assistantredux;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantDetailsFragment extends Fragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ViewModelFactory viewModelFactory;
}
