package com.weldatra.advodroid.analytics.tracking.impressions;

import android.view.View;

import java.util.Map;

/**
 * The types through which list items report impressions of their views.
 */
public class ViewVisibilityTracker {

    /**
     * Told that a view should count as an impression once the given percent of it is visible.
     */
    public interface OnImpressionListener<T> {
        /**
         * T is the item model the view shows; the event is what gets sent once the view counts as
         * seen.
         */
        void onImpression(View view, int minVisiblePercent, String impressionId, TrackEvent event, T model);
    }

    /**
     * An analytics event to send when the impression happens.
     */
    public static class TrackEvent {
        public final String source;
        /**
         * Raw Map: the compiler checks neither key nor value types.
         */
        public final Map properties;
        public final String eventTag;

        /**
         * The map is kept as given, not copied.
         */
        public TrackEvent(String source, Map properties, String eventTag) {
            this.source = source;
            this.properties = properties;
            this.eventTag = eventTag;
        }
    }
}
