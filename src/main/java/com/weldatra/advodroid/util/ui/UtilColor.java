package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * Colour arithmetic and parsing.
 */
public class UtilColor {

    /**
     * Scales the colour's alpha; 0.3f of an opaque colour gives 30% opacity.
     */
    public static int adjustAlpha(int color, float factor) {
        // Example: alpha 255 × 0.3 = 76.5, which rounds to 77.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static ColorStateList createCheckedStateList(int checkedColor, int uncheckedColor) {
        // The first matching state set wins, and the empty set matches every state, so it must
        // stay last.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, uncheckedColor});
    }

    /**
     * Dark when the perceived brightness is below half.
     */
    public static boolean isColorDark(int color) {
        // Green weighs most and blue least: pure blue gives 0.114 and counts as dark, while pure
        // yellow gives 0.886.
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness < 0.5;
    }

    /**
     * Parses a colour text such as "#336699"; a missing or bad text gives the colour resource.
     */
    public static int parseColorOrDefault(String color, int defaultColorRes, Context context) {
        try {
            // Bad text throws IllegalArgumentException, and a null text also throws; both fall
            // back to the default.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(context, defaultColorRes);
        }
    }
}
