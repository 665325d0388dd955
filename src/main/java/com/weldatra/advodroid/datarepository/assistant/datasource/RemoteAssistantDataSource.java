/*
 * Turns the assistant service's callback-style requests into RxJava Singles, so each subscriber
 * receives either one parsed response or one VolleyError. Every method hands the emitter's
 * onSuccess to the service as the success callback. It also passes an ApiErrorListener that runs
 * the base listener's handling and then fails the Single. Program-scoped calls build their path
 * with programPath. The counter, inbox, list, asset and paged service calls use an endpoint
 * supplied by the caller. Because Single.create defers its lambda, a Single that is never
 * subscribed makes no request.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootstrapResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;

import javax.inject.Inject;

public class RemoteAssistantDataSource {
    public final AdminService adminService;
    public final AssistantService assistantService;

    @Inject
    public RemoteAssistantDataSource(AdminService adminService, AssistantService assistantService) {
        this.adminService = adminService;
        this.assistantService = assistantService;
    }

    /**
     * The request is sent on each subscription, to the assistant server's endpoint as given.
     */
    public Single<AssistantCounterResponse> getCounter(String endpoint) {
        // The last argument is null here. The paged getServices passes its page map in that same
        // position.
        return Single.create(emitter -> assistantService.get(endpoint, emitter::onSuccess,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The base listener's own error handling runs first, so it still happens
                        // for errors that are then routed into the Single.
                        super.onErrorResponse(error);
                        // tryOnError is used instead of onError. If the Single was already
                        // disposed, the error is dropped rather than sent to RxJava's global error
                        // handler.
                        emitter.tryOnError(error);
                    }
                }, AssistantCounterResponse.class, null));
    }

    public Single<AssistantListResponse> getInbox() {
        return Single.create(emitter -> assistantService.getInbox(emitter::onSuccess, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                emitter.tryOnError(error);
            }
        }));
    }

    /**
     * The page number is sent as the single "page" entry, written in decimal. For example,
     * pageNumber 3 gives page=3.
     */
    public Single<AssistantListResponse> getList(String endpoint, int pageNumber) {
        return Single.create(emitter -> assistantService.getList(endpoint, emitter::onSuccess,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        emitter.tryOnError(error);
                    }
                }, Collections.singletonMap("page", String.valueOf(pageNumber))));
    }

    /**
     * Same request shape as getCounter, but the response is parsed as PollButtonAssetResponse.
     */
    public Single<PollButtonAssetResponse> fetchAssets(String endpoint) {
        return Single.create(emitter -> assistantService.get(endpoint, emitter::onSuccess,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        emitter.tryOnError(error);
                    }
                }, PollButtonAssetResponse.class, null));
    }

    /**
     * For programId "p1" the request goes to api/programs/p1/assistant/bootstrap.
     */
    public Single<AssistantBootstrapResponse> getBootstrap(String programId) {
        return Single.create(emitter -> assistantService.get(programPath(programId, "bootstrap"), emitter::onSuccess,
                errorListener(emitter), AssistantBootstrapResponse.class, null));
    }

    /**
     * The path ends in "commands", and the dedicated getAllCommands service call parses the
     * response.
     */
    public Single<AssistantAllCommandsResponse> getCommands(String programId) {
        return Single.create(emitter -> assistantService.getAllCommands(programPath(programId, "commands"),
                emitter::onSuccess, errorListener(emitter)));
    }

    /**
     * The path ends in "services". Compare the overload below, which takes a ready endpoint and a
     * page.
     */
    public Single<AssistantServicesResponse> getServices(String programId) {
        return Single.create(emitter -> assistantService.getServices(programPath(programId, "services"),
                emitter::onSuccess, errorListener(emitter)));
    }

    /** One page (from 1) of a service's items. */
    public Single<AssistantServicesResponse> getServices(String endpoint, int pageNumber) {
        // Goes through the generic get with an explicit response class, instead of the getServices
        // service call used by the overload above.
        return Single.create(emitter -> assistantService.get(endpoint, emitter::onSuccess, errorListener(emitter),
                AssistantServicesResponse.class, Collections.singletonMap("page", String.valueOf(pageNumber))));
    }

    /**
     * The query, endpoint and method strings are passed straight through. The two arguments after
     * them are always null from this method.
     */
    public Single<AssistantResponse> search(String query, String endpoint, String method) {
        return Single.create(emitter -> assistantService.search(query, endpoint, method, null, null,
                emitter::onSuccess, errorListener(emitter)));
    }

    /** An assistant path of the program, relative to the assistant server. */
    public static String programPath(String programId, String path) {
        // Plain string concatenation with no checks or encoding. A null programId yields
        // "api/programs/null/assistant/...", and an id containing '/' adds extra path segments.
        return "api/programs/" + programId + "/assistant/" + path;
    }

    /**
     * The wildcard emitter type lets one helper serve every response type. It behaves the same as
     * the inline listeners in the first four methods.
     */
    private static ApiErrorListener errorListener(SingleEmitter<?> emitter) {
        return new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                emitter.tryOnError(error);
            }
        };
    }
}
