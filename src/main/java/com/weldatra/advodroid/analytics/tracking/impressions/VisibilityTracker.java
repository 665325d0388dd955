/*
 * Each feed view is queued with trackView, together with its visibility threshold and its event.
 * The constructor registers this tracker as a pre-draw listener on the window's decor view, so
 * onPreDraw runs before every frame. On each run it drops queued views whose id has already fired
 * and fires the views that are now visible enough. The impressed set outlives release(), so an id
 * fires at most once for the life of one tracker. release() must be called when the screen ends,
 * because it is the only place the listener is removed and the queued views are let go.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Sends a feed item's impression event once, the first time enough of its view is on screen.
 */
public class VisibilityTracker implements ViewTreeObserver.OnPreDrawListener {

    public interface OnImpressionListener {
        void onImpression(View view, int minVisiblePercent, String impressionId, FeedTrackEvent event, Feed feed);
    }

    @Inject
    public CacheManager mCacheManager;

    public final View rootView;
    /**
     * Keyed by view, so a recycled view tracked again under a new id replaces its old entry
     * instead of adding one.
     */
    public final Map<View, Impression> pending = new HashMap<>();
    public final Set<String> impressed = new HashSet<>();

    public VisibilityTracker(Activity activity) {
        WeldaTraApplication.getSharedGraph().injectVisibilityTracker(this);
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * A view already reported under the same id is not tracked again.
     */
    public void trackView(View view, int minVisiblePercent, String impressionId, FeedTrackEvent event, Feed feed) {
        // This check runs only when the view is queued. onPreDraw checks again, because another
        // view with the same id may fire first.
        if (!impressed.contains(impressionId)) {
            pending.put(view, new Impression(minVisiblePercent, impressionId, event));
        }
    }

    @Override
    public boolean onPreDraw() {
        for (Iterator<Map.Entry<View, Impression>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<View, Impression> entry = it.next();
            Impression impression = entry.getValue();
            if (impressed.contains(impression.impressionId)) {
                it.remove();
            } else if (isVisible(entry.getKey(), impression.minVisiblePercent)) {
                // The id is recorded before the event is sent, so a later frame or a later
                // trackView call for the same id does nothing.
                impressed.add(impression.impressionId);
                it.remove();
                CommonTrackingUtil.track(impression.event);
            }
        }
        // Returning true lets the frame draw; false would cancel that frame.
        return true;
    }

    public static boolean isVisible(View view, int minVisiblePercent) {
        Rect visible = new Rect();
        // The product is taken as a long so that large views cannot overflow an int.
        long area = (long) view.getWidth() * view.getHeight();
        // A zero-area view would pass any threshold, because 0 >= percent × 0, so it is rejected
        // here. A view that is hidden or fully clipped is rejected too.
        if (area == 0 || !view.isShown() || !view.getGlobalVisibleRect(visible)) {
            return false;
        }
        // Example: a 1000×500 view (area 500000) with a 1000×250 visible part at 50%: 100×250000 =
        // 25,000,000 >= 50×500000 = 25,000,000, so it counts as visible.
        return 100L * visible.width() * visible.height() >= minVisiblePercent * area;
    }

    public void release() {
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        pending.clear();
    }

    public static class Impression {
        public final int minVisiblePercent;
        public final String impressionId;
        public final FeedTrackEvent event;

        public Impression(int minVisiblePercent, String impressionId, FeedTrackEvent event) {
            this.minVisiblePercent = minVisiblePercent;
            this.impressionId = impressionId;
            this.event = event;
        }
    }
}
