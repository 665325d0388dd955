/*
 * Sends one content submission from a background job and, once the server accepts it, posts a
 * SUCCESS SubmitContentEvent on the default EventBus. The job runs only when the network is up. It
 * shares the submit_content_action group, so queued submissions run one after another. onRun
 * injects its services first, then waits on a Volley RequestFuture until the request ends.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a new note, link or article, then reports the submission as done.
 */
public class SubmitContentJob extends BaseJob {

    /**
     * Transient keeps the injected services out of the job's serialized form, which is why onRun
     * injects them again before any use.
     */
    @Inject
    public transient SubmitContentService nSubmitService;

    @Inject
    public transient CacheManager nCacheManager;

    @Inject
    public transient ConfigurationReader mConfigurationReader;

    public SubmitContentModel model;

    public SubmitContentJob(SubmitContentModel model) {
        super(new Params(Priority.HIGH).requireNetwork().groupBy("submit_content_action"));
        this.model = model;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectSubmitContentJob(this);
        RequestFuture<NetworkResponse> answer = RequestFuture.newFuture();
        nSubmitService.submitContent(mConfigurationReader, model, answer, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        });
        // get() waits until a response or an error arrives. An error makes it throw, so the event
        // below is posted only after the server accepted the submission.
        answer.get();
        EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.SUCCESS));
    }
}
