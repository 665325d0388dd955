/*
 * Asks the server to reset one unviewed counter for a profile's program memberships by sending the
 * filter type; nothing is written locally. The job is persisted, waits for a network and runs
 * serially within its group. get() blocks for the answer and turns a Volley error into a failed
 * run, with retry left to the base job.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

/**
 * Resets the member's unviewed counter of one filter type (e.g. the highlights badge).
 */
public class ResetUnviewedCounterJob extends BaseJob {

    @Inject
    public transient FeedActivityService feedActivityService;

    public String session;
    public String profileId;
    public String filterType;

    /**
     * profileId is placed into the request path, while filterType is passed to the service as it
     * is.
     */
    public ResetUnviewedCounterJob(String session, String profileId, String filterType) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("reset_unviewed_counter_action"));
        this.session = session;
        this.profileId = profileId;
        this.filterType = filterType;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectResetUnviewedCounterJob(this);
        // Example: profileId "42" makes the path api/v2/profiles/42/program_memberships. A null
        // profileId would put the text null into the path.
        RequestFuture<ProgramMembershipResponse> answer = RequestFuture.newFuture();
        // The service posts the filter type to the path it is given, relative to the service prefix.
        feedActivityService.getProgramMemberships(session, "api/v2/profiles/" + profileId + "/program_memberships",
                filterType, answer, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        });
        // The membership response is not read; get() is there to wait and to surface errors.
        answer.get();
    }
}
