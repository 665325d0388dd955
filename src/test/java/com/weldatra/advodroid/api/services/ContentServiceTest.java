/*
 * Checks ContentService's callbacks against the server and session that the StandIn rule provides.
 * A known session gets a FeedResponse through the success callback, an unknown session reaches
 * ApiErrorListener.onError, and a stopped server reaches onNoNetwork. Each call delivers its
 * result into an AtomicReference, and StandIn.await waits for that reference before any assertion
 * reads it.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ContentServiceTest {

    /**
     * The rule gives each test its serviceInfo, sessionId and server, and the tests read these
     * fields when they build each service.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void followedChannelsContentComesBackAsFeedItems() throws Exception {
        AtomicReference<FeedResponse> page = new AtomicReference<>();
        // The empty ApiErrorListener keeps the listener's default methods, so an error path never
        // sets page.
        new ContentService(standIn.serviceInfo).getFollowingContents(standIn.sessionId, "10", "1", page::set,
                new ApiErrorListener() {
                });

        assertTrue(StandIn.await(page).getFeedItems().stream().anyMatch(f -> "100".equals(f.getId())));
    }

    @Test
    public void refusedRequestReachesTheErrorListener() throws Exception {
        AtomicReference<ApiErrorResponse> error = new AtomicReference<>();
        // The server does not know this session id, and the success lambda ignores any page, so
        // only the error path can set the reference.
        new ContentService(standIn.serviceInfo).getFollowingContents("no-such-session", "10", "1", page -> {
        }, new ApiErrorListener() {
            @Override
            public void onError(ApiErrorResponse apiErrorResponse) {
                error.set(apiErrorResponse);
            }
        });

        ApiErrorResponse response = StandIn.await(error);
        // 401 is the HTTP unauthorized status, passed through unchanged as errorCode.
        assertEquals(401, response.errorCode);
        assertTrue(response.hasErrors());
    }

    @Test
    public void unansweredRequestCountsAsNoNetwork() throws Exception {
        // Stopping the server first means no response can arrive; only onNoNetwork is overridden,
        // so error is set only if the failure is routed there and not to onError.
        standIn.server.stop();
        AtomicReference<ApiErrorResponse> error = new AtomicReference<>();
        new ContentService(standIn.serviceInfo).getSubmitSummary(standIn.sessionId, "1", summary -> {
        }, new ApiErrorListener() {
            @Override
            public void onNoNetwork(ApiErrorResponse apiErrorResponse) {
                error.set(apiErrorResponse);
            }
        });

        // An unanswered request carries errorCode 0, where the refused request above carried the
        // HTTP status.
        assertEquals(0, StandIn.await(error).errorCode);
    }
}
