/*
 * Builds and submits HTTP calls for program-level data: sessions, content channels, programs,
 * memberships and device tokens. Each method builds a URL from the v1 or v2 API path of the
 * ServiceInfo set at construction and adds the program id as a parameter, path segment or body
 * field. It then hands the request, with the session id, listener and error listener, to
 * ApiRequest.Builder or LifeCycleAwareApiRequest, which submit it. Results come back only through
 * the given listeners; no method returns a value or keeps state between calls.
 */
package com.weldatra.advodroid.api.services;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Program-level calls: sign-out, the program's channels, programs and the member's membership.
 */
public class AdminService extends BaseService {

    public AdminService(ServiceInfo serviceInfo) {
        // Must run before any call, since every URL is built from mServiceInfo's API paths.
        setServiceInfo(serviceInfo);
    }

    /**
     * Ends the session in the program, and in the other joined programs when their ids are given.
     */
    public void logout(String appId, String programId, String sessionId, String joinedProgramIds,
                       Response.Listener<String> listener, ApiErrorListener errorListener) {
        // All three values travel as request parameters of a DELETE on the sessions resource;
        // joinedProgramIds is a single string, put in as given.
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("app_id", appId);
        params.put("joined_program_ids", joinedProgramIds);
        String url = mServiceInfo.mV1ApiPath + "sessions";
        // The tag joins the URL with the program id, so sign-outs for two programs carry different
        // tags.
        new ApiRequest.Builder<String>(url, Request.Method.DELETE)
                .setParams(params)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Lists the program's content channels through the shared v2 request below.
     */
    public void fetchContentChannels(String sessionId, String programId,
                                     Response.Listener<ContentChannelsResponse> listener,
                                     ApiErrorListener errorListener) {
        fetchChannels(mServiceInfo.mV2ApiPath + "content_channels", sessionId, programId, listener, errorListener);
    }

    /**
     * Reads one channel: its id becomes the last path segment, so channelId 7 gives the v2 path
     * plus content_channels/7, answered in the same ContentChannelsResponse shape as the list.
     */
    public void fetchContentChannel(String sessionId, String programId, String channelId,
                                    Response.Listener<ContentChannelsResponse> listener,
                                    ApiErrorListener errorListener) {
        fetchChannels(mServiceInfo.mV2ApiPath + "content_channels/" + channelId, sessionId, programId, listener,
                errorListener);
    }

    /**
     * Shared by both channel reads: a GET with the program as a parameter, parsed into
     * ContentChannelsResponse and tagged with the URL plus the program id.
     */
    private void fetchChannels(String url, String sessionId, String programId,
                               Response.Listener<ContentChannelsResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        new ApiRequest.Builder<ContentChannelsResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(ContentChannelsResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }

    /**
     * Reads one program; the request is dropped when the owner (if any) is destroyed.
     */
    public void fetchProgram(LifecycleOwner lifecycleOwner, String sessionId, String programId,
                             Response.Listener<ProgramResponse> listener, ApiErrorListener errorListener) {
        // Here the program id is a path segment rather than a parameter.
        String url = mServiceInfo.mV2ApiPath + "programs/" + programId;
        // Parses the reply into ProgramResponse with the app-wide Gson from JsonUtil.
        new LifeCycleAwareApiRequest<>(lifecycleOwner, url, null, ProgramResponse.class, JsonUtil.getGson(),
                sessionId, listener, errorListener, Request.Method.GET, url, mServiceInfo.mV2ApiPath).submit();
    }

    /**
     * Finds the programs that match a search value of the given type (for example an email).
     */
    public void findPrograms(String value, String type, String url, LifecycleOwner lifecycleOwner,
                             Response.Listener<ProgramResponse> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put(type, value);
        String urlWithParams = WebUtils.appendQueryParameters(url, params);
        // Passes a null session id, so the search carries no session.
        LifeCycleAwareApiRequest<ProgramResponse> request = new LifeCycleAwareApiRequest<>(lifecycleOwner,
                urlWithParams, null, ProgramResponse.class, JsonUtil.getGson(), null, listener, errorListener,
                Request.Method.GET, urlWithParams, mServiceInfo.mV2ApiPath);
        // Set before submit, so this request goes out without authentication.
        request.setAuthRequired(false);
        request.submit();
    }

    public void getProgramMembership(String sessionId, String programId,
                                     Response.Listener<ProgramMembershipResponse> listener,
                                     ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        // Reads the membership at the path segment current for the given program and parses it
        // into ProgramMembershipResponse.
        String url = mServiceInfo.mV1ApiPath + "program_memberships/current";
        new ApiRequest.Builder<ProgramMembershipResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(ProgramMembershipResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Sends the member's membership changes (JSON as given) for the membership with this id.
     */
    public void updateProgramMembership(String sessionId, String membershipId, String membershipJson,
                                        Response.Listener<ProgramMembershipRequestResponse> listener,
                                        ApiErrorListener errorListener) {
        // The membership id is a path segment and the body is sent unchanged with PUT; unlike the
        // other calls, the tag is the URL alone, with no program id.
        String url = mServiceInfo.mV1ApiPath + "program_memberships/" + membershipId;
        new ApiRequest.Builder<ProgramMembershipRequestResponse>(url, Request.Method.PUT)
                .setBody(membershipJson)
                .setResponseClass(ProgramMembershipRequestResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Registers the device's push token for the program, so the server can send it pushes.
     */
    public void registerDeviceToken(String sessionId, String programId, String token, String platform,
                                    Response.Listener<String> listener, ApiErrorListener errorListener) {
        // Builds the JSON body field by field and serializes it with JsonUtil before the POST to
        // device_tokens.
        JsonObject body = new JsonObject();
        body.addProperty("program", programId);
        body.addProperty("token", token);
        body.addProperty("platform", platform);
        String url = mServiceInfo.mV1ApiPath + "device_tokens";
        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(body))
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Removes a token: the token is a path segment of a DELETE and the program goes as a
     * parameter, the same program that registerDeviceToken put in its body.
     */
    public void unregisterDeviceToken(String sessionId, String programId, String token,
                                      Response.Listener<String> listener, ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        String url = mServiceInfo.mV1ApiPath + "device_tokens/" + token;
        new ApiRequest.Builder<String>(url, Request.Method.DELETE)
                .setParams(params)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(url + programId)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }
}
