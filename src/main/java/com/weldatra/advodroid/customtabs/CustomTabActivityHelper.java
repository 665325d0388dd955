/*
 * Holds one process-wide binding to a Custom Tabs service. Binding looks up the installed services
 * that answer the Custom Tabs action and binds the first one found; unbinding releases it. The
 * single connection field is the shared state: it is non-null only after a successful bind and
 * until a disconnect or unbind. That makes repeated bind calls no-ops.
 */
package com.weldatra.advodroid.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

/**
 * Keeps the browser's Custom Tabs service bound while the main screen lives, so links open
 * faster. Without a browser that offers the service, binding does nothing.
 */
public class CustomTabActivityHelper {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /**
     * An eager singleton, so every caller shares the same connection field.
     */
    private static final CustomTabActivityHelper INSTANCE = new CustomTabActivityHelper();

    private ServiceConnection connection;

    public static CustomTabActivityHelper getInstance() {
        return INSTANCE;
    }

    public void bindCustomTabsService(Activity activity) {
        // Returns early while a connection is held, so repeated calls create only one binding.
        if (connection != null) {
            return;
        }
        List<ResolveInfo> services = activity.getPackageManager()
                .queryIntentServices(new Intent(ACTION_CUSTOM_TABS_CONNECTION), 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(services.get(0).serviceInfo.packageName);
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the field here lets a later bind call bind anew after the service goes
                // away.
                connection = null;
            }
        };
        // connection is stored only when bindService reports success, so unbind never runs for a
        // failed bind.
        if (activity.bindService(intent, serviceConnection, android.content.Context.BIND_AUTO_CREATE)) {
            connection = serviceConnection;
        }
    }

    /** Throws IllegalArgumentException when the service was bound through another context. */
    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        // Cleared so that the next bind call binds again.
        connection = null;
    }
}
