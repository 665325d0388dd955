package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class UserProfileAdapter {
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public EventQueue nEventQueue;
}
