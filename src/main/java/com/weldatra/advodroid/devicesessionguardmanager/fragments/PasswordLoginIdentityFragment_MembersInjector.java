/*
 * Assigns the authentication service to a PasswordLoginIdentityFragment's public field, the only
 * member that fragment has injected.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import com.weldatra.advodroid.api.services.AuthenticationService;

public final class PasswordLoginIdentityFragment_MembersInjector {
  public static void injectMAuthenticationService(PasswordLoginIdentityFragment instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }
}
