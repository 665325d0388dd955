package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.appconfiguration.ConfigurationReader;

/**
 * Dagger member injection of ImageUploadJob: the setters the component calls.
 */
public final class ImageUploadJob_MembersInjector {
  /**
   * Named injectMConfigurationReader; the field it sets is configurationReader.
   */
  public static void injectMConfigurationReader(ImageUploadJob instance, ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
