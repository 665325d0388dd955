/*
 * Builds and sends the app's content-submission network requests, using the ServiceInfo given at
 * construction for every API path. Some methods pass their arguments and mServiceInfo on to
 * ApiManagers helpers. Others build an ApiRequest, LifeCycleAwareApiRequest or UploadRequest
 * themselves. Methods named create… return the request they build, while requestLinkPreview,
 * fetchSubmission, submitContent, submitContentAs and updatePublicationState return nothing. The
 * two upload methods start the upload before handing the request back.
 */
package com.weldatra.advodroid.api.services

import androidx.lifecycle.LifecycleOwner
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.JsonObject
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.base.BaseService
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest
import com.weldatra.advodroid.api.base.ServiceInfo
import com.weldatra.advodroid.api.base.UploadRequest
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.network.ProgressRequestBody
import com.weldatra.advodroid.api.services.ApiManagers.buildImagesRequest
import com.weldatra.advodroid.api.services.ApiManagers.buildVideoRequest
import com.weldatra.advodroid.api.services.ApiManagers.createLinkPreviewRequest
import com.weldatra.advodroid.api.services.ApiManagers.fetchStickers
import com.weldatra.advodroid.api.services.ApiManagers.submitArticleContent
import com.weldatra.advodroid.api.services.ApiManagers.submitLinkContent
import com.weldatra.advodroid.api.services.ApiManagers.submitNoteContent
import com.weldatra.advodroid.api.services.ApiManagers.updateContent
import com.weldatra.advodroid.api.services.ApiManagers.updatePublicationState
import com.weldatra.advodroid.api.services.ApiManagers.uploadImageContent
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.network.WebUtils
import java.io.File

class SubmitContentService(serviceInfo: ServiceInfo) : BaseService() {
    /**
     * setServiceInfo sets mServiceInfo, which every method reads, so it has to run at construction.
     */
    init {
        setServiceInfo(serviceInfo)
    }

    fun createLinkPreviewRequest(
        publicUrl: String,
        listener: Response.Listener<LinkPreviewResponse>,
        errorListener: ApiErrorListener
    ): ApiRequest<LinkPreviewResponse> {
        return createLinkPreviewRequest(publicUrl, listener, errorListener, mServiceInfo)
    }

    /**
     * Sends the preview request itself and returns nothing, unlike createLinkPreviewRequest. The
     * session id comes from the caller here, while fetchSubmission reads its own from
     * StateManager.
     */
    fun requestLinkPreview(sessionId: String, program: String, preview_url: String,
                           listener: Response.Listener<LinkPreviewResponse>, errorListener: ApiErrorListener
    ) {
        // The POST goes to the v2 link_previews path, and the v1 path is passed as the API path.
        val linkPreviewUrl = mServiceInfo.mV2ApiPath + "link_previews"
        // This string is used only as the request tag, which gives the request a name to be found
        // by. The address posted to is linkPreviewUrl.
        val linkPreviewProgramsUrl = linkPreviewUrl + "programs"

        // The JSON body has two keys, "url" taken from preview_url and "program", for example
        // {"url": "<preview_url>", "program": "<program>"}.
        val body = JsonObject().apply {
            addProperty("url", preview_url)
            addProperty("program", program)
        }

        ApiRequest.Builder<LinkPreviewResponse>(linkPreviewUrl, Request.Method.POST)
            .setBody(JsonUtil.toJson(body))
            .setResponseClass(LinkPreviewResponse::class.java)
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(linkPreviewProgramsUrl)
            .setApiPath(mServiceInfo.mV1ApiPath)
            .submit()
    }

    fun createStickersRequest(
        page: String,
        listener: Response.Listener<StickersResponse>,
        errorListener: ApiErrorListener
    ): ApiRequest<StickersResponse> {
        return fetchStickers(page, listener, errorListener, mServiceInfo)
    }

    fun fetchSubmission(lifecycleOwner: LifecycleOwner, feedItemId: String, listener: Response.Listener<Feed>,
                        errorListener: ApiErrorListener) {
        // The program id is read from app state on the application context, not from the caller.
        // It is sent as the "program" query parameter and is also appended to the cache key.
        val currentProgramId =
            StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance())
        val sessionId =
            StateManager.getSessionIdForContext(WeldaTraApplication.getInstance())
        val params: MutableMap<String, String> = HashMap()
        params["program"] = currentProgramId
        val requestUrl = mServiceInfo.mV2ApiPath + "submissions/" + feedItemId
        val urlWithParams = WebUtils.appendQueryParameters(requestUrl, params)
        val feedClass = Feed::class.java
        // For program "p1" and feedItemId "42", the URL is the v2 path plus "submissions/42" with
        // program=p1 added as a query parameter. The cache key is that same string followed by
        // "p1" again.
        val cacheKey = urlWithParams + currentProgramId
        val request = LifeCycleAwareApiRequest<Feed>(
            lifecycleOwner,
            urlWithParams,
            null,
            feedClass,
            JsonUtil.getGson(),
            sessionId,
            listener,
            errorListener,
            Request.Method.GET,
            cacheKey,
            mServiceInfo.mV2ApiPath
        )

        request.setShouldCache(false)

        request.submit()
    }


    fun submitContent(
        configurationReader: ConfigurationReader,
        model: SubmitContentModel,
        listener: Response.Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
    ) {
        // Each handled type returns right after its helper call. ARTICLE goes to
        // uploadImageContent rather than to an article-specific call.
        when (model.contentType) {
            SubmitContentType.NOTE -> {
                submitNoteContent(model, mServiceInfo, configurationReader, listener, errorListener)
                return
            }
            SubmitContentType.LINK -> {
                submitLinkContent(model, mServiceInfo, configurationReader, listener, errorListener)
                return
            }
            SubmitContentType.ARTICLE -> {
                uploadImageContent(model, mServiceInfo, configurationReader, listener, errorListener)
                return
            }
            else -> {}
        }
        // Only types outside NOTE, LINK and ARTICLE reach this line, through the empty else
        // branch. The exception message names the type, for example "Unsupported submit content
        // type - X".
        throw UnsupportedOperationException(
            String.format("Unsupported submit content type - %s", model.contentType)
        )
    }
    fun createMultiLinkRequest(
        configurationReader: ConfigurationReader,
        model: SubmitContentModel,
        linkUrl: List<String>,
        listener: Response.Listener<NetworkResponse>,
        errorListener: ApiErrorListener
    ):ApiRequest<*>{
        // The caller gets back the request built by buildImagesRequest for the whole list of URLs.
        // Its listener takes a non-null NetworkResponse, while createLinkRequest takes a nullable
        // one.
        return buildImagesRequest(model, mServiceInfo, configurationReader,linkUrl,listener,errorListener)
    }

    fun createLinkRequest(
        configurationReader: ConfigurationReader,
        model: SubmitContentModel,
        linkUrl: String,
        listener: Response.Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
    ):ApiRequest<*>{
        // Passes a single URL to buildVideoRequest and returns that request, mirroring
        // createMultiLinkRequest for one link.
        return buildVideoRequest(model, mServiceInfo, configurationReader,linkUrl,listener,errorListener)
    }
    fun <T> submitContentAs(
        configurationReader: ConfigurationReader,
        model: SubmitContentModel,
        responseClass: Class<T>?,
        listener: Response.Listener<T>,
        errorListener: ApiErrorListener
    ) {
        // Articles go through a separate submission call
        if (model.contentType == SubmitContentType.ARTICLE) {
            // If responseClass is null, the !! throws NullPointerException here before any request
            // is built. The same holds in the update branch below.
            submitArticleContent(model, mServiceInfo, configurationReader, responseClass!!, listener, errorListener)
        } else {
            updateContent(model, mServiceInfo, configurationReader, responseClass!!, listener, errorListener)
        }

    }

    fun updatePublicationState(
        contentId: String,
        publicationState: String,
        configurationReader: ConfigurationReader,
        listener: Response.Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
    ) {
        // Forwards every argument unchanged and adds mServiceInfo, so all API paths come from this
        // service's configuration.
        updatePublicationState(contentId, publicationState, mServiceInfo, configurationReader, listener, errorListener)
    }

    fun createUploadRequest(
        url: String,
        file: File,
        progressListener: ProgressRequestBody.ProgressListener,
        listener: Response.Listener<NetworkResponse>,
        errorListener: Response.ErrorListener
    ): Request<*> {
        // Sends the file as the body of a PUT with caching turned off. startUpload runs before the
        // return, so the caller receives a request that has already started.
        val request = UploadRequest(Request.Method.PUT, url, file, progressListener, listener, errorListener)
        request.setShouldCache(false)
        request.startUpload()
        return request
    }

    fun createRetryingUploadRequest(
        url: String,
        file: File,
        progressListener: ProgressRequestBody.ProgressListener,
        listener: Response.Listener<NetworkResponse>,
        errorListener: Response.ErrorListener
    ): Request<*> {
        // The timeout is in milliseconds: 60 * 1000 = 60000, which is 60 seconds.
        val timeout = 60 * 1000

        // Volley's DefaultRetryPolicy takes the initial timeout, the maximum number of retries and
        // a backoff multiplier. One retry allows up to two attempts. With a multiplier of 1.0, the
        // retry keeps the same 60000 ms timeout.
        val numRetries = 1

        // Retry policy with a 60 second timeout for the upload request
        val retryPolicy = DefaultRetryPolicy(timeout, numRetries, 1.0f)

        val request = UploadRequest(Request.Method.PUT, url, file, progressListener, listener, errorListener)
        request.setShouldCache(false)
        // The retry policy must be set before startUpload below, so the upload runs with the 60
        // second timeout and single retry instead of the default policy.
        request.setRetryPolicy(retryPolicy)
        request.startUpload()
        return request
    }

    companion object
}
