/*
 * Greets a member with the program name from the launching intent. On continue, it launches that
 * program by its id and closes itself. createIntent stores both extras. onCreate asks the
 * application graph to inject this activity before it sets the layout and reads the extras.
 */
package com.weldatra.advodroid.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Greets a member who has just signed in to a program; continue opens the program.
 */
public class WelcomeActivity extends AppCompatActivity {
    @Inject
    public AdminService adminService;

    public static final String EXTRA_PROGRAM_ID = "program_id";
    public static final String EXTRA_PROGRAM_NAME = "program_name";

    public static Intent createIntent(Activity activity, Program program) {
        return new Intent(activity, WelcomeActivity.class)
                .putExtra(EXTRA_PROGRAM_ID, program.getId())
                .putExtra(EXTRA_PROGRAM_NAME, program.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the layout is set, so the fields are filled before any view or click
        // handler can use them.
        WeldaTraApplication.getInstance().getGraph().injectWelcomeActivity(this);
        setContentView(R.layout.activity_welcome);
        ((TextView) findViewById(R.id.welcome_title)).setText(
                getString(R.string.welcome_to_program, getIntent().getStringExtra(EXTRA_PROGRAM_NAME)));
        findViewById(R.id.welcome_continue).setOnClickListener(v -> {
            // The id is read back with getStringExtra, so createIntent must have stored it as a
            // String. A missing or differently typed extra gives null here.
            AccountUtils.launchProgram(this, getIntent().getStringExtra(EXTRA_PROGRAM_ID), true, null);
            // Finishing after the launch means that back does not return to the greeting.
            finish();
        });
    }
}
