package com.weldatra.advodroid.mediaPicker.stickers.touch

import android.content.Context
import android.view.MotionEvent

/**
 * Base of the multi-touch gesture detectors: feeds each touch event to the start or the
 * in-progress handler, and keeps the previous and current events with their pressure and the time
 * between them.
 */
abstract class BaseGestureDetector(protected val mContext: Context) {
    var isInProgress = false
    protected var mPrevEvent: MotionEvent? = null
    protected var mCurrEvent: MotionEvent? = null
    protected var mCurrPressure = 0f
    protected var mPrevPressure = 0f
    var timeDelta: Long = 0

    fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK drops the pointer index bits, so a second finger's ACTION_POINTER_DOWN
        // matches whichever finger it is.
        val actionCode = event.action and MotionEvent.ACTION_MASK
        if (isInProgress) {
            handleInProgressEvent(actionCode, event)
        } else {
            handleStartProgressEvent(actionCode, event)
        }
        // This always returns true, so the view keeps receiving the rest of the gesture.
        return true
    }

    protected abstract fun handleStartProgressEvent(actionCode: Int, event: MotionEvent)

    protected abstract fun handleInProgressEvent(actionCode: Int, event: MotionEvent)

    protected open fun updateStateByEvent(curr: MotionEvent) {
        // Without a previous event, nothing is updated.
        val prev = mPrevEvent ?: return
        mCurrEvent?.recycle()
        // A copy is kept because the event passed in is reused by the system after dispatch.
        mCurrEvent = MotionEvent.obtain(curr)
        timeDelta = curr.eventTime - prev.eventTime
        mCurrPressure = curr.getPressure(curr.actionIndex)
        mPrevPressure = prev.getPressure(prev.actionIndex)
    }

    protected open fun resetState() {
        // Events are recycled before they are dropped, so their pooled objects go back for reuse.
        mPrevEvent?.recycle()
        mPrevEvent = null
        mCurrEvent?.recycle()
        mCurrEvent = null
        isInProgress = false
    }

    companion object {
        /** A move counts only while the pressure stays above this share of the previous one. */
        const val PRESSURE_THRESHOLD = 0.67f
    }
}
