/*
 * Sends a channel membership with the wanted following state, then stores that state for the
 * channel once the server has answered. The job is persisted, waits for a network and runs
 * serially within its group. A failed request throws from get() before the local update, so the
 * stored state is left as it was.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

/**
 * Follows (or unfollows) a channel in the program, then stores the new
 * following state of the channel.
 */
public class FollowChannelJob extends BaseJob {

    @Inject
    public transient UserActionService userActionService;

    @Inject
    public transient ChannelRepository channelRepository;

    public String session;
    public String programId;
    public String channelId;
    public boolean isFollowing;

    /**
     * isFollowing is the state to reach, not the current one: the explore screen passes the
     * flipped card state, so false means unfollow.
     */
    public FollowChannelJob(String session, String programId, String channelId, boolean isFollowing) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("follow_channel_action"));
        this.session = session;
        this.programId = programId;
        this.channelId = channelId;
        this.isFollowing = isFollowing;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectFollowChannelJob(this);
        RequestFuture<ProgramMembershipRequestResponse> answer = RequestFuture.newFuture();
        // The membership body carries only isFollowing. The response is waited for but never read.
        userActionService.postContentChannelMembership(session, programId, channelId,
                new ContentChannelMembership(isFollowing), answer, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer.onErrorResponse(error);
                    }
                });
        answer.get();
        // Example: for channel "7" with isFollowing true, updateFollowing("7", true) completes
        // before onRun returns. A Volley error thrown by get() skips this line.
        channelRepository.updateFollowing(channelId, isFollowing).blockingAwait();
    }
}
