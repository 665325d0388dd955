/*
 * Maps interactions on the assistant and search screens to Segment event names and sends them
 * through BehaviorAnalytics builders. The tap and view helpers route first by location and then by
 * item type. A type with no event for that location sends nothing. Impressions are not sent here;
 * they are handed to a visibility listener together with a TrackEvent.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.view.View;

import com.segment.analytics.Properties;
import com.segment.analytics.ValueMap;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.ViewVisibilityTracker;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AssistantAnalytics {

    /**
     * Every event sent this way carries the location "search", including the assistant load event
     * that trackLoad passes in.
     */
    public static void trackSearchLoad(String eventName) {
        BehaviorAnalytics.newBuilder()
                .putProperty("location", "search")
                .track(eventName);
    }

    public static void trackLocationEvent(String location, String eventName) {
        BehaviorAnalytics.newBuilder()
        .putProperty("location", location)
         .track(eventName);
    }

    /**
     * Location matching here is case-sensitive, and any location other than "search" or
     * "assistant" sends nothing. A null tracking context is ignored by putAllProperties.
     */
    public static void trackButtonTap(ApiButtonModel model, String location) {
        String eventName = null;

        if (StringUtils.equals(location, "search")) {
            eventName = "ADV:Search:Category:tap";
        } else if (StringUtils.equals(location, "assistant")) {
            eventName = "ADV:Assistant:CommandCarousel:tap";
        }

        if (eventName != null) {
            BehaviorAnalytics.newBuilder()
                    .putAllProperties(model.getTrackingContext())
                    .track(eventName);
        }
    }

    /**
     * Returns early on null content because both tap helpers read model.content.trackingContext.
     * Unlike trackButtonTap, this method matches locations ignoring case.
     */
    public static void trackCarouselTap(AssistantItemModel model, String location, int itemPosition) {
        if (model.content == null) return;

        if ("assistant".equalsIgnoreCase(location)) {
            trackAssistantTap(model, itemPosition);

        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchTap(model);
        }
    }

    /**
     * Item types with no case here, such as PROFILE or VIEW_ALL, leave eventName null, so no event
     * is sent.
     */
    public static void trackAssistantTap(AssistantItemModel model, int itemPosition) {
        String eventName = null;
        ValueMap trackingProperties = new Properties();

        // Position is added first, so a "position" key inside the tracking context overwrites the
        // carousel index.
        trackingProperties.put("position", itemPosition);
        if (model.content.trackingContext != null) {
            trackingProperties.putAll(model.content.trackingContext);
        }

        switch (model.type) {
            // Assistant content taps reuse the search content-carousel event name.
            case CONTENT:
                eventName = "ADV:Search:ContentCarousel:tap";
                break;
            case SUMMARY:
                eventName = "ADV:Assisant:SummaryCarousel:tap";
                break;
            case CHANNEL:
                eventName = "ADV:Assistant:ChannelCard:tap";
                break;
            case LINK:
                eventName = "ADV:Assistant:CommandLinkResponse:click";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            BehaviorAnalytics.newBuilder()
                    .putAllProperties(trackingProperties)
                    .track(eventName);
        }
    }

    /**
     * Search groups CONTENT, SUMMARY and LINK under one content-carousel event. Unlike the
     * assistant variant, no position is attached.
     */
    public static void trackSearchTap(AssistantItemModel model) {
        String eventName = null;

        switch (model.type) {
            case CONTENT:
            case SUMMARY:
            case LINK:
                eventName = "ADV:Search:ContentCarousel:tap";
                break;
            case PROFILE:
                eventName = "ADV:Search:ProfileCarousel:tap";
                break;
            case CHANNEL:
                eventName = "ADV:Search:ChannelCarousel:tap";
                break;
            case VIEW_ALL:
                eventName = "ADV:Search:ContentCarousel:ViewAll:tap";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            Properties trackingProperties = new Properties();

            if (model.content.trackingContext != null) {
                trackingProperties.putAll(model.content.trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                    .putAllProperties(trackingProperties)
                    .track(eventName);
        }
    }

    /**
     * Position is added before the button's tracking context, so a position entry in that context
     * replaces itemPosition.
     */
    public static void trackButtonPosition(ApiButtonModel buttonModel, int itemPosition, String eventName) {
        BehaviorAnalytics.newBuilder()
                .putProperty("position", itemPosition)
                .putAllProperties(buttonModel.getTrackingContext())
                .track(eventName);
    }


    /**
     * Sends only for the exact lower-case location "assistant", and only when the button has a
     * tracking context.
     */
    public static void trackCommandCarouselView(ApiButtonModel model, String location) {
        if ("assistant".equals(location) && model.getTrackingContext() != null) {
            BehaviorAnalytics.newBuilder()
                    .putAllProperties(model.getTrackingContext())
                    .track("ADV:Assistant:CommandCarousel:view");
        }
    }

    /**
     * Uses the same routing as trackCarouselTap, with the same early return on null content,
     * because the view helpers read model.content.
     */
    public static void trackCarouselView(AssistantItemModel model, String location, int itemPosition) {
        if (model.content == null) return;

        if ("assistant".equalsIgnoreCase(location)) {
            trackAssistantView(model, itemPosition);

        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchView(model);
        }
    }


    /**
     * Only RESOURCES and NOTIFICATION cards produce an impression. A null model, a null type or
     * any other type returns without calling the listener.
     */
    public static <T extends BaseAssistantCardModel> void trackImpression(T model,  View view, String source, int position, ViewVisibilityTracker.OnImpressionListener listener) {
        String eventTag = null;
        String idKey = null;
        String id = null;

        if (model  == null) {
            return;
        }

        if (model.type == null) {
            return;
        }

        switch (model.type) {
            case RESOURCES:
                eventTag = "ADV:Resources:Item:view";
                idKey = "content_id";
                id = model.id;
                break;
            case NOTIFICATION:
                eventTag = "ADV:NotificationsHistory:Item:view";
                idKey = "notification_id";
                id = model.id;
                break;
        }

        // Nothing is tracked without a listener. The properties map holds the position and the id,
        // keyed content_id for resources and notification_id for notifications. The TrackEvent
        // passes this map to the listener together with the source and the event tag.
        if (eventTag  != null && listener != null) {
            Map properties;
            properties = new HashMap<>();
            properties.put("position", position);
            properties.put(idKey, id);
            // 100: the item must be fully visible to count as an impression
            listener.onImpression(view, 100, id, new ViewVisibilityTracker.TrackEvent(source, properties, eventTag), model);

        }

    }

    /**
     * Unlike the tap variant, position and tracking context are gathered only once an event name
     * is known. The context still overrides the position.
     */
    public static void trackAssistantView(AssistantItemModel model, int itemPosition) {
        String eventName = null;
        Properties trackingProperties = new Properties();

        switch (model.type) {
            case CONTENT:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case SUMMARY:
                eventName = "ADV:Assisant:SummaryCarousel:view";
                break;
            case CHANNEL:
                eventName = "ADV:Assistant:ChannelCard:view";
                break;
            case LINK:
                eventName = "ADV:Assisant:CommandLinkResponse:view";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            trackingProperties.put("position", itemPosition);
            if (model.content.trackingContext != null) {
                trackingProperties.putAll(model.content.trackingContext);
            }
            BehaviorAnalytics.newBuilder()
                    .putAllProperties(trackingProperties)
                    .track(eventName);
        }
    }

    /**
     * Uses the same type grouping as trackSearchTap, but with view events, and likewise sends no
     * position.
     */
    public static void trackSearchView(AssistantItemModel model) {
        String eventName = null;
        Properties trackingProperties;

        switch (model.type) {
            case CONTENT:
            case SUMMARY:
            case LINK:
                eventName = "ADV:Search:ContentCarousel:view";
                break;
            case PROFILE:
                eventName = "ADV:Search:ProfileCarousel:view";
                break;
            case CHANNEL:
                eventName = "ADV:Search:ChannelCarousel:view";
                break;
            case VIEW_ALL:
                eventName = "ADV:Search:ContentCarousel:ViewAll:view";
                break;
        }

        if (StringUtils.isNotBlank(eventName)) {
            trackingProperties = new Properties();

            if (model.content.trackingContext != null) {
                trackingProperties.putAll(model.content.trackingContext);
            }

            BehaviorAnalytics.newBuilder()
                .putAllProperties(trackingProperties)
                .track(eventName);
        }
    }

    /**
     * Position is always kept because it is an int. notification_id is left out if the id is null
     * or a blank string.
     */
    public static void trackNotificationTap(NotificationFullListCardItem item, int itemPosition) {
        BehaviorAnalytics.newBuilder()
                .putProperty("position", itemPosition)
                .putProperty("notification_id", item.id)
                .track("ADV:NotificationsHistory:Item:tap");
    }

    /**
     * Only the quick action's position is reported, with no id or tracking context.
     */
    public static void trackQuickActionTap(ButtonItemModel itemModel) {
        BehaviorAnalytics.newBuilder()
            .putProperty("position", itemModel.position)
            .track("ADV:AssistantExplore:QuickAction:tap");
    }

    public static void trackResourceTap(ResourcesCardItemModel item) {
        BehaviorAnalytics.newBuilder()
                .putProperty("position", item.cardPosition)
                .putProperty("content_id", item.id)
                .track("ADV:Resources:Item:Tap");
    }

    /**
     * Reports the run through trackButtonPosition, with the button's tracking context and its
     * position.
     */
    public static void trackCommandRun(ButtonItemModel model) {
        trackButtonPosition(model.buttonModel, model.position, "ADV:Assistant:Command:run");
    }

    /**
     * Any location other than assistant or search (ignoring case) sends nothing.
     */
    public static void trackLoad(String location) {
        if ("assistant".equalsIgnoreCase(location)) {
            trackSearchLoad("ADV:Assistant:load");

        } else if ("search".equalsIgnoreCase(location)) {
            trackSearchLoad("ADV:Search:load");
        }
    }

    /**
     * The event tag comes from the caller. Position and service_id go through putProperty, so a
     * null id or a blank string id is left out.
     */
    public static void trackServiceTap(ServicesCardItemModel item, String tag) {
        BehaviorAnalytics.newBuilder()
                .putProperty("position", item.cardPosition)
                .putProperty("service_id", item.id)
                .track(tag);

    }

    /**
     * The item's tracking context is merged after the position, so a position entry in that
     * context replaces item.position.
     */
    public static void trackInboxTap(AssistantInboxItem item, String tag) {
        BehaviorAnalytics.newBuilder()
                .putProperty("position", item.position)
                .putAllProperties(item.trackingContext)
                .track(tag);
    }

    /**
     * A null or blank label is dropped, and the event is then sent without widget_size.
     */
    public static void trackWidgetSize(String eventLabel, String tag) {
        BehaviorAnalytics.newBuilder().putProperty("widget_size", eventLabel).track(tag);
    }
}
