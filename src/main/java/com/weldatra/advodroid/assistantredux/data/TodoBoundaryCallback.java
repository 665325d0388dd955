package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class TodoBoundaryCallback {
    @Inject
    public AssistantRepository assistantRepository;
}
