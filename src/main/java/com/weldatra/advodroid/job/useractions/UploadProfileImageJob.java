/*
 * Uploads an image as a profile's avatar from a persistent job that runs only when the network is
 * up, in the upload_profile_image_action group. The image is kept as a URI string alongside the
 * session, program id and profile id, because plain fields are what the persisted job keeps. onRun
 * injects the service again, parses the string back into a Uri and waits until the upload ends.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

/**
 * Uploads a picked (and cropped) image file as the profile's avatar.
 */
public class UploadProfileImageJob extends BaseJob {

    @Inject
    public transient UserActionService nUserActionService;

    /**
     * This is a String rather than an android.net.Uri because Uri is not Serializable. onRun turns
     * it back into a Uri with Uri.parse.
     */
    public String imageUri;
    public String programId;
    public String session;
    public String profileId;

    public UploadProfileImageJob(String imageUri, String programId, String session, String profileId) {
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("upload_profile_image_action"));
        this.imageUri = imageUri;
        this.programId = programId;
        this.session = session;
        this.profileId = profileId;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectUploadProfileImageJob(this);
        RequestFuture<NetworkResponse> answer = RequestFuture.newFuture();
        nUserActionService.uploadAvatar(session, profileId, programId, Uri.parse(imageUri), answer,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        answer.onErrorResponse(error);
                    }
                });
        // An upload error makes get() throw, and the job fails.
        answer.get();
    }
}
