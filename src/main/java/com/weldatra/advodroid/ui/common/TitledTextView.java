package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view showing a title figure (e.g. a count) whose size can be set in pixels.
 */
public class TitledTextView extends AppCompatTextView {

    public TitledTextView(Context context) {
        super(context);
    }

    public TitledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitleText() {
        return getText().toString();
    }

    public void setTitleTextSize(float sizePx) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }
}
