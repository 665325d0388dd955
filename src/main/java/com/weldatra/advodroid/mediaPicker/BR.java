package com.weldatra.advodroid.mediaPicker;

/**
 * Data binding variable ids used by the media picker.
 */
public class BR {
    /**
     * These must equal the ids the layouts were generated with, or variables bind to the wrong
     * slot.
     */
    public static final int data = 49;

    public static final int position = 136;
}
