/*
 * Writes the given view model factory into the search fragment's viewModelFactory field; that
 * assignment is the whole injection step.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.ui.ViewModelFactory;

public final class AssistantSearchFragment_MembersInjector {
  public static void injectViewModelFactory(AssistantSearchFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
