package com.weldatra.advodroid.analytics;

/**
 * The analytics layer handed to the media picker.
 */
public class MediaPickerAnalytics {
}
