package com.weldatra.advodroid.login.programlist;

import android.content.Context;
import android.content.Intent;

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

    public static final String EXTRA_SWITCH_PROGRAM = "switch_program";

    /**
     * switchProgram: opened from the settings to move to another program of the member.
     */
    public static Intent createIntent(Context context, boolean switchProgram) {
        return new Intent(context, MultitenantProgamListActivity.class).putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
    }
}
