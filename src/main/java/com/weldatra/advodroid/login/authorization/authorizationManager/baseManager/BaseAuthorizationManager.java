package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class BaseAuthorizationManager {
    @Inject
    public AdminService mAdminService;

    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public CacheManager nCacheManager;

    @Inject
    public UserActionService nUserActionService;
}
