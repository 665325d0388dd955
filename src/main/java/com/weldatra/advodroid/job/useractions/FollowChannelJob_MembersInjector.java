/*
 * Static setters that assign the job's two transient fields directly. On a restored job, both are
 * null until these run.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

/**
 * Dagger member injection of FollowChannelJob: the setters the component calls.
 */
public final class FollowChannelJob_MembersInjector {
  public static void injectUserActionService(FollowChannelJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectChannelRepository(FollowChannelJob instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }
}
