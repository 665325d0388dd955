/*
 * Runs an image submission as a background upload job. applyEffectsToImages first burns each
 * image's sticker entities into a new PNG and swaps that file's path into the model, then hands
 * over to the superclass. When the upload helper reports the uploaded links through
 * onUploadComplete, submitImage builds a multi-link submit request. A successful response posts
 * progress, UploadingContentEvent and SubmitContentEvent on the EventBus and finishes the job,
 * while an error only posts the error state and tracks it. The pending request is kept in
 * submitRequest so that onCancel can cancel it.
 */
package com.weldatra.advodroid.job.useractions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.utils.PathUtils
import com.weldatra.advodroid.mediaPicker.stickers.utils.getImagesDirectory
import com.weldatra.advodroid.mediaPicker.stickers.utils.writeBitmap
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.hfic.android.googleplay.R
import io.reactivex.Observable
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ImageUploadJob : ImageUploadHelper, ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener {

    @Inject
    @Transient
    lateinit var configurationReader: ConfigurationReader

    /**
     * Holds the request built by submitImage so that onCancel can cancel it. It is null before
     * submitting and after a cancel.
     */
    var submitRequest: ApiRequest<*>? = null

    constructor(submitContentModel: SubmitContentModel,
                jobTag: String,
                hasSession: Boolean) : super(submitContentModel, jobTag, hasSession) {
        // Both constructors register this job as the helper's listener, so onUploadComplete below
        // receives the uploaded links.
        setListener(this)
    }

    constructor(jobTag: String, hasSession: Boolean) : super(jobTag, hasSession) {
        setListener(this)
    }

    /**
     * Builds the submit request for links that are already uploaded. The success path reads
     * uploadedLinks[0], so at least one link is expected.
     */
    fun submitImage(uploadedLinks: List<String>) {
        Timber.d("Submitting image")
        postUploadEvent(ApplicationConstants.SubmissionState.SUBMITTING,
                applicationContext.getString(R.string.submission_state_submitting))
        val service: SubmitContentService = submitContentService
        submitRequest = service.createMultiLinkRequest(
                configurationReader,
                submitContentModel,
                uploadedLinks,
                Response.Listener<NetworkResponse> {
                    Timber.d("Submitting image for job $jobTag response")
                    // Draft submissions keep the drafts label. Any other publicationState,
                    // including null because StringUtils.equals is null-safe, gets a message that
                    // names the channels.
                    var statusMessage = applicationContext.getString(R.string.drafts)
                    if (!StringUtils.equals("draft", submitContentModel.publicationState)) {
                        // Resolves each channel id to its name through cacheManager, blocking
                        // until the list is built. With the names A and B, the join puts A,\nB
                        // into the format string.
                        val channelNames: List<String> = Observable.fromIterable<String>(submitContentModel.channelIds)
                                .map { cacheManager.getChannelName(it) }
                                .toList()
                                .blockingGet()
                        statusMessage = String.format(applicationContext
                                .getString(R.string.uploading_completed_message),
                                StringUtils.join(channelNames, ",\n"))
                    }
                    postUploadEvent(ApplicationConstants.SubmissionState.SUBMITTING, statusMessage)
                    EventBus.getDefault().post(UploadingContentEvent(true, jobTag, SubmitContentType.IMAGE))

                    // Rebuilds a minimal IMAGE model for listeners. It carries over the channels,
                    // title, description and publication state, uses only the first uploaded link,
                    // and leaves the other fields empty or false.
                    val content = SubmitContentModel(
                            submitContentModel.channelIds,
                            SubmitContentType.IMAGE,
                            submitContentModel.title,
                            submitContentModel.description,
                            uploadedLinks[0],
                            "",
                            "",
                            "",
                            false,
                            false,
                            false,
                            submitContentModel.publicationState)
                    EventBus.getDefault().post(SubmitContentEvent(
                            content,
                            SubmitContentEvent.Status.SUCCESS))

                    // The job is finished only on success. The error listener below posts the
                    // error and tracks it, but leaves the job running.
                    finishJob()
                },
                object : ApiErrorListener() {
                    override fun onErrorResponse(volleyError: VolleyError) {
                        super.onErrorResponse(volleyError)
                        Timber.d("Submitting image for job %s error : %s", jobTag, volleyError.message)
                        postUploadEvent(ApplicationConstants.SubmissionState.SUBMITTING, volleyError)
                        BehaviorAnalytics.trackEvent("ADV:Submit:error")
                    }
                })
    }

    override fun onUploadComplete(uploadedLinks: List<String>) {
        submitImage(uploadedLinks)
    }

    override fun onCancel(statusCode: Int, throwable: Throwable?) {
        // The superclass cancel runs first. Then any pending submit request is cancelled and
        // dropped, so a later cancel does nothing more here.
        super.onCancel(statusCode, throwable)
        if (submitRequest != null) {
            submitRequest!!.cancel()
            submitRequest = null
        }
    }

    override fun applyEffectsToImages() {
        // Injection happens before anything else, and this is what makes configurationReader
        // usable later in submitImage.
        WeldaTraApplication.getInstance().graph.injectImageUploadJob(this)
        if (submitContentModel.mImageModels != null && !submitContentModel.mImageModels.isEmpty()) {
            for (imageModel in submitContentModel.mImageModels) {
                // apply effect details
                val item = imageModel.item
                if (item != null) {
                    // re-write images
                    val listEntity = item.entities
                    // Images without entities keep their original file and path.
                    if (listEntity != null && listEntity.isNotEmpty()) {
                        // Loads the picture at the item's width and height with fitCenter.
                        // submit().get() blocks the calling thread until Glide returns the bitmap,
                        // which the canvas below then draws into.
                        val effectApplied = Glide.with(applicationContext).asBitmap().load(item.uri)
                                .apply(RequestOptions().override(item.width, item.height).priority(Priority.HIGH).fitCenter()).submit().get()
                        val canvas = Canvas(effectApplied)

                        // Only ImageEntity stickers are drawn. Each sticker bitmap is loaded
                        // synchronously, attached to its entity and painted onto the canvas, which
                        // writes into effectApplied.
                        for (motionEntity: MotionEntity in item.entities) {
                            // load the sticker bitmap and draw it onto the image
                            if (motionEntity is ImageEntity) {
                                val stickerBitmap = Glide.with(applicationContext).asBitmap().load((motionEntity as ImageEntity).stickerUrl)
                                        .apply(RequestOptions().priority(Priority.HIGH)).submit().get()
                                (motionEntity as ImageEntity).setImageBitmap(stickerBitmap)
                                motionEntity.draw(canvas, null)
                            }
                        }

                        // A name built from the current time, such as 1234_with_effects.png, gives
                        // each edited image its own file. PNG is lossless, so the quality argument
                        // of 100 has no effect.
                        val outputFile = File(getImagesDirectory(),
                                String.format("%d_with_effects.png", System.currentTimeMillis()))
                        outputFile.writeBitmap(effectApplied, Bitmap.CompressFormat.PNG, 100)
                        // The item is replaced with a copy that points at the new file.
                        imageModel.item = Item.withUri(item, Uri.fromFile(outputFile))

                        val oldPath = PathUtils.getPath(applicationContext, item.uri)
                        val newPath = PathUtils.getPath(applicationContext, Uri.fromFile(outputFile))
                        // The edited file's path replaces the old one at the same position, so the
                        // selection order is kept. oldPath must already be in the list, because
                        // indexOf returns -1 otherwise.
                        val idx = submitContentModel.mSelectedContentPaths.indexOf(oldPath)

                        submitContentModel.mSelectedContentPaths.removeAt(idx)
                        submitContentModel.mSelectedContentPaths.add(idx, newPath)
                    }
                }
            }
        }

        // Called last, so the superclass works with the rewritten items and paths.
        super.applyEffectsToImages()
    }
}
