/*
 * Writes the injected AssistantRepository into the to-do boundary callback's public field,
 * replacing any value already there.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class TodoBoundaryCallback_MembersInjector {
  public static void injectAssistantRepository(TodoBoundaryCallback instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
