package com.weldatra.advodroid.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

public class WelcomeActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;
}
