/*
 * Sends the app's analytics events through BehaviorAnalytics, each built on a new builder. Feed
 * events copy a FeedTrackEvent's context and fields into properties. Error events carry a
 * location, a code and a message, and API errors first pass through a FeedTrackEvent to pull those
 * from the response. Profile, scroll and read-time helpers fix the event names and property keys.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's common analytics events through BehaviorAnalytics.
 */
public class CommonTrackingUtil {

    /**
     * An event with no properties.
     */
    public static void track(String eventName) {
        BehaviorAnalytics.newBuilder().track(eventName);
    }

    public static void track(FeedTrackEvent event) {
        // Adds the event's tracking context first, then each named field, whatever its value; the
        // event name goes to track itself.
        BehaviorAnalytics.newBuilder()
                .putAllProperties(event.trackingContext)
                .putProperty("screen_name", event.screenName)
                .putProperty("content_id", event.contentId)
                .putProperty("feed_item_id", event.feedItemId)
                .putProperty("section_id", event.sectionId)
                .putProperty("position", event.position)
                .putProperty("source_name", event.sourceName)
                .putProperty("featured", event.featured)
                .putProperty("reaction_type", event.reactionType)
                .putProperty("reaction_count", event.reactionCount)
                .putProperty("error_code", event.errorCode)
                .putProperty("error_message", event.errorMessage)
                .track(event.eventName);
    }

    public static void trackFeedItemEvent(boolean viewed, String screenName, String contentId, String feedItemId, String position,
                                          Map<String, Object> trackingContext, String sectionId, String eventName, boolean featured) {
        // Copies into a new map, so the caller's map is never changed; a null context gives a map
        // with only "viewed".
        Map<String, Object> context = new HashMap<>();
        if (trackingContext != null) {
            context.putAll(trackingContext);
        }
        // Written after the copy, so a "viewed" key in the caller's context is replaced; example:
        // {deep_link_origin: feed} with viewed true sends {deep_link_origin: feed, viewed: true}.
        context.put("viewed", viewed);
        // No source name is given, so sourceName stays null; reaction and error fields stay null
        // too.
        track(new FeedTrackEvent(screenName, eventName, contentId, feedItemId, sectionId, context, position, null, featured));
    }

    public static void trackError(String eventName, String location, String errorCode, String errorMessage) {
        BehaviorAnalytics.newBuilder()
                .putProperty("location", location)
                .putProperty("error_code", errorCode)
                .putProperty("error_message", errorMessage)
                .track(eventName);
    }

    public static void trackApiError(String eventName, String location, ApiErrorResponse response) {
        // A fresh event used only to reuse addErrorDetails; it is never sent.
        FeedTrackEvent event = new FeedTrackEvent();
        addErrorDetails(event, response);
        // When the response has no errors, the message passed on is null.
        trackError(eventName, location, event.getErrorCode(), event.getErrorMessage());
    }

    /**
     * The first error's detail becomes the message.
     */
    public static void addErrorDetails(FeedTrackEvent event, ApiErrorResponse response) {
        // The code is always set, even when the response lists no errors.
        event.setErrorCode(String.valueOf(response.errorCode));
        if (response.hasErrors()) {
            // Only the first error is read; later ones are dropped, and without errors the
            // existing message is left as it was.
            event.setErrorMessage(response.getErrors().get(0).getDetail());
        }
    }

    /**
     * Event without properties, sent after the personal profile is saved.
     */
    public static void trackPersonalProfileEdited() {
        track("ADV:PersonalProfile:Edit:save");
    }

    public static void trackProfileEdited() {
        track("ADV:PublicProfile:Edit:save");
    }

    /**
     * Same shape as trackProfileEditFailed, differing only in event name and location.
     */
    public static void trackPersonalProfileEditFailed(String errorCode, String errorMessage) {
        trackError("ADV:PersonalProfile:Edit:error", "personal_profile", errorCode, errorMessage);
    }

    public static void trackProfileEditFailed(String errorCode, String errorMessage) {
        trackError("ADV:PublicProfile:Edit:error", "public_profile", errorCode, errorMessage);
    }

    /**
     * The scroll depth is sent as the text it is given.
     */
    public static void trackScrollDepth(String contentId, String scrollDepth, int interactionCount) {
        BehaviorAnalytics.newBuilder()
                .putProperty("content_id", contentId)
                .putProperty("scroll_depth", scrollDepth)
                .putProperty("interaction_count", interactionCount)
                .track("ADV:Content:scroll");
    }

    /**
     * The read time is sent as whole seconds under "read_time".
     */
    public static void trackReadTime(String contentId, long readTimeSeconds) {
        BehaviorAnalytics.newBuilder()
                .putProperty("content_id", contentId)
                .putProperty("read_time", readTimeSeconds)
                .track("ADV:Content:read");
    }
}
