package com.airbnb.deeplinkdispatch;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for DeepLinkDispatch 5.x's BaseRegistry (com.airbnb.deeplinkdispatch), which no
 * registry serves: holds the entries and finds the first one whose template matches a uri. The
 * match index and path-segment replacement keys are kept but not used for matching.
 */
public abstract class BaseRegistry {
    private final List<DeepLinkEntry> registry;

    public BaseRegistry(List<DeepLinkEntry> registry, byte[] matchIndex, Set<String> pathSegmentReplacementKeys) {
        this.registry = registry;
    }

    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : registry) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        return null;
    }

}
