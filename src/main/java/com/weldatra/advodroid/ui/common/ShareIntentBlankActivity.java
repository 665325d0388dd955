package com.weldatra.advodroid.ui.common;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.services.UserActionService;

import javax.inject.Inject;

public class ShareIntentBlankActivity extends AppCompatActivity {
    @Inject
    public UserActionService mUserActionService;
}
