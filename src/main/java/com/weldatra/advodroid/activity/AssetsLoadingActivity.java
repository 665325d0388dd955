package com.weldatra.advodroid.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.model.Program;

import javax.inject.Inject;

public class AssetsLoadingActivity extends AppCompatActivity {
    @Inject
    public AdminService mAdminService;

    @Inject
    public FeedDataRepository mFeedRepository;

    public static final String EXTRA_PROGRAM_ID = "program_id";
    public static final String EXTRA_SWITCH_PROGRAM = "switch_program";

    public static Intent createIntent(Activity activity, Program program, boolean switchProgram) {
        return new Intent(activity, AssetsLoadingActivity.class)
                .putExtra(EXTRA_PROGRAM_ID, program.getId())
                .putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
    }
}
