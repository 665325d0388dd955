/*
 * Fetches one feed by id once the network is available, using an injected FeedRepository. The job
 * is not persisted, so a pending fetch lives only in memory. The fetched feed is ignored here, and
 * failures are only logged.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import timber.log.Timber;

public class FetchFeedItemJob extends BaseJob {

    @Inject
    public transient FeedRepository mFeedRepository;

    public String feedId;

    public FetchFeedItemJob(String feedId) {
        super(new Params(Priority.HIGH).requireNetwork());
        this.feedId = feedId;
    }

    @Override
    public void onRun() {
        // The repository field is transient, so it is injected at run time, just before use.
        WeldaTraApplication.getInstance().getGraph().injectFetchFeedItemJob(this);
        mFeedRepository.fetchFeed(feedId).subscribe(feed -> {

        }, error -> Timber.e("Request failed with %s", error.getLocalizedMessage()

        ));
    }
}
