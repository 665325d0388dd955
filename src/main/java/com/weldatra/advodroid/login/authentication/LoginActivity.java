package com.weldatra.advodroid.login.authentication;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity {
    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public CacheManager mCacheManager;
}
