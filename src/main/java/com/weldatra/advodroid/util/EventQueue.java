package com.weldatra.advodroid.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Throttles repeated user actions: an event of a type is allowed only when no event of the same
 * type was allowed within the last MIN_INTERVAL_MS, so a double tap opens one screen.
 */
public class EventQueue {
    public static final int CLICK = 0;
    public static final int CARD_CLICK = 1;

    private static final long MIN_INTERVAL_MS = 500;
    private static final EventQueue INSTANCE = new EventQueue();

    private final Map<Integer, Long> lastAllowedAt = new HashMap<>();

    public static EventQueue getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAllowed(int eventType) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAllowedAt.get(eventType);
        // elapsedRealtime is monotonic, so changing the clock does not affect throttling. Each
        // type is throttled separately.
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return false;
        }
        // Only allowed events update the time. Taps at 0, 300 and 600 ms are allowed, refused and
        // allowed.
        lastAllowedAt.put(eventType, now);
        return true;
    }
}
