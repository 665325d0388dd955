/*
 * Assigns the given ApiJobManagerHandler to the job field of an OnboardingVideoCardDataModel. The
 * method is static and holds no state.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class OnboardingVideoCardDataModel_MembersInjector {
  public static void injectJob(OnboardingVideoCardDataModel instance, ApiJobManagerHandler job) {
    instance.job = job;
  }
}
