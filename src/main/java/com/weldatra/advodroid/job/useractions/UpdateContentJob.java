/*
 * Sends an edited submission to the server from a background job that runs only when the network
 * is up. The update_content_action group makes queued edits run one at a time, in the order they
 * were added. onRun injects its services, sends the model through submitContentAs with a String
 * reply type, and waits until the request ends. The reply body is discarded and no event is
 * posted.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

import javax.inject.Inject;

/**
 * Sends an edited submission to the server. The stored item was already updated by the caller.
 * Its group is the one the job manager watches to flag pending content updates.
 */
public class UpdateContentJob extends BaseJob {

    /**
     * Transient keeps these out of the job's serialized form. onRun injects them again at its
     * start.
     */
    @Inject
    public transient SubmitContentService mSubmitService;

    @Inject
    public transient FeedRepository mFeedsRepository;

    @Inject
    public transient ApiJobManagerHandler mJob;

    @Inject
    public transient ConfigurationReader mConfigurationReader;

    @Inject
    public transient FeedsActionRepository mFeedsActionRepository;

    public SubmitContentModel model;

    public UpdateContentJob(SubmitContentModel model) {
        super(new Params(Priority.HIGH).requireNetwork().groupBy("update_content_action"));
        this.model = model;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectUpdateContentJob(this);
        RequestFuture<String> answer = RequestFuture.newFuture();
        mSubmitService.submitContentAs(mConfigurationReader, model, String.class, answer, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        });
        // Waits until the request completes. An error reply makes get() throw, so onRun fails
        // instead of returning normally.
        answer.get();
    }
}
