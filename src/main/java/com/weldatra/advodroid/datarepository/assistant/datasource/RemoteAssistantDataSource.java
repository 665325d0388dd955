package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import io.reactivex.Single;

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
        return Single.create(emitter -> assistantService.get(endpoint, emitter::onSuccess,
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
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
}
