/*
 * Builds and submits the authentication calls: email confirmation, password reset and change,
 * invite and session validation, registration, onboarding authorization, and the lookups of
 * authentication options and discovery data. Most methods go through ApiRequest.Builder and put
 * the program key either in params or in a Gson JsonObject body serialized by JsonUtil.toJson.
 * getAuthentications and getDiscovery instead construct a LifeCycleAwareApiRequest tied to a
 * LifecycleOwner and mark it as not needing auth. Only some calls attach a session id, taken
 * either from StateManager or from the caller. URLs come from the ServiceInfo set in the
 * constructor, and most tags append "programs" to the URL.
 */
package com.weldatra.advodroid.api.services;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.model.ValidateInivteResponse;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This service is for accessing the authentication API.
 */
public class AuthenticationService extends BaseService {

    /**
     * The ServiceInfo supplies mV1ApiPath, mV2ApiPath and mServiceApiPrefix, which every URL below
     * is built from.
     */
    public AuthenticationService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    public void redeemEmailConfirmation(String program,
                                        String token,
                                        Response.Listener<AuthenticationResponse> listener,
                                        ApiErrorListener errorListener){
        // program and token go through setParams on a PUT, and no session id is attached to this
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("token", token);
        String url = mServiceInfo.mV1ApiPath +  "authentications/email_confirmations/redeem";
        String tag = url + "programs";
        new ApiRequest.Builder<AuthenticationResponse>(url, Request.Method.PUT)
                .setParams(params)
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Request a password reset.
     */
    public void requestPasswordReset(Response.Listener<AuthenticationFlowResponse> listener, ApiErrorListener errorListener){
        // The program key comes from application state rather than from a parameter, so the
        // request uses whatever program StateManager holds at call time.
        String appProgramKey = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        Map<String, String> params = new HashMap<>();
        params.put("program", appProgramKey);
        String url = mServiceInfo.mV1ApiPath +  "authentications/password_resets";
        String tag = url + "programs";
        new ApiRequest.Builder<AuthenticationFlowResponse>(url, Request.Method.GET)
                .setParams(params)
                .setSessionId(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()))
                .setResponseClass(AuthenticationFlowResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }


    /**
     * Confirm a password reset using the reset token.
     */
    public void confirmPasswordReset(String token,
                                     String appProgramKey,
                                     Response.Listener<AuthenticationFlowResponse> listener,
                                     ApiErrorListener errorListener){
        Map<String, String> params = new HashMap<>();
        params.put("program", appProgramKey);
        // The token becomes the last path segment by plain concatenation; for example, token "abc"
        // gives mV1ApiPath + "authentications/password_resets/abc".
        String url = mServiceInfo.mV1ApiPath +  "authentications/password_resets/" + token;
        String tag = url + "programs";
        new ApiRequest.Builder<AuthenticationFlowResponse>(url, Request.Method.GET)
                .setParams(params)
                .setResponseClass(AuthenticationFlowResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Validating that the invite is usable
     */
    public void validateInvite(String token,
                               Response.Listener<ValidateInivteResponse> listener,
                               ApiErrorListener errorListener) {
        // The token is appended to a v2 path, and the request sends no session id and no params.
        String url = mServiceInfo.mV2ApiPath + "authentications/invites/validate/" + token;
        String tag = url + "programs";
        new ApiRequest.Builder<ValidateInivteResponse>(url, Request.Method.GET)
                .setResponseClass(ValidateInivteResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Sets a password using a reset token.
     */
    public void setPassword(String program,
                            String token,
                            String newPassword,
                            String pwResetUrl,
                            Response.Listener<AuthenticationResponse> listener,
                            ApiErrorListener errorListener) {
        // Here the reset token travels in the JSON body together with program and password, not in
        // the URL.
        JsonObject body = new JsonObject();
        body.addProperty("program", program);
        body.addProperty("password", newPassword);
        body.addProperty("token", token);

        // pwResetUrl is joined to mServiceApiPrefix by plain concatenation, so the caller chooses
        // the endpoint path.
        String url = mServiceInfo.mServiceApiPrefix + pwResetUrl;
        String tag = url + "programs";
        // Volley's DefaultRetryPolicy takes the initial timeout, maximum retries and backoff
        // multiplier, in that order; setPassword, changePassword, validateSession and register all
        // pass these same values.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1, 1);

        new ApiRequest.Builder<AuthenticationResponse>(url, Request.Method.PUT)
                .setBody(JsonUtil.toJson(body))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Changes the password.
     */
    public void changePassword(String program,
                               String newPassword,
                               String oldPassword,
                               String pwResetUrl,
                               Response.Listener<AuthenticationResponse> listener,
                               ApiErrorListener errorListener){
        // Unlike setPassword, the body carries old_password instead of a reset token.
        JsonObject postData = new JsonObject();
        postData.addProperty("program", program);
        postData.addProperty("password", newPassword);
        postData.addProperty("old_password", oldPassword);

        String url = mServiceInfo.mServiceApiPrefix + pwResetUrl;
        String tag = url + "programs";
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1, 1);
        
        // The password update is sent with the current session token
        new ApiRequest.Builder<AuthenticationResponse>(url, Request.Method.PUT)
                .setBody(JsonUtil.toJson(postData))
                .setSessionId(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }

    /**
     * Validates a session.
     */
    public void validateSession(String hardCodedSessionId,
                                String appProgramKey,
                                String password,
                                Response.Listener<String> listener,
                                ApiErrorListener errorListener){
        // The session being validated is the caller-supplied hardCodedSessionId, which is passed
        // to setSessionId below instead of one read from StateManager.
        String url = mServiceInfo.mV2ApiPath + "sessions/validate";
        String tag = url + "programs";
        JsonObject payload = new JsonObject();
        payload.addProperty("program", appProgramKey);
        // The password key is added only when StringUtils.isNotBlank accepts it.
        if(StringUtils.isNotBlank(password)){
            payload.addProperty("password", password);
        }
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1, 1);
        // No response class is set, and the listener is typed to receive a String.
        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(payload))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setSessionId(hardCodedSessionId)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }


    /**
     * Fetches the authentications for the given program.
     */
    public void getAuthentications(LifecycleOwner lifecycleProvider,
                                   String appProgramKey,
                                   Response.Listener<AuthenticationFlowResponse> listener,
                                   ApiErrorListener errorListener){
        // A LifeCycleAwareApiRequest is built directly rather than through the builder, so the
        // params are baked into the URL with WebUtils.appendQueryParameters.
        Map<String, String> params = new HashMap<>();
        params.put("program", appProgramKey);
        String url = mServiceInfo.mV1ApiPath + "authentications";
        String tag = url + "authentications";
        String urlWithParams = WebUtils.appendQueryParameters(url, params);
        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request =
                new LifeCycleAwareApiRequest<AuthenticationFlowResponse>(lifecycleProvider,
                urlWithParams,
                null,
                AuthenticationFlowResponse.class,
                JsonUtil.getGson(),
                null,
                listener,
                errorListener,
                Request.Method.GET,
                tag,
                mServiceInfo.mV1ApiPath);
        // The request is flagged as not requiring authentication before submit is called, and no
        // session id is passed to it.
        request.setAuthRequired(false);
        request.submit();
    }

    /**
     * Fetches the discovery data.
     */
    public void getDiscovery(LifecycleOwner lifecycleProvider,
                             Response.Listener<AuthenticationFlowResponse> listener,
                             ApiErrorListener errorListener) {

        // No params are sent, the URL itself is the tag, and unlike getAuthentications the API
        // path given is mV2ApiPath.
        String url = mServiceInfo.mV2ApiPath + "discovery";
        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request =
                new LifeCycleAwareApiRequest<AuthenticationFlowResponse>(lifecycleProvider,
                url,
                null,
                AuthenticationFlowResponse.class,
                JsonUtil.getGson(),
                null,
                listener,
                errorListener,
                Request.Method.GET,
                url,
                mServiceInfo.mV2ApiPath);
        request.setAuthRequired(false);
        request.submit();
    }

    /**
     * Registers a user.
     */
    public void register(String appProgramKey,
                         String username,
                         String password,
                         boolean tAndCAccepted,
                         String registrationUrl,
                         Response.Listener<AuthenticationResponse> listener,
                         ApiErrorListener errorListener){
        // registrationUrl is relative to mServiceApiPrefix, which is also passed as the API path
        // here, whereas the other builder calls in this class pass mV1ApiPath.
        String url = mServiceInfo.mServiceApiPrefix + registrationUrl;
        String tag = url + "programs";
        JsonObject body = new JsonObject();
        body.addProperty("program", appProgramKey);
        // The boolean is sent as the string "true" or "false", not as a JSON boolean.
        body.addProperty("t_and_c", String.valueOf(tAndCAccepted));

        if(StringUtils.isNotBlank(username)){
            // The username goes through StringUtils.trim before it is stored under the "email" key.
            String queryUsername = StringUtils.trim(username);
            body.addProperty("email",queryUsername);
        }

        // A blank password is left out of the body instead of being sent empty.
        if(StringUtils.isNotBlank(password)){
            body.addProperty("password", password);
        }
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1, 1);
        new ApiRequest.Builder<AuthenticationResponse>(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(body))
                .setResponseClass(AuthenticationResponse.class)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryPolicy(retryPolicy)
                .setTag(tag)
                .setApiPath(mServiceInfo.mServiceApiPrefix).submit();
    }

    /**
     * Posts the onboarding authorization.
     */
    public void authorizeOnboarding(String sessionID,
                                    String postData,
                                    Response.Listener<String> listener,
                                    ApiErrorListener errorListener) {
        // postData is sent verbatim as the body, so the caller must pass already-serialized
        // content; the session id likewise comes from the caller.
        String url = mServiceInfo.mV1ApiPath + "authorizations/onboarding";
        String tag = url + "programs";
        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .setBody(postData)
                .setSessionId(sessionID)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setTag(tag)
                .setApiPath(mServiceInfo.mV1ApiPath).submit();
    }
}
