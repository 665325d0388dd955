/*
 * Static setters that write ApiJobManagerHandler, ChannelRepository and ErrorHandler into an
 * ExploreActivity by direct field assignment, one method per field.
 */
package com.weldatra.advodroid.explore;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class ExploreActivity_MembersInjector {

  public static void injectMApiJobManagerHandler(ExploreActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMChannelRepository(ExploreActivity instance, ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(ExploreActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
