/*
 * Shows toasts from a string resource or text, either on the application instance or on a given
 * context.
 */
package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;

/**
 * Short messages shown as toasts.
 */
public class ToastUtil {

    /**
     * Uses the application as context, so it needs no activity; the length is always short.
     */
    public static void show(int messageRes) {
        Toast.makeText(WeldaTraApplication.getInstance(), messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * The duration is passed straight to Toast, so it is expected to be Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    public static void show(Context context, int messageRes, int duration) {
        Toast.makeText(context, messageRes, duration).show();
    }

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
