package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class SubmissionStatsFragment_MembersInjector {
  public static void injectCacheManager(SubmissionStatsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectContentService(SubmissionStatsFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }

  public static void injectJob(SubmissionStatsFragment instance, ApiJobManagerHandler job) {
    instance.job = job;
  }

  public static void injectMErrorHandler(SubmissionStatsFragment instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMJobRepository(SubmissionStatsFragment instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectProfileRepository(SubmissionStatsFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectSubmissionStatsClickHandler(SubmissionStatsFragment instance, SubmissionStatsClickHandler submissionStatsClickHandler) {
    instance.submissionStatsClickHandler = submissionStatsClickHandler;
  }
}
