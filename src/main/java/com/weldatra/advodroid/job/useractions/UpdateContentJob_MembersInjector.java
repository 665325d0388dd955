/*
 * Assigns the five injected services to an UpdateContentJob's public fields, one static method per
 * field, so the order of calls does not matter.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

/**
 * Dagger member injection of UpdateContentJob: the setters the component calls.
 */
public final class UpdateContentJob_MembersInjector {
  /**
   * onRun reads mSubmitService and mConfigurationReader. It does not read mFeedsRepository, mJob
   * or mFeedsActionRepository.
   */
  public static void injectMSubmitService(UpdateContentJob instance, SubmitContentService mSubmitService) {
    instance.mSubmitService = mSubmitService;
  }

  public static void injectMFeedsRepository(UpdateContentJob instance, FeedRepository mFeedsRepository) {
    instance.mFeedsRepository = mFeedsRepository;
  }

  public static void injectMJob(UpdateContentJob instance, ApiJobManagerHandler mJob) {
    instance.mJob = mJob;
  }

  /**
   * Must be set before onRun, because submitContentAs receives this reader together with the
   * model.
   */
  public static void injectMConfigurationReader(UpdateContentJob instance, ConfigurationReader mConfigurationReader) {
    instance.mConfigurationReader = mConfigurationReader;
  }

  public static void injectMFeedsActionRepository(UpdateContentJob instance, FeedsActionRepository mFeedsActionRepository) {
    instance.mFeedsActionRepository = mFeedsActionRepository;
  }
}
