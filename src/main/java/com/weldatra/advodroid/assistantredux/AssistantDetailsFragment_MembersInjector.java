/*
 * Sets the details fragment's injected fields directly. Each of the two methods fills one field,
 * for the dependency graph to call after the fragment is created.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

public final class AssistantDetailsFragment_MembersInjector {
  public static void injectCacheManager(AssistantDetailsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectViewModelFactory(AssistantDetailsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
