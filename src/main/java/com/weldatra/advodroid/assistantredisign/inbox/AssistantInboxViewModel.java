package com.weldatra.advodroid.assistantredisign.inbox;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantInboxViewModel extends ViewModel {
    public final AssistantRepository repository;
    public final CacheManager cacheManager;

    @Inject
    public AssistantInboxViewModel(AssistantRepository repository, CacheManager cacheManager) {
        this.repository = repository;
        this.cacheManager = cacheManager;
    }
}
