package com.weldatra.advodroid.assistantWidget.inbox;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import javax.inject.Inject;

public class AssistantInboxDataProvider {
    @Inject
    public ProgramDrawableFactory programDrawableFactory;

    @Inject
    public AssistantRepository repository;
}
