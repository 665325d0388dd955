package com.weldatra.advodroid.ui.base;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class BaseContentListFragment extends Fragment {
    @Inject
    public CacheManager cache;
}
