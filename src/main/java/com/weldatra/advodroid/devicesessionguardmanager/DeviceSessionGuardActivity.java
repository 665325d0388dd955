/*
 * Shows the session guard screen, bound to a SessionGuardModel whose Host is this activity. The
 * unlock button calls onUnlock, which opens the system's device-credential screen. A RESULT_OK
 * from that screen leads to onUnlocked, as does a device with no secure lock, where no such screen
 * exists. onUnlocked clears the application's isDeviceAuthActive flag and finishes; in remind mode
 * it also turns the guard on and the reminder off. The another-account button clears the same flag
 * and removes the current profile's account, but leaves this screen open.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SessionGuardViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Covers the app until the member unlocks with the device lock, or signs in with another account.
 * In remind mode, unlocking turns the guard on.
 */
public class DeviceSessionGuardActivity extends AppCompatActivity implements SessionGuardModel.Host {
    public static final String EXTRA_REMIND = "extra_remind";
    /**
     * Request code for the credential screen; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_DEVICE_CREDENTIAL = 7301;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectDeviceSessionGuardActivity(this);
        SessionGuardViewModel binding = DataBindingUtil.setContentView(this, R.layout.session_guard);
        // The remind flag comes from the launching intent and is false when the extra is missing.
        binding.setData(new SessionGuardModel(this, getIntent().getBooleanExtra(EXTRA_REMIND, false),
                getString(R.string.session_guard_unlock)));
    }

    @Override
    public void onUnlock() {
        // The credential screen is titled with the program's display name and has no description;
        // KeyguardManager returns null when the device has no secure lock set.
        Intent confirm = getSystemService(KeyguardManager.class)
                .createConfirmDeviceCredentialIntent(StateManager.getDisplayProgramName(this), null);
        // With no secure lock there is nothing to confirm, so the screen unlocks at once.
        if (confirm == null) {
            onUnlocked();
        } else {
            startActivityForResult(confirm, REQUEST_DEVICE_CREDENTIAL);
        }
    }

    @Override
    public void onAnotherAccount() {
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        AccountUtils.removeAccount(this, StateManager.getProfileId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the credential screen gives RESULT_CANCELED, which keeps the guard showing so
        // the user can try again.
        if (requestCode == REQUEST_DEVICE_CREDENTIAL && resultCode == RESULT_OK) {
            onUnlocked();
        }
    }

    public void onUnlocked() {
        // The remind flag is read again from the same intent, not from the model.
        if (getIntent().getBooleanExtra(EXTRA_REMIND, false)) {
            StateManager.setSessionGuardEnabled(this, true);
            StateManager.setSessionGuardRemind(this, false);
        }
        WeldaTraApplication.getInstance().isDeviceAuthActive = false;
        finish();
    }
}
