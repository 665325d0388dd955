/*
 * Turns a fling into a back press for subclasses that enable swiping. onCreate builds a
 * GestureDetector only when isSwipeEnabled() is true, and touch dispatch feeds it events first.
 * SwipeDetector accepts a fling that travels far and fast enough along the dismiss direction
 * without drifting across it.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class SwipeDismissActivity extends FeedSuperActivity {

    public enum DismissDirectionEnum {
        LEFT,
        DOWN
    }

    public GestureDetector gestureDetector;

    /**
     * Subclasses return DOWN for vertical dismissal.
     */
    public DismissDirectionEnum getDismissDirection() {
        return DismissDirectionEnum.LEFT;
    }

    /**
     * Checked only after a fling has passed the distance and speed tests.
     */
    public boolean canDismiss() {
        return true;
    }

    public abstract boolean isSwipeEnabled();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // A gesture the detector consumes never reaches the views. Any exception is printed
            // and the touch is reported as unhandled.
            return (gestureDetector != null && gestureDetector.onTouchEvent(ev)) ? true : super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With the detector left null, both touch paths fall through to default handling.
        if (isSwipeEnabled()) {
            gestureDetector = new GestureDetector(this, new SwipeDetector());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (gestureDetector != null) {
                return gestureDetector.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        private SwipeDetector() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1 == null || e2 == null) return false;

                // Reads the pointer index packed into the action bits, so coordinates come from
                // the pointer that produced each event.
                int pointerIndex1 = (e1.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerIndex2 = (e2.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                if (getDismissDirection() == DismissDirectionEnum.LEFT) {
                    // Drift above 150 pixels across the dismiss axis rejects the fling. Example:
                    // going from x 100 to x 400 gives a distance of 300. At 500 pixels per second
                    // horizontally, that passes the 250 and 200 limits and calls onBackPressed if
                    // canDismiss allows.
                    if (Math.abs(e1.getY(pointerIndex1) - e2.getY(pointerIndex2)) > 150) {
                        return false;
                    }

                    float distance = e2.getX(pointerIndex2) - e1.getX(pointerIndex1);
                    if (distance > 250 && Math.abs(velocityX) > 200 && canDismiss()) {
                        onBackPressed();
                        return true;
                    }
                } else if (getDismissDirection() == DismissDirectionEnum.DOWN) {
                    if (Math.abs(e1.getX(pointerIndex1) - e2.getX(pointerIndex2)) > 150) {
                        return false;
                    }

                    // Distance is positive when the finger moved down the screen.
                    float distance = e2.getY(pointerIndex2) - e1.getY(pointerIndex1);
                    if (distance > 250 && Math.abs(velocityY) > 200 && canDismiss()) {
                        onBackPressed();
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
