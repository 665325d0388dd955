package com.weldatra.advodroid.login.multitenant;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import javax.inject.Inject;

public class MultiTenantLoginActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;

    @Inject
    public AuthenticationService authenticationService;

    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";

    public static Intent createIntent(Context context, int code, String message) {
        return new Intent(context, MultiTenantLoginActivity.class)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_MESSAGE, message);
    }
}
