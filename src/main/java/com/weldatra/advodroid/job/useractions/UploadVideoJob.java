/*
 * Uploads a video file and then posts it as a submission, in up to three network steps that each
 * wait on their own RequestFuture. First it fetches an upload URL for the file name. Then it sends
 * the file to that URL. Finally it posts the public URL together with the model. A record saved
 * under jobTag is deleted only after the post succeeds, and a failure at any step throws out of
 * onRun before the later steps run.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads the selected video to the upload URL the server hands out, then posts it as a video
 * submission. The job record is kept (under the job tag) until the post succeeds.
 */
public class UploadVideoJob extends BaseJob implements ContentUploadingJob {

    /**
     * Transient, so the job's serialized form carries only the model, the URL, the tag and the
     * flag. onRun injects every service again first.
     */
    @Inject
    public transient SubmitContentService nSubmitCService;

    @Inject
    public transient ContentService nContentService;

    @Inject
    public transient CacheManager cacheManager;

    @Inject
    public transient JobRepository mJobRepository;

    @Inject
    public transient ChannelCacheManager channelCacheManager;

    @Inject
    public transient ConfigurationReader mConfigurationReader;

    public SubmitContentModel model;
    /**
     * Set when the video is already uploaded; only the post is then sent.
     */
    public String uploadedVideoUrl;
    /**
     * Used both as the job's tag in its params and as the key under which the record is saved and
     * deleted.
     */
    public String jobTag;
    /**
     * When this is true, onRun does not save a record before starting.
     */
    public boolean fromRepository;

    public UploadVideoJob(SubmitContentModel model, String uploadedVideoUrl, String jobTag, boolean fromRepository) {
        super(new Params(Priority.HIGH).requireNetwork().addTags(jobTag));
        this.model = model;
        this.uploadedVideoUrl = uploadedVideoUrl;
        this.jobTag = jobTag;
        this.fromRepository = fromRepository;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectUploadVideoJob(this);
        // The record is saved before any network step, and blockingAwait waits for it, so it
        // exists even if the upload then fails.
        if (!fromRepository) {
            mJobRepository.saveJob(new UploadContentJobModel(model, null, null, jobTag, SubmitContentType.VIDEO.type))
                    .blockingAwait();
        }
        if (uploadedVideoUrl == null) {
            // Only the first selected path is used. An empty list throws here.
            File video = new File(model.mSelectedContentPaths.get(0));
            RequestFuture<VideoUploadUrlResponse> urlAnswer = RequestFuture.newFuture();
            nContentService.getVideoUploadUrl(video.getName(), urlAnswer, errorsTo(urlAnswer));
            VideoUploadUrlResponse upload = urlAnswer.get();
            RequestFuture<NetworkResponse> putAnswer = RequestFuture.newFuture();
            // The future acts as both the response listener and the error listener. Progress
            // reports are ignored.
            nSubmitCService.createUploadRequest(upload.getUrl(), video, (bytesRead, contentLength, done) -> {
            }, putAnswer, putAnswer);
            putAnswer.get();
            // This is stored on the job, so a rerun of the same instance after a failed post skips
            // the upload and goes straight to the post.
            uploadedVideoUrl = upload.getPublicUrl();
        }
        RequestFuture<NetworkResponse> postAnswer = RequestFuture.newFuture();
        nSubmitCService.createLinkRequest(mConfigurationReader, model, uploadedVideoUrl, postAnswer, errorsTo(postAnswer));
        postAnswer.get();
        // Reached only after the post succeeds. blockingAwait rethrows a delete failure, and in
        // that case the success event is not posted.
        mJobRepository.deleteJob(jobTag, "").blockingAwait();
        EventBus.getDefault().post(new SubmitContentEvent(model, SubmitContentEvent.Status.SUCCESS));
    }

    /**
     * Wraps a future as an ApiErrorListener so that a Volley error completes it and makes its
     * get() throw.
     */
    private static ApiErrorListener errorsTo(RequestFuture<?> answer) {
        return new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        };
    }
}
