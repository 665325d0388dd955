/*
 * Builds and submits the network requests that create and update content in the current program,
 * change its publication state, fetch link previews and load sticker pages. Each request reads the
 * session id and program id through the two properties at the end, which ask StateManager for
 * them. The endpoint comes from the versioned paths in ServiceInfo; where ConfigurationReader is
 * consulted, it chooses between v3 program contents and v2 submissions. Payloads start from one of
 * two builders, buildFormParams for form fields or buildRequestJson for JSON bodies, and callers
 * then add type-specific properties. Every request is submitted as soon as it is built, and
 * results reach the caller through the supplied listener and error listener.
 */
package com.weldatra.advodroid.api.services.ApiManagers

import android.net.Uri
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response.Listener
import com.android.volley.RetryPolicy
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.base.ArticleMultipartRequest
import com.weldatra.advodroid.api.base.ServiceInfo
import com.weldatra.advodroid.api.base.VolleyMultipartRequest
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.mediaPicker.ImageModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.UIUtil
import java.io.File
import org.apache.commons.lang3.StringUtils

// 60 s timeout, a single retry, no backoff growth
val retryPolicy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)

/**
 * Posts the public url as the single form parameter "url" to the current program's v2
 * content_images/persist endpoint and maps the reply to LinkPreviewResponse. The url is built from
 * the v2 path, while setApiPath receives the v1 path. The tag is the url followed by the literal
 * "programs".
 */
fun createLinkPreviewRequest(
    publicUrl: String,
    listener: Listener<LinkPreviewResponse>,
    errorListener: ApiErrorListener,
    serviceInfo: ServiceInfo
): ApiRequest<LinkPreviewResponse> {
    val url = serviceInfo.mV2ApiPath + "programs/" + currentProgramId + "/submissions/" + "content_images/persist"
    val cacheKey = url + "programs"
    val params: MutableMap<String?, String?> = HashMap()
    params["url"] = publicUrl
    return ApiRequest.Builder<LinkPreviewResponse>(url, Request.Method.POST)
            .setParams(params)
            .setResponseClass(
                LinkPreviewResponse::class.java
            )
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(cacheKey)
            .setApiPath(serviceInfo.mV1ApiPath)
            .submit()
}




// Channels configured for publishing go to the v3 contents endpoint, all others to v2 submissions
fun buildSubmitUrl(
    programId: String?,
    contentChannelIds: List<String>,
    configurationReader: ConfigurationReader,
    serviceInfo: ServiceInfo,
): String {
    // Only the PUBLISH configuration type for these channel ids selects v3. Example: with program
    // "42" and PUBLISH, the result is v3Path + "programs/42/contents"; with any other type it is
    // v2Path + "submissions", which has no program id in it.
    return if (configurationReader.getPublishConfigurationType(contentChannelIds).equals(
            PublishConfigurationType.PUBLISH)) {
        StringBuilder(serviceInfo.mV3ApiPath)
            .append("programs")
            .append("/")
            .append(programId)
            .append("/")
            .append("contents")
            .toString()
    } else {
        serviceInfo.mV2ApiPath + "submissions"
    }
}

/**
 * Uses the same choice as buildSubmitUrl and appends the content id as a final segment, giving
 * v3Path + "programs/42/contents/7" or v2Path + "submissions/7". A null programId or contentId is
 * appended by StringBuilder as the text "null".
 */
fun buildContentUrl(
    programId: String?,
    contentId: String?,
    contentChannelIds: List<String>,
    configurationReader: ConfigurationReader,
    serviceInfo: ServiceInfo,
): String {
    return if (configurationReader.getPublishConfigurationType(contentChannelIds).equals(
            PublishConfigurationType.PUBLISH)) {
        StringBuilder(serviceInfo.mV3ApiPath)
            .append("programs")
            .append("/")
            .append(programId)
            .append("/")
            .append("contents")
            .append("/")
            .append(contentId)
            .toString()
    } else {
        (StringBuilder(serviceInfo.mV2ApiPath)
            .append("submissions")
            .append("/")
            .append(contentId)
            .toString())
    }
}

/**
 * Produces the same two url shapes as buildContentUrl, but the choice depends on
 * isPublishEnabled() rather than on a channel list. This lets updatePublicationState build a url
 * from a content id alone.
 */
fun buildSubmissionUrl(
        programId: String?,
        contentId: String?,
        configurationReader: ConfigurationReader,
        serviceInfo: ServiceInfo,
): String {
    return if (configurationReader.isPublishEnabled()) {
        StringBuilder(serviceInfo.mV3ApiPath)
            .append("programs")
            .append("/")
            .append(programId)
            .append("/")
            .append("contents")
            .append("/")
            .append(contentId)
            .toString()
    } else {
        (StringBuilder(serviceInfo.mV2ApiPath)
                .append("submissions")
                .append("/")
                .append(contentId)
                .toString())
    }
}

/**
 * GETs one page of the current program's v3 stickers list, with the page sent as a request
 * parameter, and maps the reply to StickersResponse. It sets neither an api path nor the shared
 * retry policy.
 */
fun fetchStickers(
        page: String,
        listener: Listener<StickersResponse>,
        errorListener: ApiErrorListener,
        serviceInfo: ServiceInfo
):ApiRequest<StickersResponse> {
    val url = StringBuilder(serviceInfo.mV3ApiPath)
        .append("programs")
        .append("/")
        .append(currentProgramId)
        .append("/")
        .append("stickers")
        .toString()
    val cacheKey = url + "programs"
    val params: MutableMap<String?, String?> = HashMap()
    params["page"] = page
    return ApiRequest.Builder<StickersResponse>(url, Request.Method.GET)
        .setParams(params)
        .setResponseClass(
            StickersResponse::class.java
        )
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(cacheKey)
        .submit()
}

fun buildFormParams(model: SubmitContentModel, programId: String): MutableMap<String, String?> {
    // Optional text fields are added only when StringUtils.isNotBlank accepts them. The program, channel
    // and permission fields are always present.
    val params: MutableMap<String, String?> = HashMap()
                if (StringUtils.isNotBlank(model.title)) {
                    params["title"] = model.title
                }
                if (StringUtils.isNotBlank(model.description)) {
                    params["description"] = model.description
                    // The description is sent under two keys, "description" and "body".
                    params["body"] = model.description
                }
                params["program"] = programId
                // Channel ids are joined with commas, so ["a","b"] becomes "a,b", and an empty
                // list becomes an empty string.
                params["content_channel_ids_list"] = StringUtils.join(model.channelIds, ",")
                // The three flags are sent as the text "true" or "false", because every value in
                // this map is a string.
                params["is_commentable"] = model.enableComments.toString()
                params["is_shareable"] = model.enableSharing.toString()
                params["is_translatable"] = model.enableTranslation.toString()
                if (StringUtils.isNotBlank(model.publicationState)) {
                    params["publication_state"] = model.publicationState
                }
              return params
}

/**
 * Creates an article with a multipart POST to the buildSubmitUrl endpoint. It sends the
 * buildFormParams fields plus content_type set to the ARTICLE type, and a file part named "image"
 * when a photo is present.
 */
fun uploadImageContent(model: SubmitContentModel, serviceInfo: ServiceInfo,
                       configurationReader: ConfigurationReader,
                       listener: Listener<NetworkResponse?>,
                       errorListener: ApiErrorListener) {
    val programId = currentProgramId
    val channelIds = model.channelIds
    val url = buildSubmitUrl(programId, channelIds, configurationReader, serviceInfo)
    // The tag is the submit url followed by the description.
    val cacheKey = url + model.description
    val params = buildFormParams(model, currentProgramId)
    params["content_type"] = SubmitContentType.ARTICLE.type
    // Without a photo no file part is sent.
    val uri = model.photoUri?.let { Uri.parse(it) }
    // The file is built from the uri's path component, and the uri's last path segment is passed
    // to the request along with it.
    val imageFile = uri?.let { File(it.path) }
    val request = VolleyMultipartRequest(url, serviceInfo.mV1ApiPath,
            uri?.lastPathSegment,
            "image",
            sessionId,
            cacheKey,
            imageFile, params,listener, errorListener)
    // Must be called before submit() so the setting applies to this request.
    request.setShouldCache(false)
    request.submit()
}

/**
 * Posts an image submission as JSON. buildRequestJson supplies the shared fields, content_type is
 * "image", and "images" holds one object for each entry of linkUrl, in the same order. Returns the
 * submitted ApiRequest.
 */
fun buildImagesRequest(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    linkUrl: List<String>,
    listener:Listener<NetworkResponse>,
    errorListener: ApiErrorListener
):ApiRequest<*> {
    val programId = currentProgramId
    val channelIds = model.channelIds
    val url = buildSubmitUrl(programId, channelIds, configurationReader, serviceInfo)
    // The tag here combines the submit url with the title.
    val cacheKey = url + model.title
    val reqJson = buildRequestJson(model, currentProgramId)
    reqJson.addProperty("content_type", "image")
    val array = JsonArray()
    // Example: linkUrl ["u1","u2"] yields images [{"url":"u1"},{"url":"u2"}], and each object also
    // gets a library item identifier when the model has picked images.
    for (url1 in linkUrl) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("url", url1)
        if (!model.mImageModels.isEmpty()) {
            val models = model.mImageModels
            // picked images whose url matches the uploaded one
            val imageUrlLibIds = models.filterIsInstance<ImageModel>()
                .filter { model -> org.apache.commons.lang3.StringUtils.equals(model.url, url1) }
            // Each uploaded url is paired with the library item identifier of the first picked
            // image whose url satisfies StringUtils.equals. The field is only added when the model has
            // picked images.
            jsonObject.addProperty("library_item_identifiers", imageUrlLibIds[0].libraryItemIdentifier)
        }
        array.add(jsonObject)
    }
    reqJson.add("images", array)
    return ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
        .setBody(JsonUtil.toJson(reqJson))
            .setRetryPolicy(retryPolicy)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setResponseClass(NetworkResponse::class.java).setTag(cacheKey)
        .setApiPath(serviceInfo.mV1ApiPath)
        .submit()
}




/**
 * Posts a link submission as JSON, adding url, thumbnail_url and the LINK content type to the
 * shared fields. The tag is the submit url followed by the link url.
 */
fun submitLinkContent(
        model: SubmitContentModel,
        serviceInfo: ServiceInfo,
        configurationReader: ConfigurationReader,
        listener:Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
) {
    val programId = currentProgramId
    val channelIds = model.channelIds
    val url = buildSubmitUrl(programId, channelIds, configurationReader, serviceInfo)
    val cacheKey = url + model.linkUrl
    val reqJson = buildRequestJson(model, currentProgramId)
    reqJson.addProperty("url", model.linkUrl)
    reqJson.addProperty("thumbnail_url", model.linkThumbnail)
    reqJson.addProperty("content_type", SubmitContentType.LINK.type)
    ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
            .setBody(JsonUtil.toJson(reqJson))
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setResponseClass(NetworkResponse::class.java).setTag(cacheKey)
            .setApiPath(serviceInfo.mV1ApiPath)
            .submit()
}

/**
 * Posts a note submission as JSON, adding the note's color and the NOTE content type to the shared
 * fields. The tag is the submit url followed by the description.
 */
fun submitNoteContent(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    listener:Listener<NetworkResponse?>,
    errorListener: ApiErrorListener
) {
    val programId = currentProgramId
    val channelIds = model.channelIds
    val url = buildSubmitUrl(programId, channelIds, configurationReader, serviceInfo)
    val cacheKey = url + model.description
    val reqJson = buildRequestJson(model, currentProgramId)
    reqJson.addProperty("color", model.color)
    reqJson.addProperty("content_type", SubmitContentType.NOTE.type)
    ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
        .setBody(JsonUtil.toJson(reqJson))
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(retryPolicy)
        .setApiPath(serviceInfo.mV1ApiPath)
        .setResponseClass(NetworkResponse::class.java).setTag(cacheKey)
        .submit()
}


    /**
     * Builds the JSON counterpart of buildFormParams with the same keys and the same rule of
     * skipping blank text fields. There is no duplicate "body" key, and the three flags are JSON
     * booleans rather than strings. Gson stores a null programId or null channel join as JsonNull,
     * so "program" and "content_channel_ids_list" are always present.
     */
    fun buildRequestJson(model: SubmitContentModel, programId:  String?): JsonObject
    {
        val reqJson = JsonObject()
        reqJson.addProperty("program", programId)
        if (StringUtils.isNotBlank(model.title)) {
            reqJson.addProperty("title", model.title)
        }
        if (StringUtils.isNotBlank(model.description)) {
            reqJson.addProperty("description", model.description)
        }
        // The comma-joined channel list is sent as one string, not as a JSON array.
        reqJson.addProperty("content_channel_ids_list", StringUtils.join(model.channelIds, ","))
        reqJson.addProperty("is_commentable", model.enableComments)
        reqJson.addProperty("is_shareable", model.enableSharing)
        reqJson.addProperty("is_translatable", model.enableTranslation)
        if (StringUtils.isNotBlank(model.publicationState)) {
            reqJson.addProperty("publication_state", model.publicationState)
        }
         return reqJson
    }

/**
 * Posts a video submission that refers to an already uploaded video by its url under
 * uploaded_video_url, with content_type "video". Returns the submitted request.
 */
fun buildVideoRequest(
        model: SubmitContentModel,
        serviceInfo: ServiceInfo,
        configurationReader: ConfigurationReader,
        linkUrl: String,
        listener:Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
):ApiRequest<*> {
    val programId = currentProgramId
    val channelIds = model.channelIds
    val url = buildSubmitUrl(programId, channelIds, configurationReader, serviceInfo)
    val cacheKey = url + model.title
    val reqJson = buildRequestJson(model, currentProgramId)
    reqJson.addProperty("uploaded_video_url", linkUrl)
    reqJson.addProperty("content_type", "video")

    return ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
        .setBody(JsonUtil.toJson(reqJson))
        .setRetryPolicy(retryPolicy)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setResponseClass(NetworkResponse::class.java).setTag(cacheKey)
        .setApiPath(serviceInfo.mV1ApiPath)
        .submit()
}

/**
 * Updates existing content with a multipart PUT to the buildContentUrl endpoint for
 * model.contentId. It sends the buildFormParams fields plus the screen width. The file name and
 * file are passed as null, so only form fields are sent.
 */
fun <T> submitArticleContent(
        model: SubmitContentModel,
        serviceInfo: ServiceInfo,
        configurationReader: ConfigurationReader,
        mappingClass: Class<T>,
        listener:Listener<T>,
        errorListener: ApiErrorListener
) {
    val programId = currentProgramId
    val contentId = model.contentId
    val channelIds = model.channelIds
    val url = buildContentUrl(programId, contentId, channelIds,configurationReader, serviceInfo)
    val cacheKey = url + model.description
    val params = buildFormParams(model, currentProgramId)
    params["width"] = UIUtil.getScreenWidth()
    val request = ArticleMultipartRequest<T>(url, serviceInfo.mV1ApiPath,
            Request.Method.PUT,
            null,
            "image",
            sessionId,
            cacheKey, null, params, listener, errorListener)
    request.setShouldCache(false)
    request.submit()
}

/**
 * Updates existing content with a JSON PUT to the same buildContentUrl endpoint and maps the reply
 * to mappingClass.
 */
fun <T> updateContent(
        model: SubmitContentModel,
        serviceInfo:ServiceInfo,
        configurationReader: ConfigurationReader,
        mappingClass: Class<T>,
        listener: Listener<T>,
        errorListener: ApiErrorListener
) {
    val programId = currentProgramId
    val contentId = model.contentId
    val channelIds = model.channelIds
    val url = buildContentUrl(programId, contentId, channelIds, configurationReader, serviceInfo)
    // The tag is the content url followed by the model's toString() output.
    val cacheKey = url + model.toString()
    val reqJson = buildRequestJson(model, currentProgramId)
    // Of the content types, only notes get a color added on update.
    if (model.contentType == SubmitContentType.NOTE) {
        reqJson.addProperty("color", model.color)
    }
    // The screen width goes into the request parameters, separate from the JSON body.
    val params = HashMap<String?, String?>()
    params["width"] = UIUtil.getScreenWidth()

    ApiRequest.Builder<T>(url, Request.Method.PUT)
            .setBody(JsonUtil.toJson(reqJson))
            .setResponseClass(mappingClass)
            .setParams(params)
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setTag(cacheKey)
            .setApiPath(serviceInfo.mV1ApiPath)
            .submit()
}

/**
 * Posts to the buildSubmissionUrl endpoint with the publication state appended as one more
 * segment. The body holds only the program id.
 */
fun updatePublicationState(
        contentId: String,
        publicationState: String,
        serviceInfo:ServiceInfo,
        configurationReader: ConfigurationReader,
        listener:Listener<NetworkResponse?>,
        errorListener: ApiErrorListener
) {
    val url = buildSubmissionUrl(currentProgramId,
        contentId,configurationReader, serviceInfo)
    val reqJson = JsonObject()
    reqJson.addProperty("program", currentProgramId)
    // Example: content "7", state "s" and publishing enabled give v3Path +
    // "programs/42/contents/7/s"; with publishing disabled they give v2Path + "submissions/7/s".
    val url2 = "$url/$publicationState"
    val cacheKey = url2 + contentId
    ApiRequest.Builder<NetworkResponse>(url2, Request.Method.POST)
            .setBody(JsonUtil.toJson(reqJson))
            .setSessionId(sessionId)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setResponseClass(NetworkResponse::class.java).setTag(cacheKey)
            .setApiPath(serviceInfo.mV1ApiPath)
            .submit()

}



/**
 * Looked up again on every read through StateManager with the application instance, so each
 * request carries the session id current at the time it is built.
 */
val sessionId: String
    get() {
    return StateManager.getSessionIdForContext(WeldaTraApplication.getInstance())
}

/**
 * Returns StateManager.getAppStateKeyFromContext for the application instance, fetched again on
 * every read. Callers that read it twice while building one request may get two different values
 * if the state changes in between.
 */
val currentProgramId: String
    get() {
    return StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance())
}
