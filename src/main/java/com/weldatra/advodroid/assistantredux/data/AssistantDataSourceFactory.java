package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantDataSourceFactory {
    @Inject
    public AssistantRepository mRepository;
}
