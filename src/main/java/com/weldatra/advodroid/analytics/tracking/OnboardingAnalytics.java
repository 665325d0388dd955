/*
 * Sends one behaviour-analytics event under the given event name, with the content id and the
 * screen location attached as its two properties.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;

/**
 * Analytics of the onboarding question cards.
 */
public class OnboardingAnalytics {

    public static void trackEvent(String contentId, String eventName, String location) {
        BehaviorAnalytics.newBuilder()
                .putProperty("content_id", contentId)
                .putProperty("location", location)
                .track(eventName);
    }
}
