/*
 * Submits the requests behind user actions: reactions, engagements, content-channel membership,
 * profile read and update, avatar upload, trackable and invite links, response submission, and
 * generic calls to the assistant server. Each method composes an endpoint from a ServiceInfo
 * prefix, adds program parameters or a JSON body, and submits through ApiRequest.Builder with the
 * caller's listeners. The avatar upload instead uses VolleyMultipartRequest to send a file. The
 * session token is either passed in or read from StateManager. getProfileData and updateProfile
 * return the submitted ApiRequest, while the other methods return nothing.
 */
package com.weldatra.advodroid.api.services;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.base.VolleyMultipartRequest;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UserActionService extends BaseService {

    /**
     * The ServiceInfo given here supplies every prefix the request methods concatenate, including
     * the assistant server prefix used by sendAssistantRequest and requestApi.
     */
    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }


    /**
     * Fetches Feed instance from URL passed
     *
     * @param serverUrl source url
     * @param method    http method for source url
     */

    public void fetchFeedFromUrl(String serverUrl,String method, Response.Listener<FeedResponse> successListener,
                                 ApiErrorListener errorListener) {
        // serverUrl is used exactly as given, with no prefix added. The token comes from
        // StateManager.getSessionId(), the variant that takes no context, and the method string is
        // mapped to a Volley method by ApiServiceUtil.
        String token = StateManager.getSessionId();
        String feedUrl = serverUrl;

        new ApiRequest.Builder(feedUrl, ApiServiceUtil.getRequestMethod(method))
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(feedUrl)
                .setApiPath(mServiceInfo.mV3ApiPath)
                .submit();
    }

    /**
     * Sends a PUT request to the assistant server at the given path.
     * @param pathToContent path appended to the assistant server prefix
     * @param successListener Callback after receiving the response from the server
     * @param errorListener Callback to handle error response from the server
     */
    public void sendAssistantRequest(String pathToContent,Response.Listener<NetworkResponse> successListener,
                                     ApiErrorListener errorListener){
        String token = StateManager.getSessionId();
        String feedUrl = mServiceInfo.mAssistantServerPrefix + pathToContent;
        // The PUT carries no parameters and no body, and the raw NetworkResponse is handed back so
        // the caller can inspect status and headers itself.
        new ApiRequest.Builder(feedUrl, Request.Method.PUT)
                .setResponseClass(NetworkResponse.class).setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(feedUrl)
                .setApiPath(mServiceInfo.mV3ApiPath)
                .submit();
    }
    /**
     * The reaction name is the last path segment, for example contentId "7" and reaction "like"
     * give ".../contents/7/reactions/like". No response class is set, so the listener is typed for
     * a String.
     */
    public void postReaction(String token, String contentId, String resource, String reaction, Response.Listener<String> successListener,
            ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        String feedUrl = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + reaction;
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.POST)
                .setParams(params)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    /**
     * Generic call against the assistant server. The method falls back to GET when
     * StringUtils.isNotBlank(method) does not hold. Null params or payload are simply not set on the
     * builder.
     */
    public <T> void requestApi(String url, Response.Listener<T> successListener,ApiErrorListener errorListener,
                               String method, Class<T> responseType, Map<String, String> params, String payload
    ) {
        // Unlike fetchFeedFromUrl, the token is read through the context-taking StateManager call.
        String token = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String feedUrl = mServiceInfo.mAssistantServerPrefix + url;
        ApiRequest.Builder builder = new ApiRequest.Builder<>(feedUrl, StringUtils.isNotBlank(method)?ApiServiceUtil.getRequestMethod(method): Request
                .Method.GET);

        if(params != null){
            builder.setParams(params);
        }
        if (payload != null){
            builder.setBody(payload);
        }

        // The builder is a raw type here, so responseType and the listener's T are matched only by
        // this method's generic signature, not by the builder.
        builder.setResponseClass(responseType)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(feedUrl)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * payload is sent as the request body exactly as the caller serialized it, while the program
     * key goes as a parameter.
     */
    public void postEngagement(String token, String contentId, String resource, String payload,
            Response.Listener<EngagementResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        String feedUrl = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/engagements";
        String url = feedUrl + "engagements";
        new ApiRequest.Builder(feedUrl, Request.Method.POST)
                .setParams(params)
                .setBody(payload)
                .setResponseClass(EngagementResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    /**
     * Targets the same URL as postReaction but with DELETE, so a postReaction and deleteReaction
     * pair with matching arguments adds and then removes one reaction.
     */
    public void deleteReaction(String token, String contentId, String resource, String reaction, Response.Listener<String> successListener,
            ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        String feedUrl = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + reaction;
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.DELETE)
                .setParams(params)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    /**
     * PUTs the membership object serialized to JSON by JsonUtil under the V1 path
     * "program_memberships/<resource>/content_channels/<channelId>". The tag repeats channelId
     * after that path.
     */
    public void postContentChannelMembership(String token, String resource, String channelId,
            ContentChannelMembership membership, Response.Listener<ProgramMembershipRequestResponse> successListener,
            ApiErrorListener errorListener) {
        String membershipUrl = mServiceInfo.mV1ApiPath + "program_memberships/" + resource + "/content_channels/" + channelId;
        String url = membershipUrl + channelId;
        new ApiRequest.Builder(membershipUrl, Request.Method.PUT)
                .setBody(JsonUtil.toJson(membership))
                .setResponseClass(ProgramMembershipRequestResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Returns the ApiRequest from submit so the caller keeps a handle to the in-flight request.
     * The tag is the fixed string "program_memberships" for every user, not a per-user URL.
     */
    public ApiRequest getProfileData(String token, String userId, String program,
                                         Response.Listener<ProfileDataResponse> successListener, ApiErrorListener errorListener) {
        // profiles/:id
        Map<String, String> params = new HashMap<>();
        params.put("program", program);

        String profileDataUrl = mServiceInfo.mV2ApiPath + "profiles/" + userId;
        return new ApiRequest.Builder(profileDataUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(ProfileDataResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag("program_memberships")
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * A POST with only the program parameter and no body. The tag is the endpoint with
     * "trackable_links" appended a second time.
     */
    public void getTrackableLinks(String token, String contentId, String resource,
            Response.Listener<TrackableLinksResponse> successListener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        String feedUrl = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/trackable_links";
        String url = feedUrl + "trackable_links";
        new ApiRequest.Builder(feedUrl, Request.Method.POST)
                .setParams(params)
                .setResponseClass(TrackableLinksResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    public void getInviteFriendsLink(String token, String resource,
            Response.Listener<InviteFriendsLinkModel> successListener, ApiErrorListener errorListener) {
        final String contentId = mServiceInfo.mV2ApiPath + "invite_links";
        JsonObject json = new JsonObject();
        // resource must be a decimal integer: "42" yields {"program_id":42}, while a null or
        // non-numeric value throws NumberFormatException before any request is built.
        json.addProperty("program_id", Integer.parseInt(resource));
        String url = contentId + "invite_links" + resource;
        new ApiRequest.Builder(contentId, Request.Method.POST)
                .setBody(JsonUtil.toJson(json))
                .setResponseClass(InviteFriendsLinkModel.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    public void uploadAvatar(String sessionId, String userId, String resource, Uri filePath,
            Response.Listener<NetworkResponse> successListener, ApiErrorListener errorListener) {

        // Produces "<V2 prefix>profiles/<userId>/avatar". The tag then appends the program key
        // directly, as the other methods do.
        String sb = new StringBuffer()
                .append(mServiceInfo.mV2ApiPath)
                .append("profiles")
                .append("/")
                .append(userId)
                .append("/")
                .append("avatar").toString();

        final String url = sb + resource;

        Map<String, String> params = new HashMap<>();
        params.put("program", resource);

        // The file is read from the Uri's path, its last path segment is sent as the file name,
        // and "avatar" is the multipart field name. The program key travels as an ordinary form
        // parameter.
        File myFile = new File(filePath.getPath());
        final VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(sb,
                mServiceInfo.mV1ApiPath, filePath.getLastPathSegment(), "avatar", sessionId, url, myFile,
                params, successListener, errorListener);

        // The upload's response is kept out of Volley's cache, so a later identical request is
        // sent to the server rather than answered from the cache.
        multipartRequest.setShouldCache(false);
        multipartRequest.submit();
    }

    /**
     * params is an already-serialized body string, not a map, and is POSTed as-is to the V1
     * "responses" endpoint. The tag appends "programs" to that URL.
     */
    public void submitResponse(String tokenForContext, String params,
            Response.Listener<String> successListener, ApiErrorListener errorListener) {
        String baseUrl = mServiceInfo.mV1ApiPath + "responses";
        String submissionUrl = baseUrl + "programs";
        new ApiRequest.Builder(baseUrl, Request.Method.POST)
                .setBody(params)
                .setSessionId(tokenForContext)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(submissionUrl)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }


    /**
     * Sends a full profile snapshot via PUT to the same "profiles/<userId>" URL that
     * getProfileData reads with GET, and returns the submitted request to the caller.
     */
    public ApiRequest<ProfileDataResponse> updateProfile(String profileTokenForContext, ProfileData profileData, String userId,
        String resource, Response.Listener<ProfileDataResponse> successListener, ApiErrorListener errorListener){


        Map<String, String> params = new HashMap<>();
        params.put("program", resource);

        String profileDataUrl = mServiceInfo.mV2ApiPath + "profiles/" + userId;
        final String URL = profileDataUrl + "profiles" + userId;

        long startDateMilliseconds = -1;
        long birthDateMilliseconds =-1;

        // -1 means no date was given; an unparsable date is sent as 0
        if (StringUtils.isNotBlank(profileData.getStartDate())) {
            Date startDate = DateUtil.parseDate(profileData.getStartDate());
            startDateMilliseconds = startDate != null ? startDate.getTime() : 0;
        }

        if (StringUtils.isNotBlank(profileData.getBirthdate())) {
            Date birthDate = DateUtil.parseDate(profileData.getBirthdate());
            birthDateMilliseconds = birthDate != null ? birthDate.getTime() : 0;
        }

        JsonObject json = new JsonObject();
        json.addProperty("first_name", profileData.getFirstName());
        json.addProperty("last_name", profileData.getLastName());
        json.addProperty("email", profileData.getEmail());
        json.addProperty("phone_number", profileData.getPhone());
        json.addProperty("job_title", profileData.getJobTitle());
        json.addProperty("display_name", profileData.getDisplayName());

        // Dates go out as epoch seconds by integer division, for example 1500000000999 ms becomes
        // 1500000000. An unparsable date goes out as 0, and a blank one as an empty string, so
        // both keys are always present in the body.
        if (startDateMilliseconds != -1) {
            json.addProperty("start_date", startDateMilliseconds / 1000);
        }
        else {
            json.addProperty("start_date", "");
        }

        if (birthDateMilliseconds != -1) {
            json.addProperty("birthdate", birthDateMilliseconds / 1000);
        }
        else {
            json.addProperty("birthdate", "");
        }

        json.addProperty("postal_code", profileData.getZip());
        // private_profile is written as a JSON boolean, while every other profile field is copied
        // as the string the getter returns.
        json.addProperty("private_profile", profileData.isPrivate());


        // avatar_url is added only when an avatar object exists; with no avatar the key is left
        // out entirely, unlike the date keys.
        if (profileData.getAvatar() != null) {
            json.addProperty("avatar_url", profileData.getAvatar().getUrl());
        }

        return new ApiRequest.Builder(profileDataUrl, Request.Method.PUT)
            .setParams(params)
            .setBody(JsonUtil.toJson(json))
            .setResponseClass(ProfileDataResponse.class)
            .setSessionId(profileTokenForContext)
            .setListener(successListener)
            .setErrorListener(errorListener)
            .setTag(URL)
            .setApiPath(mServiceInfo.mV1ApiPath)
            .submit();
    }



}
