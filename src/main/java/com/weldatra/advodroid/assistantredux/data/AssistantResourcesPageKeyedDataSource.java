package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import javax.inject.Inject;

public class AssistantResourcesPageKeyedDataSource {
    @Inject
    public FeedRepository mRepository;
}
