/*
 * Names the app's photo and video directories under its private files directory, turns path
 * strings and URIs into File objects, copies media picked from other apps into the cache so it can
 * be read as a file, and sorts URIs into images and videos by MIME type. The two directory getters
 * only build paths, and init is what creates them. toFile, deleteFile and deleteFiles all go
 * through getFileFromUri, so only schemeless or file-scheme paths are ever deleted.
 */
package com.weldatra.advodroid.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.weldatra.advodroid.WeldaTraApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * File helpers for picked and captured media, and for bundled text assets.
 */
public class FileUtil {

    /**
     * Creates the photo and video directories.
     */
    public static void init() {
        // mkdirs returns false for a directory that already exists, so its result is ignored here.
        new File(getPhotoDirectory()).mkdirs();
        new File(getVideoDirectory()).mkdirs();
    }

    public static String getPhotoDirectory() {
        return new File(WeldaTraApplication.getInstance().getFilesDir(), "photos").getPath();
    }

    public static String getVideoDirectory() {
        return new File(WeldaTraApplication.getInstance().getFilesDir(), "videos").getPath();
    }

    /**
     * Reads a text file from the app's assets; a missing file gives an empty string.
     */
    public static String readFileAsString(Context context, String fileName) {
        // try-with-resources closes the asset stream even when a read throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are collected first and decoded as UTF-8 once, so a multi-byte character split
            // across two 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset and a read error both end here, so callers cannot tell either from
            // an empty file.
            return "";
        }
    }

    public static File toFile(String path) {
        return getFileFromUri(Uri.parse(path));
    }

    /**
     * A file: or plain path URI gives its file; other schemes give null.
     */
    public static File getFileFromUri(Uri uri) {
        // An opaque URI such as mailto:a has a null path and also gives null.
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        String scheme = uri.getScheme();
        return (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) ? new File(uri.getPath()) : null;
    }

    public static String getPathFromUriString(String uriString) {
        return Uri.parse(uriString).getPath();
    }

    /**
     * Media picked from another app is copied into the cache directory, keeping its file type, so
     * it can be read as a file; file URIs and this app's own content URIs are used as given.
     */
    public static Uri resolveUri(Uri uri, Context context) {
        // String.valueOf turns a null authority into the text "null", so startsWith cannot throw.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || String.valueOf(uri.getAuthority()).startsWith(context.getPackageName())) {
            return uri;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The copy is named picked_ followed by the current milliseconds, plus the extension when
        // the MIME type maps to one, e.g. picked_<millis>.jpg.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // When copying fails, the content URI is handed back unchanged, so callers may still
            // receive a non-file URI.
            return uri;
        }
        return Uri.fromFile(copy);
    }

    public static boolean isImage(Uri uri) {
        return getMimeType(uri).startsWith("image/");
    }

    public static boolean isVideo(Uri uri) {
        return getMimeType(uri).startsWith("video/");
    }

    private static String getMimeType(Uri uri) {
        String type = null;
        // Content URIs ask the content resolver for their type. Other URIs take it from the
        // extension in the URI text, lower-cased so that "IMG.JPG" maps the same way as "img.jpg".
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = WeldaTraApplication.getInstance().getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        // An unknown type becomes the empty string, so isImage and isVideo return false instead of
        // throwing.
        return type != null ? type : "";
    }

    public static float getFileSizeInMb(File file) {
        // Divides by 1048576 bytes; for example, 5242880 bytes gives 5.0.
        return file.length() / (1024f * 1024f);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    public static boolean deleteFile(String path) {
        // A null path, or one that is not a file path, deletes nothing and returns false.
        return path != null && delete(toFile(path));
    }

    public static void deleteFiles(List<String> paths) {
        // Each result is ignored, so one failed delete does not stop the rest.
        for (String path : paths) {
            deleteFile(path);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failure on close is deliberately swallowed.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
