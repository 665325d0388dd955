package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class DeeplinkHandler {
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository assistantRepository;
}
