/*
 * Each constructor fills a different subset of fields, and onRun takes the first branch whose data
 * is present. Every success callback, and the error callbacks of the two id-based branches, end in
 * notifyResult. notifyResult posts an AssistantEvent and may open a custom tab. A feed response
 * also rewrites the matching cached feed items and broadcasts each edit. Jobs share the
 * acknowledge_notification_action group, are not persisted and do not require the network.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Sends an assistant acknowledgement and posts the result as an AssistantEvent. Which request runs
 * depends on the constructor used: an explicit request first, then an endpoint plus HTTP method,
 * then a notification id alone.
 */
public class AcknowledgeNotificationJob extends BaseJob {
    @Inject
    public FeedsActionRepository feedRepository;

    @Inject
    public transient UserActionService mUserActionService;

    @Inject
    public transient FeedRepository mFeedRepository;
    /**
     * A non-null request takes precedence over every id field in onRun.
     */
    public  Request request;
    public AssistantEvent.EventType eventType;
    public String notificationId;
    public String actionId;
    public Feed feed;

    //for custom tabs
    public String tabUrl, tabPackage, tabSource, tabExtra, tabTitle;

    public AcknowledgeNotificationJob(String notificationId, AssistantEvent.EventType eventType) {
        super(new Params(Priority.HIGH).groupBy("acknowledge_notification_action"));
        this.notificationId = notificationId;
        this.eventType = eventType;
    }

    public AcknowledgeNotificationJob(Request request, AssistantEvent.EventType eventType) {
        super(new Params(Priority.HIGH).groupBy("acknowledge_notification_action"));
        this.request = request;
        this.eventType = eventType;

    }

    /**
     * The endpoint and HTTP method are stored in notificationId and actionId. A non-blank method
     * sends onRun down the fetchFeedFromUrl branch.
     */
    public AcknowledgeNotificationJob(String endpoint, String method, AssistantEvent.EventType eventType, Feed feed) {
        super(new Params(Priority.HIGH).groupBy("acknowledge_notification_action"));
        this.notificationId = endpoint;
        this.actionId = method;
        this.eventType = eventType;
        this.feed = feed;
    }

    /**
     * This constructor also sets actionId, so a non-blank actionId takes the fetchFeedFromUrl
     * branch. notifyResult opens the tab whenever tabUrl is non-empty, after a failure as well as
     * after a success.
     */
    public AcknowledgeNotificationJob(String notificationId, String actionId, AssistantEvent.EventType eventType, String url, String pkg,
                                      String sourceType, String contentId, String title) {
        super(new Params(Priority.HIGH).groupBy("acknowledge_notification_action"));
        this.tabUrl = url;
        this.tabPackage = pkg;
        this.tabSource = sourceType;
        this.tabExtra = contentId;
        this.tabTitle = title;
        this.notificationId = notificationId;
        this.actionId = actionId;
        this.eventType = eventType;
    }

    private void onFeedResponse(FeedResponse response) {
        // A null response or item list skips the cache update but still reports success.
        if(response != null && null != response.getFeedItems()){
            updateFeedItems(response.getFeedItems());
        }
        notifyResult(true);
    }


    /**
     * The body is ignored; reaching this callback counts as success.
     */
    private void onVolleyResponse(NetworkResponse response) {
        notifyResult(true);
    }

    private void onStringResponse(String response) {
        notifyResult(true);
    }

    public final void notifyResult(boolean result) {
        EventBus.getDefault().post(new AssistantEvent<>(eventType, result));
        // isNoneEmpty with one argument is true only for a non-null, non-empty URL, so jobs built
        // without tab data never open a tab.
        if(StringUtils.isNoneEmpty(tabUrl)) {
            CustomTabBroadcastReceiver.openTab(tabUrl, tabTitle, tabPackage, tabSource, tabExtra);
        }
    }

    public final void updateFeedItems(List<Feed> items) {
        for (Feed item: items) {
            // Each returned item updates the stored item with the same feed item id through the
            // repository. subscribe() with no arguments starts that work, and nothing here waits
            // for its result.
            mFeedRepository.applyToFeedItem(item.getFeedItemId(), (PlainConsumer<Feed>) feedItem -> {
               // Both items need attributes; otherwise the stored item is left as it is and no
               // event is sent.
               if(null != item.getAttributes() && null != feedItem.getAttributes()){
                   // Buttons are copied from the response without a check, null included.
                   feedItem.getAttributes().setButtons(item.getAttributes().getButtons());
                   // A new acknowledgement from the server replaces the stored one. If the server
                   // sent none, an existing stored acknowledgement gets acknowledgedAt "1".
                   if(null != item.getAttributes().getAcknowledgement())
                       feedItem.getAttributes().setAcknowledgement(item.getAttributes().getAcknowledgement());
                   else if(null != feedItem.getAttributes().getAcknowledgement())
                       feedItem.getAttributes().getAcknowledgement().setAcknowledgedAt("1");
                   // The edited item is cached under its attribute id and then broadcast as JSON
                   // in an EDIT event.
                   Cache.getInstance().getFeedCache().put(feedItem.getAttributes().getId(),feedItem);
                   EventBus.getDefault().post(new UpdateFeedItemEvent(
                           ApplicationConstants.UpdateEventType.EDIT, JsonUtil.toJson(feedItem),
                           true));
               }
            }).subscribe();
        }
    }

    @Override
    public void onRun() {
        WeldaTraApplication.getSharedGraph().injectAcknowledgeNotificationJob(this);
        if(null != request){
            // The response is requested as a String and handed unparsed to onStringResponse.
            mUserActionService.requestApi(
                    request.endpoint,
                    this::onStringResponse,
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            // Unlike the other branches, a failure here posts no AssistantEvent.
                            Timber.d("request error %s", error.getMessage());
                        }
                    },
                    request.method,
                    String.class, null, request.payload);
        }else if(StringUtils.isNotBlank(actionId)){
            // Here notificationId holds the endpoint and actionId the HTTP method, as set by the
            // endpoint constructor.
            mUserActionService.fetchFeedFromUrl(
                    notificationId,
                    actionId,
                    this::onFeedResponse,
                    new ApiErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            // The failure is posted with result false, and a configured custom tab
                            // still opens.
                            notifyResult(false);
                        }
                    });
        } else if(StringUtils.isNotBlank(notificationId)) {
            // The fallback when only a notification id is set. If that is blank too, the job does
            // nothing and posts no event.
            mUserActionService.sendAssistantRequest(notificationId,
                    this::onVolleyResponse,
                    new ApiErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            notifyResult(false);
                        }
                    });
        }
    }
}
