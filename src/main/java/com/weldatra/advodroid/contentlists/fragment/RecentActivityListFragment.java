package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;

import javax.inject.Inject;

public class RecentActivityListFragment extends BaseContentListFragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ContentService contentService;
}
