/*
 * Posts a view engagement for one content item and marks the stored feed item viewed only after
 * the server accepts it. The job is persisted, waits for a network and runs serially within its
 * group. Because get() throws on a Volley error, a failed request stops before the local mark.
 * Retry follows the base job's rules, since this class does not override them.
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
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.network.JsonUtil;

import javax.inject.Inject;

/**
 * Reports one content item as viewed, then marks the stored item viewed.
 */
public class ContentViewedJob extends BaseJob {

    @Inject
    public transient UserActionService userActionService;

    @Inject
    public transient FeedRepository feedRepository;

    public String program;
    public String session;
    public String feedItemId;
    public String contentId;

    public ContentViewedJob(String program, String session, String feedItemId, String contentId) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("content_viewed_action"));
        this.program = program;
        this.session = session;
        this.feedItemId = feedItemId;
        this.contentId = contentId;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectContentViewedJob(this);
        JsonObject payload = new JsonObject();
        // The body is {"engagement_type":"view"}, turned into a string by JsonUtil before the
        // call.
        payload.addProperty("engagement_type", "view");
        RequestFuture<EngagementResponse> answer = RequestFuture.newFuture();
        userActionService.postEngagement(session, contentId, program, JsonUtil.toJson(payload), answer,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer.onErrorResponse(error);
                    }
                });
        answer.get();
        // blockingAwait keeps the job running until the local write finishes, and rethrows its
        // error so the run fails too.
        feedRepository.markViewed(feedItemId).blockingAwait();
    }
}
