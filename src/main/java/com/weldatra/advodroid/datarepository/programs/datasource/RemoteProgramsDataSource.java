/*
 * Turns three callback-based AdminService calls into RxJava Singles: the first program, a program
 * search and the current membership. Each request goes out on subscription, and the response
 * listener or ApiErrorListener settles the emitter. Empty or missing results become
 * NoSuchElementException, so subscribers see a failure rather than a value.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.util.network.UrlUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteProgramsDataSource {

    public final AdminService adminService;

    @Inject
    public RemoteProgramsDataSource(AdminService adminService) {
        this.adminService = adminService;
    }

    public Single<Program> getFirstProgram() {
        return Single.create((SingleEmitter<Program> singleEmitter) -> requestFirstProgram(singleEmitter));
    }

    private void requestFirstProgram(SingleEmitter<Program> singleEmitter) throws Exception {
        // The first argument is passed as null; the session id and app state key come from the
        // application instance.
        adminService.fetchProgram(
                null,
                StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    // Only the first program is emitted, so a list of two yields element 0. A null
                    // or empty list fails the Single.
                    if (response.getPrograms() != null && response.getPrograms().size() > 0) {
                        singleEmitter.onSuccess(response.getPrograms().get(0));
                    } else {
                        // tryOnError delivers only while the emitter is live and drops the error
                        // otherwise, so it does not reach RxJava's global handler. onSuccess on a
                        // disposed emitter is ignored.
                        singleEmitter.tryOnError(new NoSuchElementException());
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError vError) {
                        // Like the other requests, this one checks whether the emitter
                        // is disposed before failing.
                        if (!singleEmitter.isDisposed()) {
                            singleEmitter.onError(vError);
                        }
                    }
                }
        );
    }

    public Single<List<Program>> fetchPrograms(String[] params, LifecycleOwner lifecycleOwner) {
        // The URL is built from the third element, so params needs at least three entries; with
        // fewer, indexing throws before any Single exists.
        String url = UrlUtil.buildUrl(params[2], RemoteProgramsDataSource.class.getSimpleName());

        return Single.create((SingleEmitter<List<Program>> singleEmitter) ->
                requestPrograms(params, url, lifecycleOwner, singleEmitter));
    }

    // params holds the landing type, the search value and the base url
    private void requestPrograms(final String[] params, String url, LifecycleOwner lifecycleOwner, SingleEmitter<List<Program>> singleEmitter) throws Exception {
        // The landing type picks the search key. "multitenant_landing" searches by "email", and
        // any other value, null included, searches by "org_slugs"; the search value is the second
        // element.
        adminService.findPrograms(
                params[1],
                StringUtils.equals("multitenant_landing", params[0]) ? "email" : "org_slugs",
                url,
                lifecycleOwner,
                response -> {
                    // Unlike getFirstProgram, an empty list counts as success here, and the
                    // repository turns it into an empty model list.
                    if (!singleEmitter.isDisposed()) {
                        singleEmitter.onSuccess(response.getPrograms());
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError vError) {
                        super.onErrorResponse(vError);

                        // Applies the same disposal rule as the other listeners, after the base
                        // listener's handling.
                        if (singleEmitter != null && !singleEmitter.isDisposed()) {
                            singleEmitter.onError(vError);
                        }
                    }
                }
        );
    }

    public Single<ProgramMembership> getCurrentMembership() {
        // Deferred like the others: the membership request is sent only when the Single is
        // subscribed.
        return Single.create((SingleEmitter<ProgramMembership> singleEmitter) -> requestCurrentMembership(singleEmitter));
    }

    private void requestCurrentMembership(SingleEmitter<ProgramMembership> singleEmitter) throws Exception {
        adminService.getProgramMembership(
                StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                response -> {
                    // A null response, or one with no current membership, fails with
                    // NoSuchElementException through tryOnError.
                    if (response != null && response.getCurrentProgramMemberShip() != null) {
                        singleEmitter.onSuccess(response.getCurrentProgramMemberShip());
                    } else {
                        singleEmitter.tryOnError(new NoSuchElementException());
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError vError) {
                        if (!singleEmitter.isDisposed()) {
                            singleEmitter.onError(vError);
                        }
                    }
                }
        );
    }
}
