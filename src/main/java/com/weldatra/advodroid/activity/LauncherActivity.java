package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.AccountUtils;

/**
 * The app's entry point: opens the main screen for a signed-in member, otherwise the sign-in
 * start, and closes itself.
 */
public class LauncherActivity extends AppCompatActivity {

    /**
     * An intent that opens this entry screen again.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LauncherActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-in member goes straight to the main screen, and finish drops this screen so
        // back does not return to it.
        if (SessionManager.isLoggedIn(this)) {
            startActivity(MainActivity.createClearTopIntent(this));
            finish();
        } else {
            AccountUtils.redirectToLogin(this);
        }
    }
}
