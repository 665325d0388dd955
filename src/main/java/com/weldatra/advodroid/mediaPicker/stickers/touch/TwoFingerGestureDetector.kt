/*
 * Supplies two-pointer geometry to gesture detectors built on BaseGestureDetector.
 * updateStateByEvent stores the vector from pointer 0 to pointer 1 for both the previous and the
 * current event, and subclasses compare the two. isSloppyGesture reports whether either pointer
 * lies within the system edge slop of the display.
 */
package com.weldatra.advodroid.mediaPicker.stickers.touch

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

abstract class TwoFingerGestureDetector(context: Context) : BaseGestureDetector(context) {

    var prevFingerDiffX = 0f
    var prevFingerDiffY = 0f
    var currFingerDiffX = 0f
    var currFingerDiffY = 0f
    private var rightEdge = 0f
    private var bottomEdge = 0f

    protected var currSign = 0f
    protected var prevSign = 0f
    private val edgeSlop: Float = ViewConfiguration.get(context).scaledEdgeSlop.toFloat()

    override fun updateStateByEvent(curr: MotionEvent) {
        super.updateStateByEvent(curr)

        // diffSum is how far pointer 0 moved between the two events, as x distance plus y
        // distance. It stays 0 when there is no previous event, and in that case the previous
        // vector keeps its last values.
        var diffSum = 0f
        val prev = mPrevEvent
        if (prev != null) {
            diffSum = Math.abs(prev.getX(0) - curr.getX(0)) + Math.abs(prev.getY(0) - curr.getY(0))
            prevSign = -1.toFloat()
            val px0 = prev.getX(0)
            val py0 = prev.getY(0)
            val px1 = prev.getX(1)
            val py1 = prev.getY(1)
            prevFingerDiffX = px1 - px0
            prevFingerDiffY = py1 - py0
        }

        currSign = -1.toFloat()

        val cx0 = curr.getX(0)
        val cy0 = curr.getY(0)
        val cx1 = curr.getX(1)
        val cy1 = curr.getY(1)
        val cvx = cx1 - cx0
        val cvy = cy1 - cy0
        // Example: pointer 0 moving from (100,100) to (250,180) gives 150 + 80 = 230. That is
        // above 200, so the current vector is stored reversed.
        if (diffSum > 200) {
            currFingerDiffX = -1 * cvx
            currFingerDiffY = -1 * cvy
        } else {
            currFingerDiffX = cvx
            currFingerDiffY = cvy
        }
    }

    open fun isSloppyGesture(event: MotionEvent): Boolean {
        val metrics = mContext.resources.displayMetrics
        // The edges are recomputed on every call from the current display size. For example, a
        // width of 1080 with a slop of 24 puts the right edge at 1056.
        rightEdge = metrics.widthPixels - edgeSlop
        bottomEdge = metrics.heightPixels - edgeSlop

        val rawX = event.rawX
        val rawY = event.rawY
        val edgeSlop = edgeSlop
        var sloppy = false

        val x1 = getCompensatedX(event, 1)
        val y1 = getCompensatedY(event, 1)

        // Pointer 0 is checked by its raw screen position and pointer 1 by its compensated
        // position. Either pointer being near any edge marks the gesture sloppy.
        val p0sloppy = rawX < edgeSlop || rawY < edgeSlop ||
                rawX > rightEdge || rawY > bottomEdge
        val p1sloppy = x1 < edgeSlop || y1 < edgeSlop ||
                x1 > rightEdge || y1 > bottomEdge

        if (p0sloppy && p1sloppy) {
            sloppy = true
        } else if (p0sloppy) {
            sloppy = true
        } else if (p1sloppy) {
            sloppy = true
        }
        return sloppy
    }

    companion object {

        fun getCompensatedX(event: MotionEvent, pointerIndex: Int): Float {
            // Offset between the view-relative and the raw X coordinate
            val edgeFlags = event.x - event.rawX
            // Returns 0 when the event has no pointer at that index.
            return if (pointerIndex < event.pointerCount) {
                edgeFlags + event.getX(pointerIndex)
            } else 0f
        }

        fun getCompensatedY(event: MotionEvent, pointerIndex: Int): Float {
            // Offset between the view-relative and the raw Y coordinate
            val edgeFlags = event.y - event.rawY
            return if (pointerIndex < event.pointerCount) {
                abs(edgeFlags) + event.getY(pointerIndex)
            } else 0f
        }
    }
}
