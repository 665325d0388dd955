/*
 * An activity with no behaviour of its own, holding only an injected AdminService.
 */
package com.weldatra.advodroid.login;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

public class LoginBootStrapActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;
}
