/*
 * Writes injected services into a SubmitAnswerJob's public fields, with one static method per
 * field, so they can be called in any order.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

/**
 * Dagger member injection of SubmitAnswerJob: the setters the component calls.
 */
public final class SubmitAnswerJob_MembersInjector {
  /**
   * Each setter stores its argument as given: a null service is stored unchanged, and a null
   * instance throws NullPointerException.
   */
  public static void injectNUserActionService(SubmitAnswerJob instance, UserActionService nUserActionService) {
    instance.nUserActionService = nUserActionService;
  }

  public static void injectNAuthenticationService(SubmitAnswerJob instance, AuthenticationService nAuthenticationService) {
    instance.nAuthenticationService = nAuthenticationService;
  }

  public static void injectNFeedRepository(SubmitAnswerJob instance, FeedRepository nFeedRepository) {
    instance.nFeedRepository = nFeedRepository;
  }
}
