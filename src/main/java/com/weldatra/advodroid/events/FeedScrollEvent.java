package com.weldatra.advodroid.events;

/**
 * Posted when the feed scrolls, telling whether the bottom navigation should show.
 */
public class FeedScrollEvent {

    /**
     * This carries only the wanted visibility, not the scroll offset or direction.
     */
    private final boolean showBottomNav;

    public FeedScrollEvent(boolean showBottomNav) {
        this.showBottomNav = showBottomNav;
    }

    public boolean shouldShowBottomNav() {
        return showBottomNav;
    }
}
