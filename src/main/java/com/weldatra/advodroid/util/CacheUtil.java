package com.weldatra.advodroid.util;

import android.content.Context;

import java.io.File;

/**
 * Directories under the app's cache directory.
 */
public class CacheUtil {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * The directory is created when missing.
     */
    public static File getLogDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "logs");
        // mkdirs returns false when the directory already exists, so its result is not needed.
        dir.mkdirs();
        return dir;
    }
}
