package com.weldatra.advodroid.login.programlist;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

public class ProgramListActivity extends AppCompatActivity {
    @Inject
    public AdminService nAdminService;
}
