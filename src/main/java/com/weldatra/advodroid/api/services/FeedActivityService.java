/*
 * Builds and submits the app's feed-related API requests: paged and filtered feed lists, a single
 * feed item, a show's child contents, one program content item, and a program-membership lookup.
 * Each method collects query parameters in a map, composes the endpoint from a ServiceInfo path
 * prefix, and hands both to ApiRequest.Builder with a session token and success and error
 * callbacks. Some methods take the program key and session token as arguments, while
 * requestFeedPage and getProgramContent read them from StateManager through the application
 * instance. observeFeedPage wraps requestFeedPage in an RxJava Single, so the response or Volley
 * error reaches the subscriber through the emitter instead of listeners. getFeedPage is
 * getFilteredFeed with no filter type.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;

public class FeedActivityService extends BaseService {

    /**
     * Every request method below builds its endpoint from mServiceInfo's path prefixes, so the
     * ServiceInfo given here must carry the V1, V2, V3 and service prefixes those methods read.
     */
    public FeedActivityService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }


    /**
     * Reads the current program key and session token itself rather than taking them as arguments,
     * and always asks for the "resources" filter type; the parsed FeedResponse goes straight to
     * emitter.onSuccess.
     */
    private void requestFeedPage(int perPage, int page, SingleEmitter emitter) throws Exception {
        String program = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        String token = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());

        Map<String, String> params = new HashMap<>();
        params.put("program", program);
        params.put("filter_type", "resources");
        params.put("page_size", Integer.toString(perPage));
        params.put("page", String.valueOf(page));
        String feedUrl = mServiceInfo.mV2ApiPath + "feed";
        // The tag is the endpoint plus the program key with no separator, for example a program
        // key of "42" gives a tag ending in "feed42".
        String url = feedUrl + program;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setParams(params)
                .setListener(emitter::onSuccess)
                .setErrorListener(new ApiErrorListener() {
                    // super runs first so the base listener's own error handling still happens;
                    // tryOnError then fails the Single without throwing if the subscriber has
                    // already disposed it.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        emitter.tryOnError(volleyError);
                    }
                })
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Only program and width are always sent. Each other parameter is added only when its argument
     * is non-null or its flag is true, so a null argument means the server never sees that key.
     */
    public void getFilteredFeed(String token, String resource, String olderThanId, String newerThanId,
                                String contentChannel, String filterType, String perPage, boolean isFeatured, boolean isPersonalized, String width, Response.Listener<FeedResponse> successListener,
                                ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        if (olderThanId != null) {
            params.put("older_than_id", olderThanId);
        }
        if (newerThanId != null) {
            params.put("newer_than_id", newerThanId);
        }
        if (contentChannel != null) {
            params.put("content_channel", contentChannel);
        }
        if (perPage != null) {
            params.put("page_size", perPage);
        }
        // The two flags use different wire values: featured is sent as "true" and personalized as
        // "1", and a false flag sends nothing at all.
        if(isFeatured) {
            params.put("featured", "true");
        }
        if(isPersonalized){
            params.put("personalized", "1");
        }
        if(filterType != null) {
            params.put("filter_type", filterType);
        }
        // Unlike the optional fields above, width is put even when the caller passes null.
        params.put("width",width);

        String feedUrl = mServiceInfo.mV2ApiPath + "feed";
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Passing null as the filter type means no filter_type key is sent, so this asks for the
     * unfiltered feed with the same paging and flag rules as getFilteredFeed.
     */
    public void getFeedPage(String token, String resource, String olderThanId, String newerThanId,
            String contentChannel, String perPage,boolean isFeatured, boolean isPersonalized,String width, Response.Listener<FeedResponse> successListener,
                            ApiErrorListener errorListener) {
        getFilteredFeed(token, resource, olderThanId, newerThanId, contentChannel, null, perPage,isFeatured,isPersonalized,width,successListener,
                errorListener);
    }

    /**
     * The item id becomes a path segment, for example "feed/123", and width comes from the current
     * screen width rather than from the caller.
     */
    public void getFeedItemById(String feedId, String token, String resource, Response.Listener<FeedResponse> successListener,
                                ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        params.put("width", UIUtil.getScreenWidth());
        String feedUrl = mServiceInfo.mV2ApiPath + "feed/" + feedId;
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Calls the show contents API ("feed/:id/show_contents") to load the child contents of a show,
     * passing the given translate flag along.
     * @param id show id
     * @param token session token
     * @param resource program id
     * @param translate value sent as the "translate" parameter
     * @param successListener receives the feed response
     * @param errorListener receives request errors
     */
    public void getTranslatedShowContents(String id, String token, String resource, boolean translate, Response.Listener<FeedResponse> successListener,
                                      ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        // String.valueOf sends "true" or "false", so unlike the featured flag in getFilteredFeed,
        // this key is present in both cases.
        params.put("translate", String.valueOf(translate));
        params.put("width", UIUtil.getScreenWidth());
        String feedUrl = mServiceInfo.mV2ApiPath + "feed/" + id + "/show_contents";
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Uses the V3 prefix and puts the program key both in the path and in the program parameter;
     * the response is parsed as a single Feed, not a FeedResponse list.
     */
    public void getProgramContent(String contentId, Response.Listener<Feed> successListener, ApiErrorListener errorListener) {
        String resource = StateManager.getAppStateKeyFromContext(WeldaTraApplication.getInstance());
        String token = StateManager.getSessionIdForContext(WeldaTraApplication.getInstance());
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        params.put("width", UIUtil.getScreenWidth());
        String feedUrl = mServiceInfo.mV3ApiPath + "programs/" + resource + "/contents/" + contentId;

        final String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(Feed.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * Calls the show contents API ("feed/:id/show_contents") to load the child contents of a show.
     * @param id show id
     * @param token session token
     * @param resource program id
     * @param successListener receives the feed response
     * @param errorListener receives request errors
     */
    public void getShowContents(String id, String token, String resource, Response.Listener<FeedResponse> successListener,
                                ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", resource);
        // Same request as getTranslatedShowContents except that no translate parameter is sent,
        // leaving that choice to the server.
        params.put("width", UIUtil.getScreenWidth());
        String feedUrl = mServiceInfo.mV2ApiPath + "feed/" + id + "/show_contents";
        String url = feedUrl + resource;
        new ApiRequest.Builder(feedUrl, Request.Method.GET)
                .setParams(params)
                .setResponseClass(FeedResponse.class)
                .setSessionId(token)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setTag(url)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .submit();
    }

    /**
     * The page size comes from an app integer resource. Single.create defers the work, so a
     * request is issued on each subscription rather than when this method is called. An exception
     * thrown while building the request is delivered as onError.
     */
    public Single<FeedResponse> observeFeedPage(int page) {
        int perPage = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size);
        return Single.create(emitter -> requestFeedPage(perPage, page, emitter));
    }

    /**
     * POSTs a JSON body holding only filter_type. userId is appended directly to
     * mServiceApiPrefix, so any separator must already be part of that prefix.
     */
    public void getProgramMemberships(String token, String userId, String filterType,
            Response.Listener<ProgramMembershipResponse> listener, ApiErrorListener errorListener) {
        final JsonObject payload = new JsonObject();
        payload.addProperty("filter_type", filterType);
        String url = mServiceInfo.mServiceApiPrefix + userId;
        new ApiRequest.Builder(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(payload))
                .setResponseClass(ProgramMembershipResponse.class).setSessionId(token)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setApiPath(mServiceInfo.mV2ApiPath)
                .submit();
    }
}
