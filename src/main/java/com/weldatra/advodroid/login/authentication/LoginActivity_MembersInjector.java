/*
 * Assigns an AuthenticationService and a CacheManager to a LoginActivity's public fields. onCreate
 * calls mAuthenticationService right after injection, so that field must be set by then.
 */
package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;

public final class LoginActivity_MembersInjector {
  public static void injectMAuthenticationService(LoginActivity instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMCacheManager(LoginActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
