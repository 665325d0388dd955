/*
 * Keeps the placed entities in a list, draws them in list order and turns touches into edits of
 * the selected one's layer. Each touch event goes to the scale, rotate and plain gesture detectors
 * in turn; their callbacks change the layer's scale, rotation or translation and redraw, and each
 * entity's matrix is rebuilt from its layer when drawn.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.weldatra.advodroid.mediaPicker.stickers.touch.RotateGestureDetector
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity

/**
 * Holds the stickers placed on an image and draws them; a tap selects the topmost one under the
 * finger, and the selected one follows a drag (move), a pinch (scale) and a two-finger turn
 * (rotate).
 */
class MotionView : FrameLayout {
    val entities = ArrayList<MotionEntity>()
    var selectedEntity: MotionEntity? = null
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            selectedEntity?.let {
                val layer = it.getLayer() ?: return true
                // The change is a share of the current scale: at scale 2 and a factor of 1.1 it
                // passes 0.2, so each step grows with the size already reached.
                layer.scale(layer.scale * (detector.scaleFactor - 1), (it.getWidth() * it.holyScale).toInt())
                invalidate()
            }
            return true
        }
    })

    private val rotateDetector = RotateGestureDetector(context, object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            selectedEntity?.getLayer()?.rotate(-detector.rotation)
            invalidate()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true on down lets the detector go on to report scrolls and taps for this
            // gesture.
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The last match in the list is the one drawn on top; a tap on no entity selects null
            // and drops the selection.
            selectEntity(entities.lastOrNull { it.pointInLayerRect(PointF(e.x, e.y)) })
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Two fingers scale and turn the sticker; only a one-finger drag moves it.
            if (e2.pointerCount == 1) {
                // The scroll distance runs from the new point back to the old one, so it is
                // negated to move the layer with the finger.
                selectedEntity?.getLayer()?.translate(-distanceX, -distanceY)
                invalidate()
            }
            return true
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Without this a FrameLayout skips onDraw and no entity is drawn.
        setWillNotDraw(false)
    }

    fun addEntity(entity: MotionEntity) {
        entities.add(entity)
        selectEntity(entity)
    }

    fun selectEntity(entity: MotionEntity?) {
        selectedEntity = entity
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for (entity in entities) {
            entity.draw(canvas, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        rotateDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
