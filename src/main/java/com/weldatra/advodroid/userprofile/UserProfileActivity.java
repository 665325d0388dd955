package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import javax.inject.Inject;

public class UserProfileActivity extends AppCompatActivity {
    @Inject
    public ProgramDrawableFactory mProgramDrawableFactory;

    public static final String EXTRA_PROFILE_ID = "profile_id";

    public static Intent createIntent(Context context, String profileId) {
        return new Intent(context, UserProfileActivity.class).putExtra(EXTRA_PROFILE_ID, profileId);
    }
}
