package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class OnboardingQuestionsCardDataModel {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public FeedRepository feedRepository;
}
