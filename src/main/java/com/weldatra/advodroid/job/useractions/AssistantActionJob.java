/*
 * Sends an assistant button or poll action to an endpoint, with the given HTTP method and optional
 * payload, and tracks an analytics event on success. The constructors chain, each adding fields to
 * the previous one. The poll flag decides in onRun whether the response is parsed as a single
 * item, which is saved to AssistantRepository, or as a list, which is only tracked and logged.
 * Both error paths clear the poll card's processing flag and show a toast unless the failure is a
 * parse error. Jobs run in the button_action group, are not persisted and do not require the
 * network.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantActionJob extends Job {

    @Inject
    public transient AssistantService mAssistantService;

    @Inject
    public transient AssistantRepository mAssistantRepository;

    public String endpoint;
    /**
     * No constructor sets params, so it reaches the request as null unless a caller assigns it
     * directly.
     */
    public Map<String, String> params;
    public boolean isPoll = false;
    /**
     * Optional card whose isProcessing flag is set to false when a request fails; a null card is
     * skipped.
     */
    public TodoPollCardModel pollCard;
    public String payload;
    public String method;
    public String analyticsKey;

    public AssistantActionJob(String url, String method) {
        // High priority. Button actions in this group run one at a time, in the order they were
        // added.
        super(new Params(Priority.HIGH).groupBy("button_action"));
        this.endpoint = url;
        this.method = method;
    }

    public AssistantActionJob(String url, String method, String analyticsKey) {
        this(url, method);
        this.analyticsKey = analyticsKey;
    }

    /**
     * Full form used for polls; isPoll selects the single-item response type in onRun.
     */
    public AssistantActionJob(String url, String method, String payload, boolean isPoll, TodoPollCardModel card, String analyticsKey) {
        this(url, method, analyticsKey);
        this.payload = payload;
        this.isPoll = isPoll;
        this.pollCard =  card;
    }

    /**
     * Handle list response
     *
     * @param response response
     */
    private void onListResponse(AssistantListResponse response) {
        trackBehavior();
        Timber.d("request success");
    }

    private void onItemResponse(AssistantItemResponse response) {
        Timber.d("request success");
        // The flag is set on the received subject before saving, so the stored message carries
        // updateViewBinderInPlace = true.
        response.data.subject.updateViewBinderInPlace = true;
        // subscribe() starts the save, and the job does not wait for it.
        mAssistantRepository.saveMessage(response.data).subscribe();
        trackBehavior();
    }

    @Override
    public void onAdded() {
    }

    /**
     * Sends the action request; a poll response is saved to the repository
     */
    @Override
    public void onRun() {
        if (isPoll) {
            // Injection comes first in each branch, because the service and repository fields are
            // used right after it.
            WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectAssistantActionJob(this);
            mAssistantService.request(
                    endpoint,
                    this::onItemResponse,
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (getPollCard() != null) {
                                getPollCard().isProcessing.set(false);
                            }
                            // A parse error gets no toast, and in this item branch it is not
                            // tracked either.
                            if (!(error instanceof ParseError)) {
                                ToastUtil.show(R.string.error_poll_result);
                            }
                            Timber.d("request error %s", error.getMessage());
                        }
                    },
                    method,
                    AssistantItemResponse.class, params, payload);
        }
        else {
            WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectAssistantActionJob(this);
            mAssistantService.request(
                    endpoint,
                    this::onListResponse,
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (getPollCard() != null) {
                                getPollCard().isProcessing.set(false);
                            }
                            if (!(error instanceof ParseError)) {
                                ToastUtil.show(R.string.error_poll_result);
                            } else {
                                // For list requests, a ParseError still records the analytics
                                // event.
                                trackBehavior();
                            }
                            Timber.d("request error %s", error.getMessage());
                        }
                    },
                    method,
                    AssistantListResponse.class, params, payload);
        }
    }

    public final void trackBehavior() {
        // isNoneBlank with one value is true only for a non-null, non-whitespace key, so jobs
        // built without a key track nothing.
        if (StringUtils.isNoneBlank(analyticsKey)) {
            BehaviorAnalytics.trackEvent(analyticsKey);
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    private TodoPollCardModel getPollCard() {
        return pollCard;
    }
}
