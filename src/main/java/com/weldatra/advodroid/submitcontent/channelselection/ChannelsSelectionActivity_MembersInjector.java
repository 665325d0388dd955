package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.ui.ViewModelFactory;

public final class ChannelsSelectionActivity_MembersInjector {
  /**
   * Sets the field that onCreate reads; this must run before the view model is created.
   */
  public static void injectViewModelFactory(ChannelsSelectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
