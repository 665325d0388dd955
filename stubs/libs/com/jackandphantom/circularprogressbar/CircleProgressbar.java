// Stand-in for com.jackandphantom:circularprogressbar (not served by any registry): the round
// upload progress view; keeps the progress value and redraws nothing.
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressbar extends View {
    private float progress;

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
