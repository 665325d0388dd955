package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class DeviceSessionGuardActivity extends AppCompatActivity {
    public static final String EXTRA_REMIND = "extra_remind";

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    @Inject
    public CacheManager cacheManager;

    /**
     * The guard screen; remind is true when the user is only reminded to turn the guard on. Started
     * from the application context, so it opens in a new task.
     */
    public static Intent newIntent(Context context, boolean remind) {
        return new Intent(context, DeviceSessionGuardActivity.class)
                .putExtra(EXTRA_REMIND, remind)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
