/*
 * Dagger member injector for AssetsLoadingActivity. injectMembers calls one static setter for each
 * of the two fields, the admin service and the feed repository. Each setter writes the value it is
 * given straight into the activity's field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;

public final class AssetsLoadingActivity_MembersInjector implements MembersInjector<AssetsLoadingActivity> {
  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    injectMAdminService(instance, instance.mAdminService);
    injectMFeedRepository(instance, instance.mFeedRepository);
  }

  public static void injectMAdminService(
      AssetsLoadingActivity instance, AdminService proxyAdminService) {
    instance.mAdminService = proxyAdminService;
  }

  public static void injectMFeedRepository(
      AssetsLoadingActivity instance, FeedDataRepository proxyFeedRepository) {
    instance.mFeedRepository = proxyFeedRepository;
  }
}
