package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

public final class ContentPickerManager_MembersInjector {
  /**
   * Sets the factory that the manager needs before setContentType can be called.
   */
  public static void injectContentPickerFactory(ContentPickerManager instance, ContentPickerFactory contentPickerFactory) {
    instance.contentPickerFactory = contentPickerFactory;
  }
}
