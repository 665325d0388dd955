/*
 * Assigns the given repository directly to the small inbox widget's mAssistantRepository field.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class AssistantInboxWidgetSmall_MembersInjector {
  public static void injectRepository(AssistantInboxWidgetSmall instance, AssistantRepository repository) {
    instance.mAssistantRepository = repository;
  }
}
