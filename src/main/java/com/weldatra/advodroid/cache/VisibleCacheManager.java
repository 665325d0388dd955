/*
 * Keeps a synchronized map from string keys to visibility values that are set and removed one at a
 * time. A blank value (null, empty or whitespace) deletes the key instead of storing it, so
 * setVisible("home", " ") removes "home". clearDefaultTabs removes four fixed tab keys in one
 * call.
 */
package com.weldatra.advodroid.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VisibleCacheManager {
    public Map visibleItems = Collections.synchronizedMap(new HashMap<>());

    // an empty value removes the key
    public void setVisible(String key, String value) {
        if(StringUtils.isBlank(value)){
            removeVisible(key);
        } else {
            visibleItems.put(key, value);
        }
    }

    public void removeVisible(String key) {
        visibleItems.remove(key);
    }

    // removes the entries of the default tabs
    public void clearDefaultTabs() {
        visibleItems.remove("home");
        visibleItems.remove("channel_explore");
        visibleItems.remove("recent_activity");
        visibleItems.remove("bookmarks");
    }
}
