/*
 * Builds and sends Segment analytics events. A Builder gathers properties, and build hands that
 * same Properties object to a BehaviorAnalytics. Its send adds default properties (tracking id,
 * program id and advocate id) and then tracks the event with the Segment client. The static
 * helpers obtain the application instance to use as their context.
 */
package com.weldatra.advodroid.analytics;

import android.content.Context;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class BehaviorAnalytics {

    public Context context;
    public Properties properties;

    public static Builder newBuilder() {
        return new Builder(WeldaTraApplication.getInstance());
    }

    public static class Builder {
        public Properties properties;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            this.properties = new Properties();
        }

        public BehaviorAnalytics build() {
            return new BehaviorAnalytics(context, this);
        }

        /**
         * Null keys or values are dropped silently; strings that fail StringUtils.isBlank are skipped
         * too.
         */
        public Builder putProperty(String key, Object value) {
            // Non-string values, such as numbers or booleans, are kept as they are; only string
            // values are tested for blankness.
            if (key != null && value != null)  {
                if (value instanceof String) {
                    String strValue = (String)value;
                    if (! StringUtils.isBlank(strValue)) {
                        this.properties.putValue(key, value);
                    }
                } else {
                    this.properties.putValue(key, value);
                }
            }
            return this;
        }

        /**
         * Entries are copied without the null and blank checks of putProperty, and keys that are
         * already present are overwritten.
         */
        public Builder putAllProperties(Map<String, ?> props) {
            if (props != null) {
                properties.putAll(props);
            }
            return this;
        }

        public void track(String eventTag) {
            build().send(eventTag);
        }


    }

    /**
     * The event shares the builder's Properties object rather than a separate one, so the defaults
     * that send adds are written into that same object.
     */
    public BehaviorAnalytics(Context context, Builder builder) {
        this.context = context;
        this.properties = builder.properties;
    }

    /**
     * A null or blank membership id or brand id is left out by putProperty rather than sent empty.
     */
    public static void trackWithMembership(String eventTag) {
        WeldaTraApplication ctx = WeldaTraApplication.getInstance();
        String membershipId = StateManager.getProgramMembershipId(ctx);
        String brandId = StateManager.getBrandId(ctx);
        BehaviorAnalytics.newBuilder()
            .putProperty("program_membership_id", membershipId)
            .putProperty("brand_id", brandId)
            .track(eventTag);
    }

    public static void trackEvent(String event) {
        BehaviorAnalytics.newBuilder().build().send(event);
    }

    /**
     * tracking_id is written even if it is already set. program_id and advocate_id are filled in
     * only when the caller did not supply them, so an explicit advocate_id wins.
     */
    public final void addDefaultProperties() {
        if (CacheManager.getInstance() != null) {
            String trackingId = CacheManager.getInstance().getUserDataCacheManager().getTrackingId();
            if (StringUtils.isNotBlank(trackingId)) {
                properties.putValue("tracking_id", trackingId);
            }
        }

        if (!this.properties.containsKey("program_id")) {
            this.properties.putValue("program_id", StateManager.getAppStateKeyFromContext(context));
        }

        if (!this.properties.containsKey("advocate_id")) {
            this.properties.putValue("advocate_id", StateManager.getProfileIdFromContext(context));
        }
    }

    public void send(String eventTag) {
        addDefaultProperties();
        // An IllegalArgumentException from the Segment client is only logged. The rejected event
        // is dropped and never reaches the caller.
        try {
            Analytics.with(context).track(eventTag, properties);
        } catch (IllegalArgumentException e) {
            Timber.d("Analytics track error: " + e.getMessage());
        }
    }

    /**
     * The comparison ignores case, and StringUtils treats two nulls as equal, so a null id matches
     * when no profile id is stored.
     */
    public static String getProfileTrackingName(String advocateId) {
        boolean isMine = StringUtils.equalsIgnoreCase(StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance()), advocateId);
        return isMine ? "personal_profile" : "public_profile";
    }

    public static String getProfileRecentActivityName(String advocateId) {
        boolean isMine = StringUtils.equalsIgnoreCase(StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance()), advocateId);
        return isMine? "personal_profile_recent_activity" : "public_profile_recent_activity";
    }
}
