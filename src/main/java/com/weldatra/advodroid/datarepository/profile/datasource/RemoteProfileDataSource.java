/*
 * Wraps the callback-based UserActionService profile request in an RxJava Single. Each
 * subscription sends one request carrying the session id and app state key read from the
 * application instance. The success or error listener then settles the Single.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteProfileDataSource {

    public final UserActionService userActionService;

    @Inject
    public RemoteProfileDataSource(UserActionService userActionService) {
        this.userActionService = userActionService;
    }

    public Single<ProfileData> fetchProfile(String uid) {
        // Single.create defers the request, so nothing is sent until subscription, and each
        // subscriber triggers its own request.
        return Single.create((SingleEmitter<ProfileData> singleEmitter) -> fetchProfileInto(uid, singleEmitter));
    }

    private void fetchProfileInto(String uid, SingleEmitter<ProfileData> singleEmitter) throws Exception {
        userActionService.getProfileData(
                StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                uid,
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    // The disposed checks stop a late response from reaching a subscriber that has
                    // gone. RxJava 2 would pass an onError on a disposed emitter to its global
                    // error handler.
                    if (!singleEmitter.isDisposed()) {
                        // Only the first profile in the response is used; an empty list fails
                        // the Single.
                        if (response.getProfileData().isEmpty()) {
                            singleEmitter.onError(new NoSuchElementException("No profile data"));
                        } else {
                            singleEmitter.onSuccess(response.getProfileData().get(0));
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError vError) {
                        // The base listener's handling runs first, then the Volley error itself is
                        // handed to the subscriber.
                        super.onErrorResponse(vError);
                        if (!singleEmitter.isDisposed()) {
                            singleEmitter.onError(vError);
                        }
                    }
                });
    }
}
