/*
 * Wraps the assistant server's HTTP endpoints as calls that each build and submit one ApiRequest
 * through ApiRequest.Builder. None of them return anything; results arrive only through the passed
 * listener and ApiErrorListener. Every request method reads the current session id from
 * StateManager and adds a prefix from the shared ServiceInfo to the given path. Each one tags the
 * request with that URL or a string built from it, and sets the v1 API path. The generic request
 * and get methods let the caller choose the response class, while the others fix it; search alone
 * overrides the retry policy.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This service is for accessing the assistant server API.
 */
public class AssistantService extends BaseService {

    /**
     * The ServiceInfo handed to BaseService here supplies the URL prefixes and API path that every
     * request method below reads from mServiceInfo.
     */
    public AssistantService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Sends a request to the assistant server; the HTTP method defaults to GET when none is given.
     */
    public <T> void request(String url,
                            Response.Listener<T> listener,
                            ApiErrorListener errorListener,
                            String httpMethod,
                            Class<T> responseClassType,
                            Map<String, String> params,
                            String body){
        // The session id is looked up on each call rather than cached, so each request carries the
        // id that is current when it is built.
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        // Plain string concatenation with no separator inserted, so the url argument is taken as a
        // path relative to the assistant server prefix.
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        // The caller's method is used only when StringUtils.isNotBlank accepts httpMethod; otherwise the
        // request falls back to GET. The builder is a raw type, so the typed listener and class
        // are not checked against T here.
        ApiRequest.Builder builder = new ApiRequest.Builder<T>(url_constructed,
                StringUtils.isNotBlank(httpMethod) ? ApiServiceUtil.getRequestMethod(httpMethod) : Request.Method.GET);

        // Unlike get, getList and getLandingCardData, which hand params straight to the builder,
        // this method skips setParams and setBody when the argument is null, leaving the builder's
        // defaults in place.
        if (params != null) {
            builder.setParams(params);
        }
        if (body != null) {
            builder.setBody(body);
        }
        // The full URL doubles as the tag, so two requests for the same path share one tag.
        builder.setResponseClass(responseClassType).setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Resolves GET through ApiServiceUtil.getRequestMethod("GET"), as getInbox does, whereas the
     * other fixed-GET calls pass the Request.Method.GET constant.
     */
    public void getAllCommands(String url,
                            Response.Listener<AssistantAllCommandsResponse> listener,
                            ApiErrorListener errorListener){
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        new ApiRequest.Builder<AssistantAllCommandsResponse>(url_constructed,
                ApiServiceUtil.getRequestMethod("GET"))
                .setResponseClass(AssistantAllCommandsResponse.class).setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * params is passed to setParams as is, including null, unlike request, which skips a null map.
     */
    public void getLandingCardData(String url,
                               Response.Listener<AssistantLandingCardDataResponse> listener,
                               ApiErrorListener errorListener,
                               Map<String, String> params){
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        new ApiRequest.Builder<AssistantLandingCardDataResponse>(url_constructed,
                Request.Method.GET)
                .setResponseClass(AssistantLandingCardDataResponse.class)
                .setParams(params)
                .setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Same shape as getLandingCardData, but the response is decoded into AssistantListResponse.
     */
    public void getList(String url,
                                        Response.Listener<AssistantListResponse> listener,
                                        ApiErrorListener errorListener,
                                        Map<String, String> params) {
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        new ApiRequest.Builder<AssistantListResponse>(url_constructed,
                Request.Method.GET)
                .setResponseClass(AssistantListResponse.class)
                .setParams(params)
                .setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * The caller's responseClassType decides how the response is decoded; it is tied to the
     * listener through the same type parameter T.
     */
    public <T> void get(String url,
                        Response.Listener<T> listener,
                        ApiErrorListener errorListener,
                        Class<T> responseClassType,
                        Map<String, String> params) {
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        new ApiRequest.Builder<T>(url_constructed,
                Request.Method.GET)
                .setResponseClass(responseClassType)
                .setParams(params)
                .setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * A GET that sends no params and no body.
     */
    public void getServices(String url,
                                        Response.Listener<AssistantServicesResponse> listener,
                                        ApiErrorListener errorListener) {
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        new ApiRequest.Builder<AssistantServicesResponse>(url_constructed,
                Request.Method.GET)
                .setResponseClass(AssistantServicesResponse.class)
                .setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Gets the assistant inbox of the current program.
     */
    public void getInbox(Response.Listener<AssistantListResponse> listener,
                              ApiErrorListener errorListener){
        // Unlike the other methods, this one reads the session via StateManager.getSessionId() and
        // the program via getAppStateKey(), without passing the application context.
        final String sessionId = StateManager.getSessionId();
        final String programId = StateManager.getAppStateKey();
        // For example, a program key "p1" yields the path "programs/p1/assistant/inbox".
        String url = String.format("programs/%s/assistant/inbox", programId);
        // This URL is built on mAssistantServiceApiPrefix, not the mAssistantServerPrefix used by
        // every other method here.
        String url_constructed = mServiceInfo.mAssistantServiceApiPrefix + url;
        new ApiRequest.Builder<AssistantListResponse>(url_constructed,
                ApiServiceUtil.getRequestMethod("GET"))
                .setResponseClass(AssistantListResponse.class).setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }


    /**
     * pieceOfContentId is appended directly to mAssistantServerPrefix, so it serves as the whole
     * relative path of the request.
     */
    public void getResponse(String pieceOfContentId,
                                        Response.Listener<AssistantResponse> listener,
                                        ApiErrorListener errorListener) {
        // When StringUtils.isBlank holds for the id, the method returns before submitting anything, so
        // neither listener is ever called.
        if ( StringUtils.isBlank(pieceOfContentId)) return;
        final String sessionId = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        String url_constructed = mServiceInfo.mAssistantServerPrefix + pieceOfContentId;
        new ApiRequest.Builder<AssistantResponse>(url_constructed,
                Request.Method.GET)
                .setResponseClass(AssistantResponse.class)
                .setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(url_constructed).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    public void search(String query,
                       String url,
                       String httpMethod,
                       String body,
                       String context,
                       Response.Listener<AssistantResponse> listener,
                       ApiErrorListener errorListener) {
        // Volley DefaultRetryPolicy with a 60000 ms initial timeout, one retry and a backoff
        // multiplier of 1; search is the only call in this class that overrides the retry policy.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60000, 1, 1);
        final String sessionId = StateManager.getSessionId();
        final String programId = StateManager.getAppStateKey();
        String url_constructed = mServiceInfo.mAssistantServerPrefix + url;
        // The tag appends "search" and the program key to the URL; for example, URL U and program
        // p1 give U + "searchp1". That keeps it apart from the plain U tag used by request.
        String tag = url_constructed + "search" + programId;

        // construct post data
        JsonObject postData = new JsonObject();
        // The query key is left out entirely unless StringUtils.isNotBlank accepts it.
        if(StringUtils.isNotBlank(query)){
            postData.addProperty("query", query);
        }

        // Context defaults to "assistant" whenever StringUtils.isNotBlank rejects the given value.
        if(!StringUtils.isNotBlank(context)){
            context = "assistant";
        }

        // context is always present in postData, holding either the caller's value or the
        // "assistant" default.
        postData.addProperty("context", context);

        // A caller-supplied body, when StringUtils.isNotBlank accepts it, replaces the built postData, so
        // query and context are then not sent. A body is set even when the method falls back to
        // GET.
        new ApiRequest.Builder<AssistantResponse>(url_constructed,
                StringUtils.isNotBlank(httpMethod) ? ApiServiceUtil.getRequestMethod(httpMethod) : Request.Method.GET)
                .setBody(!StringUtils.isNotBlank(body) ? JsonUtil.toJson(postData) : body)
                .setRetryPolicy(retryPolicy)
                .setResponseClass(AssistantResponse.class).setSessionId(sessionId).setListener(listener)
                .setErrorListener(errorListener).setTag(tag).setApiPath(mServiceInfo.mV1ApiPath).submit();
    }
}
