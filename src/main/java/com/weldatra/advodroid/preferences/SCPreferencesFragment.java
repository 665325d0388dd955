package com.weldatra.advodroid.preferences;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class SCPreferencesFragment extends Fragment {
    @Inject
    public AdminService mAdminService;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public EventQueue mEventQueue;
}
