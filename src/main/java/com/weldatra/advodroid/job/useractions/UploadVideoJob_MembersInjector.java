/*
 * Assigns the six injected services to an UploadVideoJob's public fields, one static method per
 * field, without checking the arguments.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

/**
 * Dagger member injection of UploadVideoJob: the setters the component calls.
 */
public final class UploadVideoJob_MembersInjector {
  /**
   * onRun uses this service for both the file upload and the final post, so it must be set before
   * the job runs.
   */
  public static void injectNSubmitCService(UploadVideoJob instance, SubmitContentService nSubmitCService) {
    instance.nSubmitCService = nSubmitCService;
  }

  /**
   * onRun uses this service to get the upload URL for the video's file name.
   */
  public static void injectNContentService(UploadVideoJob instance, ContentService nContentService) {
    instance.nContentService = nContentService;
  }

  public static void injectCacheManager(UploadVideoJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  /**
   * onRun saves and deletes the job record through this repository, waiting on each call.
   */
  public static void injectMJobRepository(UploadVideoJob instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  /**
   * Stored here, but onRun does not read it.
   */
  public static void injectChannelCacheManager(UploadVideoJob instance, ChannelCacheManager channelCacheManager) {
    instance.channelCacheManager = channelCacheManager;
  }

  public static void injectMConfigurationReader(UploadVideoJob instance, ConfigurationReader mConfigurationReader) {
    instance.mConfigurationReader = mConfigurationReader;
  }
}
