/*
 * Assigns the injected EventQueue to a MultitenantLoginRegistrationFragment's public field.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import com.weldatra.advodroid.util.EventQueue;

public final class MultitenantLoginRegistrationFragment_MembersInjector {
  public static void injectNEventQueue(MultitenantLoginRegistrationFragment instance, EventQueue nEventQueue) {
    instance.nEventQueue = nEventQueue;
  }
}
