/*
 * Assigns the handler's job manager field directly, so that field must stay visible to this
 * package.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class SnackBarEventsHandler_MembersInjector {
  public static void injectNApiJobManagerHandler(SnackBarEventsHandler instance, ApiJobManagerHandler nApiJobManagerHandler) {
    instance.nApiJobManagerHandler = nApiJobManagerHandler;
  }
}
