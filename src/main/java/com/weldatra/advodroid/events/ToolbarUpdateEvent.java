package com.weldatra.advodroid.events;

/**
 * Posted when the toolbar must show the program's current name and colours.
 */
public class ToolbarUpdateEvent {
}
