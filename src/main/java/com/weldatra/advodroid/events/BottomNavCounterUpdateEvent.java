package com.weldatra.advodroid.events;

/**
 * Posted with a new badge count for a bottom navigation tab.
 */
public class BottomNavCounterUpdateEvent {

    /**
     * selectedTab names the tab whose badge changes. counterValue is the new count, not a delta.
     */
    public final String selectedTab;
    public final int counterValue;

    public BottomNavCounterUpdateEvent(String selectedTab, int counterValue) {
        this.selectedTab = selectedTab;
        this.counterValue = counterValue;
    }
}
