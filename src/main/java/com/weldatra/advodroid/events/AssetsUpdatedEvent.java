package com.weldatra.advodroid.events;

/**
 * Posted when the program's assets have been stored again.
 */
public class AssetsUpdatedEvent {
}
