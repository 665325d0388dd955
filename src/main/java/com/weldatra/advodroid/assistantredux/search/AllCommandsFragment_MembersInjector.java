/*
 * Writes the injected AssistantRepository into an AllCommandsFragment's public field, replacing
 * any earlier value.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class AllCommandsFragment_MembersInjector {
  public static void injectRepository(AllCommandsFragment instance, AssistantRepository repository) {
    instance.repository = repository;
  }
}
