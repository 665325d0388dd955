package com.weldatra.advodroid.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * The settings list (R.xml.settings_preferences), kept in the current program's state file where
 * StateManager reads each setting by its key.
 */
public class SCPreferencesFragment extends PreferenceFragmentCompat {
    @Inject
    public AdminService mAdminService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public EventQueue mEventQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WeldaTraApplication.getInstance().getGraph().injectSCPreferencesFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        getPreferenceManager().setSharedPreferencesName(StateManager.getStatePreferencesName());
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
    }
}
