/*
 * Reports a share of one content item, naming the network, then records that network on the stored
 * feed item through the actions repository. The job is persisted, waits for a network and runs
 * serially within its group. The local record is written only after get() returns, so a failed
 * request leaves the stored item unchanged. Retry follows the base job.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

/**
 * Reports that one content item was shared to a network, then records the network on the stored
 * item.
 */
public class PostShareJob extends BaseJob {

    @Inject
    public transient UserActionService userActionService;

    @Inject
    public transient CacheManager cacheManager;

    /**
     * Like the other injected fields, this is transient and set only when onRun injects, so it is
     * null on a restored job until then.
     */
    @Inject
    public transient FeedsActionRepository feedActionRepository;

    public String program;
    public String session;
    public String feedItemId;
    public String contentId;
    public String network;

    public PostShareJob(String program, String session, String feedItemId, String contentId, String network) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("post_share_action"));
        this.program = program;
        this.session = session;
        this.feedItemId = feedItemId;
        this.contentId = contentId;
        this.network = network;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectPostShareJob(this);
        JsonObject payload = new JsonObject();
        payload.addProperty("engagement_type", "share");
        // Example: network "email" gives the body {"engagement_type":"share","network":"email"}.
        payload.addProperty("network", network);
        RequestFuture<EngagementResponse> answer = RequestFuture.newFuture();
        userActionService.postEngagement(session, contentId, program, JsonUtil.toJson(payload), answer,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer.onErrorResponse(error);
                    }
                });
        answer.get();
        // Runs only after the server has accepted the share. blockingAwait rethrows a failed
        // write, so the run fails with it.
        feedActionRepository.shareFeed(feedItemId, network).blockingAwait();
    }
}
