package com.weldatra.advodroid.login.multitenant;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import javax.inject.Inject;

public class MultiTenantLoginActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;

    @Inject
    public AuthenticationService authenticationService;
}
