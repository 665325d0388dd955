/*
 * Sets the explore fragment's view-model factory field directly, so the dependency graph can fill
 * it after the fragment is created.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.ui.ViewModelFactory;

public final class AssistantExploreFragment_MembersInjector {
  public static void injectVmProviderFactory(AssistantExploreFragment instance, ViewModelFactory vmProviderFactory) {
    instance.vmProviderFactory = vmProviderFactory;
  }
}
