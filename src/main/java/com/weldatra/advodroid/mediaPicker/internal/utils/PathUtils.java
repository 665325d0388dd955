package com.weldatra.advodroid.mediaPicker.internal.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File paths of picked media.
 */
public class PathUtils {

    /**
     * The file path behind a file uri or a media store content uri; null when the store has none.
     */
    public static String getPath(Context context, Uri uri) {
        // A file uri already holds its path, so only content uris need the store lookup.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            // A null cursor or an empty result gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
