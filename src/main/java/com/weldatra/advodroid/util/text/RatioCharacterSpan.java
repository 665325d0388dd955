package com.weldatra.advodroid.util.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Lowers (or raises, for a negative ratio) the spanned text by the given share of its text size,
 * so a larger number lines up with the smaller words beside it.
 */
public class RatioCharacterSpan extends MetricAffectingSpan {
    private final float ratio;

    public RatioCharacterSpan(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Example: 40 px text with a ratio of 0.25 shifts the baseline by 10, which moves the text
        // down. The int cast truncates: 15 × 0.3 = 4.5 becomes 4. Measure and draw use the same
        // shift, so the line height matches what is drawn.
        paint.baselineShift += (int) (paint.getTextSize() * ratio);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) (paint.getTextSize() * ratio);
    }
}
