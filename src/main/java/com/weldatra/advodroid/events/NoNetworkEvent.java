package com.weldatra.advodroid.events;

/**
 * Posted when a request could not be sent for lack of a network.
 */
public class NoNetworkEvent {
}
