package com.weldatra.advodroid.userprofile;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import javax.inject.Inject;

public class UserProfileActivity extends AppCompatActivity {
    @Inject
    public ProgramDrawableFactory mProgramDrawableFactory;
}
