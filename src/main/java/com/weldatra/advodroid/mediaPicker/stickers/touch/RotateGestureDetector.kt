/*
 * Recognises a two-finger rotation and reports it through OnRotateGestureListener. Before a
 * gesture starts, handleStartProgressEvent keeps the second-finger-down event as the previous
 * event. It asks the listener to begin unless a finger lies near the screen edge, and a sloppy
 * start is re-checked on each move. Once the gesture is in progress, each move reports a rotation
 * computed from the previous and current finger-to-finger vectors. A pointer up or a cancel ends
 * the gesture and clears the state.
 */
package com.weldatra.advodroid.mediaPicker.stickers.touch

import android.content.Context
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.atan2

class RotateGestureDetector(context: Context, private val mListener: OnRotateGestureListener) : TwoFingerGestureDetector(context) {

    /**
     * True while a finger of the starting gesture sits in the edge margin. While it is true,
     * onRotateBegin and onRotateEnd are not called.
     */
    private var sloppyGesture = false

    override fun handleInProgressEvent(actionCode: Int, event: MotionEvent) {
        when (actionCode) {
            MotionEvent.ACTION_POINTER_UP -> {
                updateStateByEvent(event)

                if (!sloppyGesture) {
                    mListener.onRotateEnd(this)
                }

                resetState()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!sloppyGesture) {
                    mListener.onRotateEnd(this)
                }

                resetState()
            }

            MotionEvent.ACTION_MOVE -> {
                updateStateByEvent(event)

                // Only accept the event if our relative pressure is within
                // a certain limit.
                val pressureRatio = mCurrPressure / mPrevPressure
                // The previous event is replaced only when the listener returns true. An
                // unconsumed move therefore keeps the old baseline, and the next rotation is
                // measured across both moves.
                if (pressureRatio > PRESSURE_THRESHOLD) {
                    if (mListener.onRotate(this)) {
                        mPrevEvent?.recycle()
                        mPrevEvent = MotionEvent.obtain(event)
                    }
                }
            }
        }
    }

    override fun handleStartProgressEvent(actionCode: Int, event: MotionEvent) {
        when (actionCode) {
            MotionEvent.ACTION_POINTER_UP -> {
                if (!sloppyGesture) {
                    return
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // A non-sloppy start that the listener declined is not retried on move. Only
                // sloppy starts are re-evaluated here.
                if (!sloppyGesture) {
                    return
                }

                sloppyGesture = isSloppyGesture(event)
                if (!sloppyGesture) {
                    isInProgress = mListener.onRotateBegin(this)
                }
                return
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                resetState()
                mPrevEvent = MotionEvent.obtain(event)
                timeDelta = 0

                updateStateByEvent(event)

                sloppyGesture = isSloppyGesture(event)
                if (!sloppyGesture) {
                    isInProgress = mListener.onRotateBegin(this)
                }
            }
        }
    }

    override fun resetState() {
        super.resetState()
        sloppyGesture = false
    }

    val rotation: Float
        get() {
            val diffRadians = atan2(prevFingerDiffY.toDouble(), prevFingerDiffX.toDouble()) - atan2(currFingerDiffY.toDouble(), currFingerDiffX.toDouble())
            var degreesRotated = 0.0f

            // Angles are in radians, and a jump larger than 0.5 (about 28.6 degrees) between two
            // events yields 0. Example: a previous angle of 0.3 and a current angle of 0.1 give
            // 0.2 rad, returned as about 11.5 degrees. The result is positive when the angle
            // decreases.
            if (abs(diffRadians) > RADIAN_THRESHOLD) {
                // Ignore, probably a precision issue
            } else {
                degreesRotated = Math.toDegrees(diffRadians).toFloat() % 360

                if (degreesRotated < -180f) {
                    degreesRotated += 360f
                }

                if (degreesRotated > 180f) {
                    degreesRotated -= 360f
                }
            }

            return degreesRotated
        }

    interface OnRotateGestureListener {
        fun onRotate(detector: RotateGestureDetector): Boolean
        fun onRotateBegin(detector: RotateGestureDetector): Boolean
        fun onRotateEnd(detector: RotateGestureDetector)
    }

    open class SimpleOnRotateGestureListener : OnRotateGestureListener {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            return false
        }

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
            // Do nothing, overriden implementation may be used
        }
    }

    companion object {
        private const val RADIAN_THRESHOLD = 0.5
    }

}
