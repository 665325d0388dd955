package com.weldatra.advodroid.assistantredux.search;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantSearchViewModel extends ViewModel {
    public final AssistantRepository repository;
    public final ErrorHandler errorHandler;
    public final Context context;
    public final CacheManager cacheManager;

    @Inject
    public AssistantSearchViewModel(AssistantRepository repository, ErrorHandler errorHandler, Context context, CacheManager cacheManager) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.context = context;
        this.cacheManager = cacheManager;
    }
}
