/*
 * Uploads the images for an article through the upload helper. When the links come back, it posts
 * an ARTICLE UploadingContentEvent carrying the first link and finishes the job, without sending
 * any submit request.
 */
package com.weldatra.advodroid.job.useractions

import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import org.greenrobot.eventbus.EventBus

class UploadImageArticleJob : ImageUploadHelper, ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener {

    constructor(
            submitContentModel: SubmitContentModel,
            jobTag: String) : super(submitContentModel, jobTag, false, true) {
        setListener(this)
    }

    fun notifyUploadFinished(uploadedLink: String) {
        EventBus.getDefault().post(UploadingContentEvent(true, jobTag, SubmitContentType.ARTICLE, uploadedLink))
        finishJob()
    }

    /**
     * Only the first link is passed on, so the list must not be empty.
     */
    override fun onUploadComplete(uploadedLinks: List<String>) {
        notifyUploadFinished(uploadedLinks[0])
    }
}
