package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a like (or removes it) for one content item. The card and the stored item were already
 * changed by the caller; a failed request is not retried, the stored flag is put back and a
 * failure event lets the cards roll back.
 */
public class LikeContentJob extends BaseJob {

    @Inject
    public transient UserActionService userActionService;

    @Inject
    public transient FeedRepository feedRepository;

    public String program;
    public String session;
    public String feedItemId;
    public String contentId;
    /**
     * The state to reach: true likes the item, false removes the like. The caller has already
     * shown and stored this state.
     */
    public boolean isLiked;

    public LikeContentJob(String program, String session, String feedItemId, String contentId, boolean isLiked,
                          String feedJson, int position, String screenName, String sourceName, String sectionId) {
        // The feed json and tracking values are the caller's; the tap is tracked before queueing.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("like_content_action"));
        this.program = program;
        this.session = session;
        this.feedItemId = feedItemId;
        this.contentId = contentId;
        this.isLiked = isLiked;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectLikeContentJob(this);
        RequestFuture<String> answer = RequestFuture.newFuture();
        // Forwards errors into the future so that get() below throws instead of waiting.
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        };
        if (isLiked) {
            userActionService.postReaction(session, contentId, program, "likes", answer, errorListener);
        } else {
            userActionService.deleteReaction(session, contentId, program, "likes", answer, errorListener);
        }
        // Blocks until the response arrives. A Volley error surfaces as an ExecutionException and
        // fails the run.
        answer.get();
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (throwable != null) {
            // Writes back !isLiked, the flag before the tap. The event carries the type that was
            // attempted, so the cards can undo it.
            feedRepository.updateFeedFlagAsync(feedItemId, !isLiked).subscribe();
            EventBus.getDefault().post(new LikeContentEvent(feedItemId, ApplicationConstants.Status.FAILURE,
                    isLiked ? ApplicationConstants.LikeType.LIKE : ApplicationConstants.LikeType.UNLIKE));
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // A failure is never retried, so it goes straight to onCancel, which rolls the change
        // back.
        return RetryConstraint.CANCEL;
    }
}
