/*
 * Runs an image or article submission as a background job that requires network. It loads or saves
 * the submission model through JobRepository, asks ContentService for one upload URL per selected
 * file, then uploads the files one after another, posting progress and errors on EventBus. onRun
 * blocks on a CountDownLatch that it creates before the URL request; the error listeners,
 * finishJob and the cancel path count it down so that onRun can return. Uploads are chained
 * through a PublishSubject of indexes, so file i+1 starts only after file i's Single ends. The
 * collected links go to an optional ImageUploadJobListener at the end.
 */
package com.weldatra.advodroid.job.useractions

import android.annotation.SuppressLint
import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError
import com.birbit.android.jobqueue.Params
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse
import com.weldatra.advodroid.api.model.ImageUploadUrls
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.network.ProgressRequestBody
import com.weldatra.advodroid.api.services.ContentService
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.api.services.UserActionService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.jobs.JobRepository
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.hfic.android.googleplay.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The job is queued with high priority, needs network, and carries mJobTag as its tag. The same
 * tag is the key for the saved record in JobRepository.
 */
open class ImageUploadHelper(private val mJobTag: String, private val fromRepository: Boolean) : BaseJob(Params(Priority.HIGH).requireNetwork().addTags(mJobTag)),
        ContentUploadingJob {

    @Inject
    @Transient
    lateinit var mContentService: ContentService

    @Inject
    @Transient
    lateinit var mSubmitContentService: SubmitContentService

    @Inject
    @Transient
    lateinit var mUserActionService: UserActionService

    @Inject
    @Transient
    lateinit var mCacheManager: CacheManager

    @Inject
    @Transient
    lateinit var mJobRepository: JobRepository

    /**
     * The three request fields are held only so cancelRequests can cancel them. networkRequest is
     * overwritten by each image upload, so it holds only the latest one.
     */
    private var networkRequest: Request<*>? = null
    private var linkPreviewRequest: ApiRequest<LinkPreviewResponse>? = null
    private var uploadUrlRequest: ApiRequest<ImageUploadUrlResponse>? = null

    /**
     * The latch is created with count 1 in onRun. Extra countDown calls are harmless because the
     * count stops at zero, but finishJob before onRun reaches that point throws, since the field
     * is lateinit.
     */
    private lateinit var latch: CountDownLatch

    /**
     * totalBytes is only filled when exactly one file is selected, and it is the denominator of
     * the single-file progress percentage.
     */
    private var totalBytes: Long = 0
    private var uploadedBytes: Long = 0

    private var listener: ImageUploadJobListener? = null

    /**
     * Set by the model constructors. With the primary constructor it stays uninitialized until
     * onRun loads it by tag, which is why isInitialized is checked there.
     */
    lateinit var mSubmitContentModel: SubmitContentModel

    //those fields for the article page
    private var isArticle = false

    /**
     * Filled from the URL response; entry i is paired with selected path i.
     */
    private var uploadUrls: List<ImageUploadUrls> = ArrayList()

    /**
     * Filled in upload order, with the public URL for images and the link-preview URL for
     * articles.
     */
    private val uploadedLinks = mutableListOf<String>()

    private val disposables = CompositeDisposable()

    /**
     * Used for a new submission whose model is already in memory; onRun then saves it when
     * fromRepository is false.
     */
    constructor(model: SubmitContentModel, jobTag: String, fromRepository: Boolean) :
            this(jobTag, fromRepository) {
        mSubmitContentModel = model
    }

    constructor(model: SubmitContentModel, jobTag: String, fromRepository: Boolean, isArticle: Boolean) :
            this(model, jobTag, fromRepository) {
        this.isArticle = isArticle
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setListener(imageUploadJobListener: ImageUploadJobListener) {
        this.listener = imageUploadJobListener
    }

    interface ImageUploadJobListener {
        fun onUploadComplete(links: List<String>)
    }

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added to it later, so the
     * upload chain cannot restart after a cancel.
     */
    private fun cancelRequests() {
        uploadUrlRequest?.cancel()
        networkRequest?.cancel()
        linkPreviewRequest?.cancel()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Deletes the local copy of every selected path, e.g. after a cancel or a finished job.
     */
    private fun deleteSelectedFiles() {
        for (picture in mSubmitContentModel.mSelectedContentPaths) {
            val file = FileUtil.toFile(picture)
            FileUtil.delete(file)
        }
    }

    /**
     * Removes the saved record, releases onRun by counting down the latch, then deletes the local
     * files.
     */
    fun finishJob() {
        mJobRepository.deleteJob(mJobTag, "").subscribe()
        latch.countDown()
        deleteSelectedFiles()
    }

    /**
     * These read-only accessors throw if used before onRun has injected the fields or set the
     * model.
     */
    val cacheManager: CacheManager get() {
        return mCacheManager
    }

    val jobTag: String get() {
        return mJobTag
    }

    val submitContentModel: SubmitContentModel get() {
        return mSubmitContentModel
    }

    val submitContentService: SubmitContentService get() {
        return mSubmitContentService
    }

    /**
     * Picks the event by the type of error. An ApiErrorResponse posts the parameters_verification
     * message and ends the job through finishJob. Any other Exception, including VolleyError,
     * posts uploading_error_message but leaves the job running. Anything else, such as a String,
     * is posted as the message with the first selected path, and only when this is not an article.
     */
    fun postUploadEvent(state: ApplicationConstants.SubmissionState?, error: Any) {
        if (error is ApiErrorResponse) {
            EventBus.getDefault().post(UploadingContentEvent(true,
                    applicationContext.getString(R.string.parameters_verification),
                    false, mJobTag, "", "", mSubmitContentModel.description, mSubmitContentModel.description,
                    mSubmitContentModel.channelIds, state, SubmitContentType.IMAGE))
            finishJob()

        } else if (error is Exception) {
            EventBus.getDefault().post(UploadingContentEvent(true,
                    applicationContext.getString(R.string.uploading_error_message),
                    true, mJobTag, "", "", mSubmitContentModel.description, mSubmitContentModel.description,
                    mSubmitContentModel.channelIds, state, SubmitContentType.IMAGE))
        } else if (!isArticle) {
            EventBus.getDefault().post(UploadingContentEvent(false, error.toString(), mJobTag, mSubmitContentModel.description,
                    mSubmitContentModel.mSelectedContentPaths.get(0), state, SubmitContentType.IMAGE))
        }
    }

    /**
     * Wraps one file upload as a Single that succeeds on the upload response, or for articles on
     * the link-preview response, and fails on a Volley error.
     */
    private fun uploadImage(uploadLink: ImageUploadUrls, contentUri: String, position: Int): Single<NetworkResponse> {
        Timber.d("Uploading Image")
        // Single.create is lazy, so the request is only built when uploadImages subscribes, and on
        // an io thread because of subscribeOn.
        val single: Single<NetworkResponse> = Single.create { emitter: SingleEmitter<NetworkResponse> ->
            networkRequest = submitContentService.createUploadRequest(uploadLink.url,
                    File(contentUri),
                    ProgressRequestBody.ProgressListener { bytesRead, contentLength, done ->
                        if (isCancelled) {
                            // cancel first so the transfer stops
                            onCancel(3, null)

                            // Releases onRun even though no listener will fire after the requests
                            // are cancelled.
                            latch.countDown() // releases latch.await() in onRun()
                            // Throwing unwinds the progress callback so this transfer reports no
                            // further progress after onCancel.
                            throw RuntimeException()
                        }
                        // A single file reports byte progress; several files report a file count
                        // instead.
                        if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                            uploadedBytes = bytesRead
                            if (!isArticle) {
                                EventBus.getDefault().post(UploadingContentEvent(totalBytes, uploadedBytes, mSubmitContentModel.description,
                                        mSubmitContentModel.mSelectedContentPaths, contentUri, mJobTag,
                                        ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE))
                            }
                            // For example, 500 of 2000 bytes logs 25.
                            Timber.d("Image upload progress: %d", (uploadedBytes.toFloat() / totalBytes * 100).toInt())
                        } else {
                            if (!isArticle) {
                                // The position is uploadedLinks.size + 1; with 3 files and 1 link
                                // stored, it reports file 2 of 3.
                                EventBus.getDefault().post(UploadingContentEvent(mSubmitContentModel.mSelectedContentPaths.size, uploadedLinks.size + 1,
                                        mSubmitContentModel.description,
                                        mSubmitContentModel.mSelectedContentPaths,
                                        contentUri, mJobTag, ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE))
                            }
                        }
                    }, com.android.volley.Response.Listener { response ->
                if (isArticle) {
                    // Articles need a second request: the uploaded file's publicUrl is sent for a
                    // link preview, and the Single only succeeds once the preview answers.
                    linkPreviewRequest = submitContentService.createLinkPreviewRequest(uploadLink.publicUrl, com.android.volley.Response.Listener { linkResponse ->
                        uploadedLinks.add(linkResponse.url)
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onSuccess(response)
                        }
                        // The status checked is the upload's, not the preview's; a non-200 upload
                        // becomes an ApiErrorResponse, which finishes the job.
                        if (response.statusCode == 200) {
                            Timber.d("upload image article successful")
                        } else {
                            postUploadEvent(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, ApiErrorResponse(response.toString(), response.statusCode))
                        }
                    }, object : ApiErrorListener() {
                        override fun onErrorResponse(error: VolleyError) {
                            super.onErrorResponse(error)
                            Timber.d("Submitting image for job %s error : %s", mJobTag, error.message)
                            postUploadEvent(ApplicationConstants.SubmissionState.SUBMITTING, error)
                            BehaviorAnalytics.trackEvent("ADV:Submit:error")
                            // A preview error never signals the emitter, so only this countDown
                            // releases onRun.
                            latch.countDown()
                        }
                    })
                } else {
                    // The publicUrl from the URL response is recorded directly, without a preview
                    // request.
                    uploadedLinks.add(uploadLink.publicUrl)
                    // The position matches the selected-path index. The guard only skips an empty
                    // image-model list and does not check the list's size.
                    if (mSubmitContentModel.mImageModels.isNotEmpty())
                        mSubmitContentModel.mImageModels[position].publicUrl = uploadLink.publicUrl
                    // Skips signaling when the subscriber is already disposed, e.g. after
                    // cancelRequests.
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onSuccess(response)
                    }
                    if (response.statusCode == 200) {
                        Timber.d("upload successful")
                    } else {
                        postUploadEvent(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, ApiErrorResponse(response.toString(), response.statusCode))
                    }
                }
            }, object : ApiErrorListener() {
                override fun onErrorResponse(error: VolleyError) {
                    super.onErrorResponse(error)
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onError(error)
                    }
                    // VolleyError extends Exception, so postUploadEvent takes its error-message
                    // branch and does not call finishJob.
                    postUploadEvent(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, error)
                    Timber.d("Job $mJobTag error : ${error.message}")
                    // Releases onRun after a failed upload.
                    latch.countDown()
                }
            })
        }
        return single
    }

    @SuppressLint("CheckResult")
    private fun uploadImages() {
        // With a mismatched number of URLs, nothing is uploaded and no event is posted here.
        if (uploadUrls.size == mSubmitContentModel.mSelectedContentPaths.size) {
            // The subject carries the index of the next file to upload; each emission starts
            // exactly one upload.
            val source = PublishSubject.create<Int>()
            val failure = AtomicBoolean()

            // A String matches neither error type, so this posts the in-progress message for
            // non-article jobs.
            postUploadEvent(ApplicationConstants.SubmissionState.UPLOADING_IMAGE,
                    applicationContext.getString(R.string.uploading_in_progress_message))
            if (!isArticle) {
                EventBus.getDefault().post(UploadingContentEvent(totalBytes, uploadedBytes, mSubmitContentModel.description,
                        mSubmitContentModel.mSelectedContentPaths, mSubmitContentModel.mSelectedContentPaths.get(0),
                        mJobTag, ApplicationConstants.SubmissionState.UPLOADING_IMAGE, SubmitContentType.IMAGE))
            }

            disposables.add(
                    source.subscribe(Consumer {
                        // An index equal to the path count means every file has been handled; for
                        // example, with 3 files, index 3 ends the chain.
                        if (it < mSubmitContentModel.mSelectedContentPaths.size) {
                            val url = uploadUrls[it]
                            val contentUri = mSubmitContentModel.mSelectedContentPaths[it]
                            disposables.add(
                                    uploadImage(url, contentUri, it)
                                            .doFinally {
                                                if (!failure.get()) {
                                                    // Emitting the next index from doFinally starts the
                                                    // next upload only after this one has ended,
                                                    // successfully or not.
                                                    source.onNext(it + 1)
                                                } else {
                                                    // After a recorded failure, no further index is
                                                    // emitted, so the remaining files are not uploaded.
                                                    postUploadEvent(ApplicationConstants.SubmissionState.UPLOADING_IMAGE, java.lang.Exception())
                                                }
                                            }
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                                    Consumer { response -> Timber.d("Uploaded link ${uploadUrls.get(it)}") },
                                                    Consumer { error ->
                                                        failure.set(true)
                                                        Timber.d("Failed link ${uploadUrls.get(it)}")
                                                    }
                                            )
                            )
                        } else {
                            // The listener is skipped when no link was collected.
                            if (uploadedLinks.size > 0) {
                                listener?.onUploadComplete(uploadedLinks)
                            }

                        }


                    }, Consumer {
                        // Errors on the index stream are only logged.
                        Timber.e(it)
                    })
            )
            // Starts the chain with the first file.
            source.onNext(0)


        }

    }

    /**
     * Runs before the upload, once the model is known; a subclass may rewrite the selected files.
     */
    open fun applyEffectsToImages() {
    }

    /**
     * Cancels in-flight requests and the upload chain, then deletes the local files; the saved job
     * record is kept.
     */
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        cancelRequests()
        deleteSelectedFiles()
        Timber.d("Job %s canceled", mJobTag)
    }

    /**
     * The fields are injected first because every later step uses the services. The body then
     * either saves a new model or loads a stored one, gets the URLs, and blocks until a listener
     * releases the latch.
     */
    override fun onRun() {
        WeldaTraApplication.getInstance().getGraph().injectLikeFrequencyHelper(this)

        // A new job is saved under mJobTag, so a helper built later with fromRepository true can
        // read it back by that tag.
        if (!fromRepository) {
            var uploadContentType = if (isArticle) SubmitContentType.ARTICLE.type else SubmitContentType.IMAGE.type
            mJobRepository.saveJob(UploadContentJobModel(mSubmitContentModel, null, null, mJobTag, uploadContentType)).subscribe()
        } else if (!this::mSubmitContentModel.isInitialized) {
            // A missing record or a lookup error becomes null, and onRun returns without uploading
            // anything.
            val jobModel = mJobRepository.getJob(mJobTag).toMaybe().onErrorComplete().blockingGet() as UploadContentJobModel? ?: return

            mSubmitContentModel = jobModel.submitContentModel
        }

        // With no usable model or no paths, the else branch only removes the saved record.
        if (this::mSubmitContentModel.isInitialized && mSubmitContentModel.mSelectedContentPaths != null && mSubmitContentModel.mSelectedContentPaths.size > 0) {
            applyEffectsToImages()
            // Reset so that single-file progress starts from zero on each run.
            uploadedBytes = 0
            if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                val file = FileUtil.getFileFromUri(Uri.parse(mSubmitContentModel.mSelectedContentPaths.get(0)))
                // An unreadable file posts IMAGE_DELETED_ON_DEVICE and returns before the latch
                // exists, leaving the saved record in place.
                totalBytes += file?.length() ?: run {
                    EventBus.getDefault().post(SubmitContentEvent(SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE))
                    return
                }
            }
            // Created before the request so that every listener has a latch to count down.
            latch = CountDownLatch(1)

            // One request asks for the URLs of all paths at once; its success listener starts the
            // upload chain.
            uploadUrlRequest = mContentService.getImageUploadUrls(
                    mSubmitContentModel.mSelectedContentPaths,
                    com.android.volley.Response.Listener { response ->
                        uploadUrls = response.urls
                        uploadImages()
                    }, object : ApiErrorListener() {
                override fun onErrorResponse(error: VolleyError) {
                    super.onErrorResponse(error)
                    Timber.d("Job %s error : %s", jobTag, error.message)
                    // Marks the failure as happening while getting links; as a VolleyError, it
                    // takes the Exception branch.
                    postUploadEvent(ApplicationConstants.SubmissionState.GETTING_LINK, error)

                    latch.countDown()
                }
            })

            // Wait until the complete signal comes from error or success listener
            try {
                // Blocks the job thread until a countDown; an interrupt is only printed, and onRun
                // then returns.
                latch.await()

            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        } else {
            // Clears a stored record that has no files to upload.
            mJobRepository.deleteJob(mJobTag, "").subscribe()
        }
    }
}
