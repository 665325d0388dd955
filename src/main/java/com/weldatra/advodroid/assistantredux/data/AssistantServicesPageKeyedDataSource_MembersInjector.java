/*
 * Writes the injected AssistantRepository into the inherited mRepository field of a services
 * source.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class AssistantServicesPageKeyedDataSource_MembersInjector {
  public static void injectMRepository(AssistantServicesPageKeyedDataSource instance, AssistantRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
