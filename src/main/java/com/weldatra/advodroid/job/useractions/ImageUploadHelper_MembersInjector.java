/*
 * Static setters that assign each of the helper's five services directly to its fields, which must
 * therefore be visible within this package. They do no checks, so a null argument is stored as it
 * is. Nothing orders the calls, so any field read before its setter runs is still null.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

/**
 * Dagger member injection of ImageUploadHelper: the setters the component calls.
 */
public final class ImageUploadHelper_MembersInjector {
  public static void injectUserActionService(ImageUploadHelper instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectContentService(ImageUploadHelper instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectCacheManager(ImageUploadHelper instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectJobRepository(ImageUploadHelper instance, JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectSubmitContentService(ImageUploadHelper instance, SubmitContentService mSubmitContentService) {
    instance.mSubmitContentService = mSubmitContentService;
  }
}
