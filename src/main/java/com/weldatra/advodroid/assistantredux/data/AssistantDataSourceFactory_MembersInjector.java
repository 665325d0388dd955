/*
 * Writes the injected AssistantRepository into the factory's public mRepository field, replacing
 * any value already there.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class AssistantDataSourceFactory_MembersInjector {
  public static void injectMRepository(AssistantDataSourceFactory instance, AssistantRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
