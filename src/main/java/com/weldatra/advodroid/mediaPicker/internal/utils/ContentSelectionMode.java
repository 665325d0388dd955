package com.weldatra.advodroid.mediaPicker.internal.utils;

/**
 * Whether the media picker takes one item or several.
 */
public enum ContentSelectionMode {
    /**
     * The order sets each constant's ordinal, so reordering changes what a stored ordinal means.
     */
    SINGLE,
    MULTI
}
