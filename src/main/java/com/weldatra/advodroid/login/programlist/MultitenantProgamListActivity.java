package com.weldatra.advodroid.login.programlist;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class MultitenantProgamListActivity extends AppCompatActivity {
    @Inject
    public AdminService mAdminService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ErrorHandler mErrorHandler;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public ProgramsDataRepository mProgramsRepository;
}
