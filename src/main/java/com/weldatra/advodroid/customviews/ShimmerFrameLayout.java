/*
 * Pulses the frame's alpha between 1 and 0.4 until stopped. The animator is built on the first
 * start and reused afterwards.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A placeholder frame that pulses (fades its alpha in and out) while content loads.
 */
public class ShimmerFrameLayout extends FrameLayout {
    private ObjectAnimator animator;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // With INFINITE repeats and REVERSE mode, alpha goes from 1 to 0.4 in 800 ms and back
            // again, so each full pulse takes 1600 ms.
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves the mid-pulse alpha in place, so it is reset to 1 here. This also runs
        // if the animation never started.
        setAlpha(1f);
    }
}
