/*
 * Assigns the graph's ApiJobManagerHandler to the handler's public field. It does nothing else and
 * holds no state.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class ProfileEventsHandler_MembersInjector {
  public static void injectApiJobManagerHandler(ProfileEventsHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
