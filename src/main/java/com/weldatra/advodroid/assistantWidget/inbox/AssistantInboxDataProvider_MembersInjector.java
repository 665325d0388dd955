/*
 * Assigns each of the data provider's two public injected fields directly, one static method per
 * field, without going through a constructor.
 */
package com.weldatra.advodroid.assistantWidget.inbox;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;

public final class AssistantInboxDataProvider_MembersInjector {
  public static void injectProgramDrawableFactory(AssistantInboxDataProvider instance, ProgramDrawableFactory programDrawableFactory) {
    instance.programDrawableFactory = programDrawableFactory;
  }

  public static void injectRepository(AssistantInboxDataProvider instance, AssistantRepository repository) {
    instance.repository = repository;
  }
}
