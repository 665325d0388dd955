/*
 * Assigns services to a SubmitContentJob's public fields, one static method per field. onRun reads
 * nSubmitService and mConfigurationReader, so both must be set before the job runs. nCacheManager
 * is stored here but onRun does not read it.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;

/**
 * Dagger member injection of SubmitContentJob: the setters the component calls.
 */
public final class SubmitContentJob_MembersInjector {
  public static void injectNSubmitService(SubmitContentJob instance, SubmitContentService nSubmitService) {
    instance.nSubmitService = nSubmitService;
  }

  public static void injectNCacheManager(SubmitContentJob instance, CacheManager nCacheManager) {
    instance.nCacheManager = nCacheManager;
  }

  public static void injectMConfigurationReader(SubmitContentJob instance, ConfigurationReader mConfigurationReader) {
    instance.mConfigurationReader = mConfigurationReader;
  }
}
