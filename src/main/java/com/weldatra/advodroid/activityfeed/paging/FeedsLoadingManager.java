package com.weldatra.advodroid.activityfeed.paging;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import javax.inject.Inject;

public class FeedsLoadingManager {
    @Inject
    public FeedRepository feedsRepo;
}
