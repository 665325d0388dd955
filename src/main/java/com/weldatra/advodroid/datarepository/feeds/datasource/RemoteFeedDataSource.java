/*
 * Turns the app's callback-based Volley feed and content services into RxJava Singles. Each public
 * getter returns a Single.create whose body starts one request, passing the session id and app
 * state key read from StateManager for the application instance. The Volley success or error
 * listener later completes the emitter. Nothing is sent until a subscriber arrives, and no
 * scheduler is chosen here, so the listeners complete the Single on whatever thread the services
 * deliver responses. FeedDataSource blocks on getFeedActivities and getFeedItems before writing to
 * its database.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteFeedDataSource {
    public final FeedActivityService feedActivityService;
    public final UserActionService userActionService;
    public final ContentService contentService;

    @Inject
    public RemoteFeedDataSource(FeedActivityService feedActivityService,
                                UserActionService userActionService, ContentService contentService) {
        this.feedActivityService = feedActivityService;
        this.userActionService = userActionService;
        this.contentService = contentService;
    }

    public Single<List<Feed>> getFeedActivities(String mid, boolean rtr) {
        // Every subscription sends a new request; the Single does not keep the answer for later
        // subscribers.
        return Single.create(emitter -> fetchFeedActivities(mid, rtr, emitter));
    }

    private void fetchFeedActivities(String mid, boolean rtr, SingleEmitter<List<Feed>> emitter) throws Exception {
        try {
            feedActivityService.getTranslatedShowContents(mid,
                    StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                    StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                    rtr, new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            // The disposed check drops a response that arrives after the
                            // subscriber has gone away.
                            if (emitter != null && !emitter.isDisposed()) {
                                // A null item list makes RxJava 2 signal a NullPointerException to
                                // the subscriber instead of a value.
                                emitter.onSuccess(response.getFeedItems());
                            }
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The base ApiErrorListener handling runs first, then the error is
                            // forwarded to the subscriber.
                            super.onErrorResponse(error);
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(error);
                            }
                        }
                    });
        } catch (Exception ex) {
            // Exceptions thrown while building or sending the request reach the subscriber through
            // the same emitter as network errors.
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }

    // Arguments are handed on in reverse order
    public Single<List<Feed>> getFeedItems(String query, String filter, String programId, String q) {
        // Each value still lands in the fetchFeedItems parameter of the same name; for example
        // getFeedItems(null, tag, null, null) sends tag as filter.
        return Single.create(emitter -> fetchFeedItems(q, programId, filter, query, emitter));
    }

    private void fetchFeedItems(String q, String programId, String filter, String query,
                                SingleEmitter<List<Feed>> emitter) throws Exception {
        try {
            // Read from resources on every request, so the pixel value follows the current
            // device's display density.
            int displayWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
            // StringUtils.equals is null-safe, so the featured flag is true only for the exact
            // string "featured". The home-channel flag is also true when filter and the home
            // channel id are both null.
            feedActivityService.getFilteredFeed(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                    StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                    q, programId, filter, query, "20",
                    StringUtils.equals(query, "featured"),
                    StringUtils.equals(filter, StateManager.getHomeChannelId(WeldaTraApplication.getInstance())),
                    Integer.toString(displayWidth),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onSuccess(response.getFeedItems());
                            }
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (emitter != null && !emitter.isDisposed()) {
                                emitter.onError(error);
                            }
                        }
                    });
        } catch (Exception ex) {
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }
    }

    public Single<List<Feed>> getContentFeeds(String query) {
        return Single.create(emitter -> fetchContentFeed(query, emitter));
    }

    public Single<FeedResponse> getFeedResponse(int page) {
        // Returns the service's own Single, with no emitter wrapping or disposal check added here.
        return feedActivityService.observeFeedPage(page);
    }



    /**
     * No try block surrounds this call, but an exception thrown here still reaches the subscriber
     * because Single.create routes it to onError.
     */
    private void fetchContentFeed(String query, SingleEmitter<List<Feed>> emitter) throws Exception {
        contentService.getFollowingContents(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                query, StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        emitter.onSuccess(response.getFeedItems());
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the feed fetches, this listener does not run the base
                        // ApiErrorListener handling before forwarding.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
    }

    public Single<List<Feed>> getFeaturedFeeds(String channelId) {
        // The width is read when getFeaturedFeeds is called, not at subscription, and the captured
        // value is reused if the same Single is subscribed again.
        int displayWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        return Single.create(emitter -> fetchFeaturedFeeds(channelId, displayWidth, emitter));
    }

    private void fetchFeaturedFeeds(String channel, int width, SingleEmitter<List<Feed>> emitter) throws Exception {
        contentService.getSubmittedContents(
                StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                channel, StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                null, String.valueOf(4), Integer.toString(width),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null item list from the response is treated as empty.
                        if (response.getFeedItems() != null && !response.getFeedItems().isEmpty()) {
                            emitter.onSuccess(response.getFeedItems());
                        } else {
                            // Collections.emptyList is immutable, so a subscriber must copy it
                            // before adding items.
                            emitter.onSuccess(Collections.emptyList());
                        }
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
    }

    public Single<SubmitSummaryResponse> getSubmitSummary() {
        // The whole response object is emitted rather than a list, and each subscription makes a
        // new request.
        return Single.create(emitter -> fetchSubmitSummary(emitter));
    }

    private void fetchSubmitSummary(SingleEmitter<SubmitSummaryResponse> emitter) throws Exception {
        contentService.getSubmitSummary(StateManager.getSessionIdForContext(WeldaTraApplication.getInstance()),
                StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance()),
                new Response.Listener<SubmitSummaryResponse>() {
                    @Override
                    public void onResponse(SubmitSummaryResponse response) {
                        emitter.onSuccess(response);
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the other two ContentService calls, this one runs the base
                        // ApiErrorListener handling before forwarding the error.
                        super.onErrorResponse(error);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(error);
                        }
                    }
                });
    }

}
