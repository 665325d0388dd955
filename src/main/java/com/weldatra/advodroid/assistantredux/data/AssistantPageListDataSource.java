package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantPageListDataSource {
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository mRepository;
}
