/*
 * Sets the landing fragment's injected fields directly. Each of the two methods fills one field,
 * for the dependency graph to call after the fragment is created.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

public final class AssistantLandingFragment_MembersInjector {
  public static void injectCache(AssistantLandingFragment instance, CacheManager cache) {
    instance.cache = cache;
  }

  public static void injectViewModelFactory(AssistantLandingFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
