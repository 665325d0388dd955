/*
 * Wraps callback-based admin service requests for channels into RxJava Singles. Each Single starts
 * its request when subscribed and passes the session id and app state key from StateManager. It
 * ends through the emitter, from either the success callback or the ApiErrorListener.
 * fetchChannels yields the whole list, and fetchChannel yields the first channel of a response for
 * one id.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.InvalidClassException;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteChannelDataSource {
    public final AdminService adminService;
    public final UserActionService userActionService;
    public final Context context;

    @Inject
    public RemoteChannelDataSource(final AdminService adminService,
                                   final UserActionService userActionService, Context context) {
        this.adminService = adminService;
        this.userActionService = userActionService;
        this.context = context;
    }

    public Single<List<ContentChannel>> fetchChannels() {
        // Single.create defers the call, so every subscription sends a new request.
        return Single.create(this::requestChannels);
    }

    public Single<ContentChannel> fetchChannel(final String channelId) {
        return Single.create((emitter) -> requestChannel(channelId, emitter));
    }

    private void requestChannels(SingleEmitter<List<ContentChannel>> emitter) throws Exception {
        // Session values are read from the application instance here, unlike requestChannel, which
        // uses the injected context.
        adminService.fetchContentChannels(
                StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    if (response.isResponseValid()) {
                        emitter.onSuccess(response.getContentChannels());
                    } else {
                        // A response that fails isResponseValid still ends the Single with an
                        // error; tryOnError drops the error if the subscriber is already gone
                        // instead of routing it to the global RxJava error handler.
                        emitter.tryOnError(new InvalidClassException(""));
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The listener's own error handling runs first, then the Volley error is
                        // forwarded to the subscriber.
                        super.onErrorResponse(error);
                        emitter.tryOnError(error);
                    }
                }
        );
    }

    private void requestChannel(String channelId, SingleEmitter<ContentChannel> emitter) throws Exception {
        adminService
                .fetchContentChannel(
                        StateManager.getSessionIdForContext(context),
                        StateManager.getAppStateKeyFromContext(context),
                        channelId,
                        response -> {
                            if (response != null && response.isResponseValid()
                                    && !response.getContentChannels().isEmpty()){
                                // Only the first channel in the response is emitted; an empty list
                                // fails with NoSuchElementException below.
                                emitter.onSuccess(response.getContentChannels().get(0));

                            } else {
                                // A null, invalid or empty response all fail with the same
                                // exception type, so callers cannot tell them apart by it.
                                emitter.tryOnError(new NoSuchElementException());
                            }
                        },
                        new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                super.onErrorResponse(error);
                                emitter.tryOnError(error);
                            }
                        }
                );
    }

}
