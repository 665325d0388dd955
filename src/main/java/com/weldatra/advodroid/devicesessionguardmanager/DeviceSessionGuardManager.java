package com.weldatra.advodroid.devicesessionguardmanager;

import android.os.Build;

import com.weldatra.advodroid.api.services.AdminService;

import javax.inject.Inject;

/**
 * nAdminService stays null until the component injects this object; isSupported does not use it.
 */
public class DeviceSessionGuardManager {
    @Inject
    public AdminService nAdminService;

    /**
     * The guard uses the device's secure lock screen check, which comes with API 23.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
