package com.weldatra.advodroid;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: tells whether one is held, and asks for missing ones. When all are held the
 * callback hears it at once; otherwise the system asks and the result arrives in the host's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionManager {

    /**
     * onGranted comes straight from requestPermissions only when nothing is missing. onDenied
     * comes from a cancelled explanation or a refusal counted on rationale. Results of a system
     * request go to onRequestPermissionsResult instead.
     */
    public interface PermissionGrantedCallback {
        void onGranted(int permissionRequestCode);

        void onDenied(int permissionRequestCode);
    }

    /**
     * Only PERMISSION_GRANTED counts as held. The check runs against the given activity.
     */
    public static boolean hasPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Where the system would explain the request, the title, description and icon are shown first
     * and the request follows the dialog's OK.
     */
    public static void requestPermissions(Map<String, String> permissions, String title, String description,
                                          int iconRes, String positiveText, int requestCode,
                                          PermissionGrantedCallback callback, Activity activity) {
        // Only the map's keys are checked and requested; its values are not read here. An empty
        // map leaves nothing missing, so onGranted is called at once.
        String[] missing = missing(permissions, activity);
        if (missing.length == 0) {
            callback.onGranted(requestCode);
        } else if (shouldExplain(missing, activity)) {
            // All the missing permissions are asked for together on OK, even if only one of them
            // needed explaining. A null positiveText falls back to the platform's OK label.
            new AlertDialog.Builder(activity)
                    .setIcon(iconRes)
                    .setTitle(title)
                    .setMessage(description)
                    .setPositiveButton(positiveText != null ? positiveText : activity.getString(android.R.string.ok),
                            (dialog, which) -> ActivityCompat.requestPermissions(activity, missing, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDenied(requestCode))
                    .show();
        } else {
            // No permission needs explaining, so the request goes out without a dialog.
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
    }

    /**
     * A fragment that asks gets the result in its own onRequestPermissionsResult. With
     * deniedOnRationale, a permission the member already refused counts as denied instead of
     * being asked again.
     */
    public static void requestPermissions(Map<String, String> permissions, Fragment requestingFragment,
                                          int requestCode, PermissionGrantedCallback callback,
                                          Activity activity, boolean deniedOnRationale) {
        String[] missing = missing(permissions, activity);
        if (missing.length == 0) {
            callback.onGranted(requestCode);
        } else if (deniedOnRationale && shouldExplain(missing, activity)) {
            // Here a permission that wants a rationale is taken as one already refused, and it is
            // not asked again.
            callback.onDenied(requestCode);
        } else if (requestingFragment != null) {
            // Asking through the fragment routes the result to that fragment rather than the
            // activity.
            requestingFragment.requestPermissions(missing, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
    }

    /**
     * Permissions keep the order in which the map yields its keys.
     */
    private static String[] missing(Map<String, String> permissions, Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions.keySet()) {
            if (!hasPermission(permission, activity)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * A single permission needing explanation is enough.
     */
    private static boolean shouldExplain(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
