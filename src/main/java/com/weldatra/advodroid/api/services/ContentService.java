/*
 * Builds content and submission requests: bookmarked, following, submitted and summary feeds,
 * reactions, stats, submission summaries and upload-URL lookups, plus a generic feed call. Most
 * methods fill a params map that starts with the program key and build the URL from mServiceInfo.
 * Every method submits through ApiRequest.Builder and returns the submitted ApiRequest to the
 * caller. Paged calls add page_size and older_than_id only when StringUtils.isNotBlank accepts
 * them. Most methods take the session token and program as arguments, while the upload-URL methods
 * and getFeed read them from StateManager.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.stats.model.StatsResponse;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields of its own; every method uses only its arguments, StateManager and the
 * mServiceInfo inherited from BaseService.
 */
public class ContentService extends BaseService {

    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    // Get bookmarked contents
    public ApiRequest<FeedResponse> getBookmarkedContents(String sessionToken,
                                                          String profileId,
                                                          String program,
                                                          String olderThanId,
                                                          String pageSize,
                                                          String width,
                                                          ApplicationConstants.ContentListFilterType contentFilterType,
                                                          Response.Listener<FeedResponse> listener,
                                                          ApiErrorListener errorListener) {
        // program and width are put unconditionally, even when null or blank; only page_size and
        // older_than_id are checked.
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", width);

        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }

        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // Only the UNREAD filter changes the request, by adding viewed=false. Example: pageSize
        // "20", a blank olderThanId and UNREAD give {program, width, page_size=20, viewed=false}.
        if(contentFilterType == ApplicationConstants.ContentListFilterType.UNREAD){
            params.put("viewed", "false");
        }

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/bookmarked";
        // The tag joins the URL and the program; for example, URL U and program p1 give U + "p1".
        String tag = url + program;

        // submit() returns the ApiRequest, which is handed back so the caller keeps a reference to
        // it.
        return new ApiRequest.Builder<FeedResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    // Get following contents
    public ApiRequest<FeedResponse> getFollowingContents(String sessionToken,
                                                         String profileId,
                                                         String program,
                                                         Response.Listener<FeedResponse> listener,
                                                         ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        // Following contents take no paging params; only program is sent.
        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/following";
        String tag = url + program;
        return new ApiRequest.Builder<FeedResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    public ApiRequest<ImageUploadUrlResponse> getImageUploadUrls(List<String> fileNames,
                                                                 Response.Listener<ImageUploadUrlResponse> listener,
                                                                 ApiErrorListener errorListener) {
        // 60000 ms initial timeout, one retry and a backoff multiplier of 1; this upload call is
        // the only one in this class that sets a retry policy.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60000, 1, 1);
        // Session, profile and program come from StateManager rather than from arguments, so they
        // reflect the app state at call time.
        final String sessionId = StateManager.getSessionId();
        final String profileId = StateManager.getProfileId();
        final String programId = StateManager.getAppStateKey();
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        JsonObject postData = new JsonObject();
        // JsonUtil.toJsonArray turns fileNames into a JSON array stored under "urls" in the POST
        // body, while program goes through setParams.
        postData.add("urls", JsonUtil.toJsonArray(fileNames));

        String url = mServiceInfo.mV2ApiPath + "submissions/multi_image_upload_urls";
        // The tag is keyed on the profile, not the program.
        String tag = url + profileId;
        return new ApiRequest.Builder<ImageUploadUrlResponse>(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(postData))
                .setParams(params)
                .setResponseClass(ImageUploadUrlResponse.class)
                .setRetryPolicy(retryPolicy)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();

    }

    // Get reactions
    public ApiRequest<ReactionsResponse> getReactions(String sessionToken,
                                       String contentId,
                                       String program,
                                       String reactionType,
                                       String olderThanId,
                                       String pageSize,
                                       Response.Listener<ReactionsResponse> listener,
                                       ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }

        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // contentId and reactionType are concatenated as path segments; for example, "c1" and
        // "like" give mV2ApiPath + "contents/c1/reactions/like".
        String url = mServiceInfo.mV2ApiPath + "contents/"+ contentId + "/reactions/"+ reactionType;
        // The tag is the URL plus contentId, so the id appears in it twice.
        String tag = url + contentId;

        return new ApiRequest.Builder<ReactionsResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(ReactionsResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();

    }

    // Get Submitted contents
    public ApiRequest<FeedResponse> getSubmittedContents(String sessionToken,
                                                         String profileId,
                                                         String program,
                                                         String olderThanId,
                                                         String pageSize,
                                                         String width,
                                                         Response.Listener<FeedResponse> listener,
                                                         ApiErrorListener errorListener) {
        // Same param rules as getBookmarkedContents, but with no filter type.
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", width);

        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }

        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/contents/submitted";
        String tag = url + program;

        return new ApiRequest.Builder<FeedResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    public ApiRequest<StatsResponse> getStats(String sessionToken,
                                              String contentId,
                                              String programId,
                                              Response.Listener<StatsResponse> listener,
                                              ApiErrorListener errorListener) {

        // The program goes into the path rather than into params, and this call sends no params at
        // all.
        String url = mServiceInfo.mV2ApiPath + "programs/" + programId + "/feed/" + contentId + "/stats";

        String tag = url + contentId;
        return new ApiRequest.Builder<StatsResponse>(url, Request.Method.GET)
                .setResponseClass(StatsResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();

    }

    //Get submission stats
    public ApiRequest<SubmissionStatsResponse> getSubmissionStats(String sessionToken,
                                                                 String profileId,
                                                                 String program,
                                                                 Response.Listener<SubmissionStatsResponse> listener,
                                                                 ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId + "/submission_stats";
        // Tagged by profile id, as getImageUploadUrls is.
        String tag = url + profileId;

        return new ApiRequest.Builder<SubmissionStatsResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(SubmissionStatsResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    // Get submit summary
    public ApiRequest<SubmitSummaryResponse> getSubmitSummary(String sessionToken,
                                                              String program,
                                                              Response.Listener<SubmitSummaryResponse> listener,
                                                              ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        // Only program is sent; the session token comes from the caller.
        String url = mServiceInfo.mV2ApiPath + "submissions/summary";
        String tag = url + program;
        return new ApiRequest.Builder<SubmitSummaryResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(SubmitSummaryResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    // Get summary contents
    public ApiRequest<FeedResponse> getSummaryContents(String sessionToken,
                                                        String program,
                                                        String summaryId,
                                                        String olderThanId,
                                                        String pageSize,
                                                        String width,
                                                        Response.Listener<FeedResponse> listener,
                                                        ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("width", width);

        if (StringUtils.isNotBlank(pageSize)) {
            params.put("page_size", pageSize);
        }

        if (StringUtils.isNotBlank(olderThanId)) {
            params.put("older_than_id", olderThanId);
        }

        // summaryId is appended as the last path segment.
        String url = mServiceInfo.mV2ApiPath + "submissions/summary/" + summaryId;
        String tag = url + program;

        return new ApiRequest.Builder<FeedResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionToken)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    public ApiRequest<VideoUploadUrlResponse> getVideoUploadUrl(String fileName,
                                                                Response.Listener<VideoUploadUrlResponse> listener,
                                                                ApiErrorListener errorListener) {
        // Like getImageUploadUrls, the ids come from StateManager rather than from arguments.
        String sessionId = StateManager.getSessionId();
        String profileId = StateManager.getProfileId();
        String programId = StateManager.getAppStateKey();

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        // fileName becomes a path segment by plain concatenation, and the request is a GET, unlike
        // the POST used for image upload URLs.
        String url = mServiceInfo.mV2ApiPath + "submissions/video_upload_url/" + fileName;
        String tag = url + profileId;
        return new ApiRequest.Builder<VideoUploadUrlResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(VideoUploadUrlResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }


    public ApiRequest<FeedResponse> getFeed(String url,
                                            String page,
                                            String width,
                                            Response.Listener<FeedResponse> listener,
                                            ApiErrorListener errorListener) {
        // Session and program are read through the application context, as the context-based calls
        // in AssistantService do.
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        String sessionId = StateManager.getSessionIdForContext(app);
        String programId = StateManager.getAppStateKeyFromContext(app);
        // The url argument is reassigned to the full URL on mServiceApiPrefix, so the tag below
        // includes the prefix; the API path passed is mV1ApiPath.
        url = mServiceInfo.mServiceApiPrefix + url;
        String tag = url + programId;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("program", programId);
        // page and width are put without any isNotBlank check, unlike the optional paging values
        // in the content list calls.
        parameters.put("page", page);
        parameters.put("width", width);

        return new ApiRequest.Builder<FeedResponse>(url, Request.Method.GET)
                .setResponseClass(FeedResponse.class)
                .setSessionId(sessionId)
                .setParams(parameters)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }
}
