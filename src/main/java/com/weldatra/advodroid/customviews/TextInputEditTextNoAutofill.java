/*
 * Reports that it holds no autofillable value, so autofill services do not treat the field as
 * fillable.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text input the system autofill service leaves alone.
 */
public class TextInputEditTextNoAutofill extends TextInputEditText {

    public TextInputEditTextNoAutofill(Context context) {
        super(context);
    }

    public TextInputEditTextNoAutofill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * getAutofillType exists from API 26 onward; on older releases this override is simply never
     * called.
     */
    @Override
    public int getAutofillType() {
        return View.AUTOFILL_TYPE_NONE;
    }
}
