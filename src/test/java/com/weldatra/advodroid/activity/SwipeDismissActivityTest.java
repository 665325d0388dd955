/*
 * Checks that a swipe-dismissable activity finishes after a rightward fling and stays open after a
 * leftward one. Each case builds a fresh activity, sends it a down, move and up event along one
 * horizontal line, then reads isFinishing.
 */
package com.weldatra.advodroid.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissActivityTest {

    public static class SwipeActivity extends SwipeDismissActivity {
        @Override
        public boolean isSwipeEnabled() {
            return true;
        }
    }

    /**
     * The move lands midway, so 100 to 400 passes 250 at 50 ms. All three events keep y at 500, so
     * the gesture is purely horizontal.
     */
    private static boolean flingAndCheckFinishing(float fromX, float toX) {
        SwipeActivity activity = Robolectric.buildActivity(SwipeActivity.class).setup().get();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 500, 0));
        return activity.isFinishing();
    }

    @Test
    public void flingToTheRightDismissesTheScreen() {
        assertTrue(flingAndCheckFinishing(100, 400));
    }

    @Test
    public void flingToTheLeftKeepsTheScreen() {
        assertFalse(flingAndCheckFinishing(400, 100));
    }
}
