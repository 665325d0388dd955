/*
 * Submits a question card's response JSON under the member's session as a persisted job that waits
 * for a network and runs serially with other answer submissions. onRun blocks on the future until
 * Volley answers. Any throwable cancels the job at once, and onCancel then posts a failure event
 * keyed by the question id without touching stored data.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a question card's response (an answer, or an empty one for "dismiss"). The card was
 * already removed by the caller; a failed request is not retried and its failure is posted for
 * the question's card.
 */
public class SubmitAnswerJob extends BaseJob {

    @Inject
    public transient UserActionService nUserActionService;

    @Inject
    public transient AuthenticationService nAuthenticationService;

    @Inject
    public transient FeedRepository nFeedRepository;

    public String session;
    public String questionId;
    public String responseJson;

    /**
     * Only session, questionId and responseJson are kept and persisted with the job. questionId is
     * not sent and serves only to label the failure event.
     */
    public SubmitAnswerJob(String session, String questionId, String responseJson, String action) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("submit_answer_action"));
        this.session = session;
        this.questionId = questionId;
        this.responseJson = responseJson;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectSubmitAnswerJob(this);
        RequestFuture<String> answer = RequestFuture.newFuture();
        // The response JSON is passed through unchanged. The future's success value is a raw
        // string that is never read.
        nUserActionService.submitResponse(session, responseJson, answer, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        });
        answer.get();
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (throwable != null) {
            // The message may be null when the throwable carries none. The extra map is always
            // empty here.
            EventBus.getDefault().post(new SubmitAnswerEvent(questionId, ApplicationConstants.Status.FAILURE,
                    throwable.getMessage(), new HashMap<>()));
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Cancelling on the first throwable gives a single attempt, so a failure reaches onCancel
        // rather than a retry.
        return RetryConstraint.CANCEL;
    }
}
