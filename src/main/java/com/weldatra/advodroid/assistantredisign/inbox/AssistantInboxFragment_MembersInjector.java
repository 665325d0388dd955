/*
 * Sets the inbox fragment's view-model factory field directly, for the dependency graph to call.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import com.weldatra.advodroid.ui.ViewModelFactory;

public final class AssistantInboxFragment_MembersInjector {
  public static void injectViewModelProvider(AssistantInboxFragment instance, ViewModelFactory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
