package com.weldatra.advodroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's colours and its downloaded images. Each program keeps its files in a directory
 * named by its id: downloads land in the cache directory and are moved to the files directory
 * once complete.
 */
public class AssetManager {

    /**
     * These keys are also the file names inside each program's directory. Renaming one leaves
     * files stored under the old name behind.
     */
    private static final String WALLPAPER = "wallpaper";
    private static final String BLURRED_WALLPAPER = "wallpaper_blurred";
    /**
     * Only saveProgramBackground writes this key. deleteWallpapers does not remove it.
     */
    private static final String PROGRAM_BACKGROUND = "program_background";

    public static int getPrimaryColor(Context context) {
        return UtilColor.parseColorOrDefault(StateManager.getProgramPrimaryColor(context), R.color.asset_primary_color, context);
    }

    public static int getSecondaryColor(Context context) {
        return UtilColor.parseColorOrDefault(StateManager.getProgramSecondaryColor(context), R.color.asset_secondary_color, context);
    }

    /**
     * The sign-in screens' main colour.
     */
    public static int getBrandColor(Context context) {
        return UtilColor.parseColorOrDefault(StateManager.getLoginPrimaryColor(context), R.color.asset_primary_color, context);
    }

    /**
     * The colour of texts over the sign-in screens' background.
     */
    public static int getTextColor(Context context) {
        return UtilColor.parseColorOrDefault(StateManager.getLoginSecondaryColor(context), R.color.asset_text_color, context);
    }

    /**
     * This returns the key, which is also the file name under the program's directory.
     */
    public static String getWallpaperFileName() {
        return WALLPAPER;
    }

    public static String getBlurredWallpaperFileName() {
        return BLURRED_WALLPAPER;
    }

    /**
     * The directory is created on every call and a failed mkdirs is ignored, so the failure only
     * shows when the file is opened. The id becomes a path segment verbatim, so a null id gives
     * assets/null.
     */
    public static File getAssetFile(Context context, String assetKey, String programId) {
        File dir = new File(context.getFilesDir(), "assets/" + programId);
        dir.mkdirs();
        return new File(dir, assetKey);
    }

    /**
     * This is the same layout under the cache directory. The system may clear that directory, so a
     * download is only kept once it has been moved.
     */
    public static File getCachedFile(Context context, String assetKey, String programId) {
        File dir = new File(context.getCacheDir(), "assets/" + programId);
        dir.mkdirs();
        return new File(dir, assetKey);
    }

    /**
     * Moves the downloaded wallpapers into place; a wallpaper that was not downloaded keeps the
     * one in place.
     */
    public static void updateWallpapers(Context context, String programId) {
        // Each wallpaper is handled on its own, so one can be replaced while the other keeps its
        // old file.
        for (String key : new String[]{WALLPAPER, BLURRED_WALLPAPER}) {
            File downloaded = getCachedFile(context, key, programId);
            // length() is 0 both for a missing file and for an empty one, so in either case the
            // current wallpaper stays.
            if (downloaded.length() > 0) {
                // The result of renameTo is ignored. If the move fails, the old wallpaper stays
                // and the download remains in the cache for a later call.
                downloaded.renameTo(getAssetFile(context, key, programId));
            }
        }
    }

    public static void deleteWallpapers(Context context, String programId) {
        for (String key : new String[]{WALLPAPER, BLURRED_WALLPAPER}) {
            // Both the stored copy and the pending copy go, so a later updateWallpapers cannot
            // bring back a wallpaper removed here. Failed deletes are ignored.
            getAssetFile(context, key, programId).delete();
            getCachedFile(context, key, programId).delete();
        }
    }

    /**
     * The program's wallpaper, or null when there is none.
     */
    public static Drawable getProgramDrawable(Context context, String programId) {
        return loadDrawable(context, getAssetFile(context, WALLPAPER, programId));
    }

    /**
     * The program's blurred wallpaper, or null when there is none.
     */
    public static Drawable getBackgroundDrawable(Context context, String programId) {
        return loadDrawable(context, getAssetFile(context, BLURRED_WALLPAPER, programId));
    }

    /**
     * Stores the background shown on the main screen for the current program as a PNG.
     */
    public static void saveProgramBackground(Context context, Drawable drawable) throws IOException {
        // Drawables without a size report -1, and createBitmap rejects sizes below 1, so each side
        // is at least 1 pixel. For example, a ColorDrawable yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, and this stretches the drawable over the whole
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The file goes under the program active at the time of the call, not one passed in. The
        // stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(getAssetFile(context, PROGRAM_BACKGROUND, AppStateManger.getProgramId()))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * decodeFile returns null for a file it cannot read, so a corrupt or partial file gives null,
     * just like a missing one.
     */
    private static Drawable loadDrawable(Context context, File file) {
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }
}
