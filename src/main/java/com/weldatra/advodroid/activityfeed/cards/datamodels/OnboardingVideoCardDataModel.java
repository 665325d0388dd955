/*
 * Holds only an injected ApiJobManagerHandler, in its public job field.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class OnboardingVideoCardDataModel {
    @Inject
    public ApiJobManagerHandler job;
}
