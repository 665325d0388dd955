/*
 * Gathers stateless helpers for screen units, colours, drawables, window insets, the soft
 * keyboard, activity exit, error toasts and rendering a drawable to a cached PNG. Sizes come
 * either from a given context's resources or from Resources.getSystem(), whose metrics are the
 * device's own and ignore any context configuration. The error helpers skip a null activity, and
 * with finish set they show their toast before closing the screen.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.weldatra.hfic.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View, window and screen helpers.
 */
public class UIUtil {

    /**
     * Example: 8 dp at density 2.75 is 22.0 px, which rounds to 22.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getPixelSize(int dimenRes, Context context) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * As text: every caller sends it as the "width" request param.
     */
    public static String getScreenWidth() {
        // Reads the device metrics without any context, so the value ignores the window the caller
        // sits in.
        return String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Moves each channel toward white by the rest of the factor; 0.9f gives a colour 10% lighter.
     */
    public static int adjustColor(int color, float factor) {
        // Example: red 100 with factor 0.9 gives 255 - 155 * 0.9 = 115.5, which rounds to 116; a
        // factor of 1 keeps the colour and 0 gives white. Alpha is kept.
        return Color.argb(Color.alpha(color),
                Math.round(255 - (255 - Color.red(color)) * factor),
                Math.round(255 - (255 - Color.green(color)) * factor),
                Math.round(255 - (255 - Color.blue(color)) * factor));
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // Tints the wrapped drawable; callers who need the result should draw the object that wrap
        // returns.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
    }

    public static Drawable createRoundedBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 24 dp at the device density; for example 24 * 3.0 = 72 px.
        drawable.setCornerRadius(Resources.getSystem().getDisplayMetrics().density * 24);
        return drawable;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    /**
     * Adds the status bar height as top padding and the navigation bar height as bottom padding.
     */
    public static void adjustPadding(View view, boolean top, boolean bottom) {
        Resources resources = view.getResources();
        // Adds to the padding already set, so calling this twice on one view adds the bar heights
        // twice.
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + (top ? getSystemDimension(resources, "status_bar_height") : 0),
                view.getPaddingRight(),
                view.getPaddingBottom() + (bottom ? getSystemDimension(resources, "navigation_bar_height") : 0));
    }

    private static int getSystemDimension(Resources resources, String name) {
        // getIdentifier returns 0 when the dimension is missing, and that case gives no padding.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isDarkMode(Context context) {
        // Masking keeps only the night bits of uiMode, so other bits such as the UI type cannot
        // spoil the comparison.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view, the decor view supplies the window token.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void onActivityClose(Activity activity) {
        // Passing 0 means no enter animation, with the closing screen fading out; this is expected
        // right after finish or startActivity.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Tells the user the request failed, and closes the screen when finish is set.
     */
    public static void showErrorView(Activity activity, boolean finish) {
        if (activity != null) {
            Toast.makeText(activity, R.string.api_404_error, Toast.LENGTH_SHORT).show();
            if (finish) {
                activity.finish();
            }
        }
    }

    public static void showNoConnection(Activity activity, boolean finish) {
        if (activity != null) {
            Toast.makeText(activity, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            if (finish) {
                activity.finish();
            }
        }
    }

    /**
     * Draws the drawable into a PNG file in the cache directory, named by the id, and returns the
     * file's URI.
     */
    public static String getImageUri(Context context, Drawable drawable, String id) throws IOException {
        // Size-less drawables such as plain colours report an intrinsic size of -1, and
        // createBitmap rejects 0, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The same id reuses the same file name, so a later call overwrites the earlier image.
        File file = new File(context.getCacheDir(), "share_" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: URI pointing into the app's private cache directory.
        return Uri.fromFile(file).toString();
    }
}
