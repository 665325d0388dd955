/*
 * Robolectric tests of the sticker geometry helpers. They check MathUtils' point-in-triangle test
 * and cross product on a right triangle with legs of 10. They also drive RotateGestureDetector
 * with two-finger MotionEvents built by touch(), recording each rotation the listener receives.
 * The detector is fed a start, two moves, a lift, and a new start with one finger at the screen's
 * edge.
 */
package com.weldatra.advodroid.mediaPicker.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.weldatra.advodroid.mediaPicker.stickers.touch.RotateGestureDetector;
import com.weldatra.advodroid.mediaPicker.stickers.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerGeometryTest {

    /** A sticker is hit inside its triangles, an edge included; the sign tells the side of a line. */
    @Test
    public void pointInTriangle() {
        PointF a = new PointF(0, 0);
        PointF b = new PointF(10, 0);
        PointF c = new PointF(0, 10);
        // (2,2) lies inside, and (5,0) lies on edge a–b, so it counts as inside. (8,8) lies beyond
        // the hypotenuse because 8 + 8 > 10.
        assertTrue(MathUtils.INSTANCE.isPointInTriangle(new PointF(2, 2), a, b, c));
        assertTrue(MathUtils.INSTANCE.isPointInTriangle(new PointF(5, 0), a, b, c));
        assertFalse(MathUtils.INSTANCE.isPointInTriangle(new PointF(8, 8), a, b, c));
        // The unit vectors along x and y from the origin give a cross product of 1.
        assertEquals(1f, MathUtils.INSTANCE.crossProduct(0, 0, 1, 0, 0, 1), 0f);
    }

    /**
     * Turning the fingers clockwise on screen gives a negative rotation (the previous angle less
     * the current); a jump over half a radian counts as none; fingers at the screen's edge start
     * no rotation.
     */
    @Test
    public void rotateDetectorRules() {
        List<Float> turns = new ArrayList<>();
        RotateGestureDetector detector = new RotateGestureDetector(RuntimeEnvironment.getApplication(),
                new RotateGestureDetector.SimpleOnRotateGestureListener() {
                    @Override
                    public boolean onRotate(RotateGestureDetector d) {
                        turns.add(d.getRotation());
                        return true;
                    }
                });
        // The second finger (index 1) goes down. The line from (100,100) to (200,100) is level, so
        // the start angle is 0.
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The line now rises 10 over 100, an angle of atan2(10, 100) ≈ 0.0997 rad ≈ 5.71°.
        // Previous minus current is about -5.71, so the rotation is reported in degrees.
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 200, 110));
        // The new angle is atan2(100, 60) ≈ 1.03 rad, a jump of about 0.93 rad from the last one.
        // Because that is more than half a radian, the rotation recorded is 0.
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 160, 200));
        assertEquals(-5.7f, turns.get(0), 0.05f);
        assertEquals(0f, turns.get(1), 0f);

        // Lifting the second finger ends the gesture.
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 160, 200));
        // The first finger is at x = 1, at the screen's edge, so this new pointer-down starts no
        // rotation.
        detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1, 100, 200, 100));
        assertFalse(detector.isInProgress());
    }

    private static MotionEvent touch(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer 0 keeps the default id 0, so the two pointers have ids 0 and 1.
        properties[1].id = 1;
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        coords[0].pressure = coords[1].pressure = 1f;
        // downTime and eventTime are 0, there are two pointers, precision is 1 on both axes, and
        // metaState, buttonState, deviceId, edgeFlags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
