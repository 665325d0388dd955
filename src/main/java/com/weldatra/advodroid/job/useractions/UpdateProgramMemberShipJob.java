/*
 * Sends a membership update for one membership id, with the session and a JSON body, and waits for
 * the server's reply. The job is persistent, needs network and belongs to the
 * update_membership_action group. It therefore survives restarts and runs in order with other
 * membership updates. Only the three string fields travel with the job; the services are injected
 * again in onRun.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

/**
 * Saves a change of the member's program membership (a membership request as JSON), e.g. that the
 * private-profile warning was dismissed for good.
 */
public class UpdateProgramMemberShipJob extends BaseJob {

    @Inject
    public transient AdminService adminService;

    @Inject
    public transient FeedRepository mFeedRepository;

    /**
     * These are plain, non-transient fields, so they are kept when the job is persisted and are
     * still there when it runs later.
     */
    public String session;
    public String membershipJson;
    public String membershipId;

    public UpdateProgramMemberShipJob(String session, String programId, String source, String membershipJson,
                                      String membershipId) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("update_membership_action"));
        this.session = session;
        this.membershipJson = membershipJson;
        this.membershipId = membershipId;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectUpdateProgramMemberShipJob(this);
        RequestFuture<ProgramMembershipRequestResponse> answer = RequestFuture.newFuture();
        adminService.updateProgramMembership(session, membershipId, membershipJson, answer, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        });
        // Waits for the reply. An error makes get() throw, and the job fails.
        answer.get();
    }
}
