package com.weldatra.advodroid.activityfeed.fragments;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class FeedFragment extends Fragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public EventQueue eventQueue;

    @Inject
    public FeedActivityService feedService;
}
