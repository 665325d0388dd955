/*
 * Records finger strokes as smoothed quadratic paths. DOWN starts the working path, MOVE adds a
 * curve segment once the finger has moved more than 5 px, and UP or CANCEL pushes the path with
 * the pen color onto drawnPaths. onDraw replays the finished strokes oldest first, then the
 * working one, through one shared Paint whose color is switched per stroke. Listeners hear when a
 * stroke starts, when it ends, and its color.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.weldatra.advodroid.mediaPicker.R
import java.util.ArrayDeque

@Suppress("unused")
class DrawingView : View {
    /**
     * Slots 0 and 1 hold the point before last, and slots 2 and 3 hold the last accepted point.
     */
    private val touchHistory = FloatArray(4)
    private var path = Path()
    private lateinit var paint: Paint
    private var penWidth = 0f
    private var penColor = 0
    private var isFirstTouch = true
    private var drawingState = DrawingState.NOT_DRAWING
    /**
     * Alpha byte 0..255 that setPenColorRGB keeps; setPenColor overwrites it from the full color.
     */
    private var alpha = 255
    private var pathAddedListener: OnPathAddedListener? = null
    private var drawingListener: OnDrawingListener? = null
    private var currentDrawnPath: DrawnPath? = null

    /**
     * Used as a stack: push adds at the head, so peek gives the newest stroke and
     * descendingIterator walks oldest first; 8 is only the starting capacity.
     */
    private val drawnPaths = ArrayDeque<DrawnPath>(8)

    constructor(context: Context) : super(context) {
        initPen(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPen(context, attrs)
    }

    /**
     * Must run before any pen setter, since it creates paint; without attributes the pen is 7 dp
     * in the default color.
     */
    fun initPen(context: Context, attributeSet: AttributeSet?) {
        val metrics = context.resources.displayMetrics
        if(attributeSet == null) {
            penWidth = 7f
            penColor = DEFAULT_PEN_COLOR
        } else {
            val defaultPenWidth = 7f
            val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.DrawingView, 0, 0)
            penWidth = typedArray.getFloat(R.styleable.DrawingView_penWidth, defaultPenWidth)
            penColor = typedArray.getColor(R.styleable.DrawingView_penColor, DEFAULT_PEN_COLOR)
            typedArray.recycle()
        }
        // Width is given in dp, so 7 on a density 3 screen becomes 21 px.
        penWidth *= metrics.density
        initPaint()
    }

    fun setPenColor(color: Int) {
        penColor = color
        paint.color = color
        alpha = Color.alpha(color)
    }

    /**
     * Set the pen color for the RGB values only, retaining the current alpha value set
     * through [setAlpha]. If you pass in a color with alpha it's ignored.
     *
     * @param color Int specifying the rgb color, from a [Color], with alpha component ignored
     */
    fun setPenColorRGB(color: Int) {
        // Keeps the RGB bytes and puts the stored alpha on top: 0xFF00FF00 with alpha 128 gives
        // 0x8000FF00.
        penColor = color and 0x00FFFFFF or (alpha shl 24)
        paint.color = penColor
    }

    /**
     * DrawnPath keeps no width, so at the next draw the new width shows on every stroke, finished
     * ones included.
     */
    fun setPenWidth(penWidth: Float) {
        this.penWidth = penWidth * context.resources.displayMetrics.density
        paint.strokeWidth = this.penWidth
    }

    fun getPenColor(): Int {
        return penColor
    }

    /**
     * Color of the newest finished stroke, since push puts it at the head; 0 when none exist.
     */
    val lastPathColor: Int
        get() = if (drawnPaths.isEmpty()) 0 else drawnPaths.peek().color
    fun getPenWidth(): Float {
        return penWidth
    }

    private class DrawnPath(val path: Path, val color: Int)
    enum class DrawingState {
        NOT_DRAWING, DRAWING
    }

    fun interface OnPathAddedListener {
        fun onPathAdded(color: Int)
    }

    interface OnDrawingListener {
        fun onDrawingStarted()
        fun onDrawingFinished()
    }

    private fun initPaint() {
        paint = Paint()
        paint.setAntiAlias(true)
        paint.setColor(penColor)
        paint.setStrokeWidth(penWidth)
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeJoin(Paint.Join.ROUND)
        paint.setStrokeCap(Paint.Cap.ROUND)
    }

    val drawingCount: Int
        get() = drawnPaths.size

    /**
     * Clears the working path and records the down point; isFirstTouch makes the next segment use
     * a midpoint control point.
     */
    private fun startStroke(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
        updateTouchHistory(x, y)
        isFirstTouch = true
    }

    private fun updateTouchHistory(x: Float, y: Float) {
        for (i in 2..3) {
            touchHistory[i - 2] = touchHistory[i]
        }
        touchHistory[2] = x
        touchHistory[3] = y
    }

    /**
     * The first segment's control point is the midpoint, which gives a straight piece. Each later
     * control point is the last point plus a quarter of the way from the point before last to the
     * new point: before last (0,0), last (10,0) and new (20,10) give control (15,2.5).
     */
    private fun addPoint(x: Float, y: Float) {
        if (isFirstTouch) {
            val cx = (touchHistory[2] + x) / 2
            val cy = (touchHistory[3] + y) / 2
            path.quadTo(cx, cy, x, y)
            isFirstTouch = false
            updateTouchHistory(x, y)
            return
        }
        val bezierPointX = touchHistory[2] + (x - touchHistory[0]) / 4
        val bezierPointY = touchHistory[3] + (y - touchHistory[1]) / 4
        path.quadTo(bezierPointX, bezierPointY, x, y)
        updateTouchHistory(x, y)
    }

    /**
     * Only the first pointer counts, so extra fingers never move the stroke.
     */
    private fun squaredDistanceFromLast(event: MotionEvent): Float {
        val distX = event.getX(0) - touchHistory[2]
        val distY = event.getY(0) - touchHistory[3]
        return distX * distX + distY * distY
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = super.onTouchEvent(event)
        val action = event.getAction()
        // A disabled view still closes its path on UP or CANCEL but tells no listener.
        if (!isEnabled) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                drawingState = DrawingState.NOT_DRAWING
                finishPath(event.getX(), event.getY())
            }
            return handled
        }
        if (drawingState == DrawingState.DRAWING)
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    // 25 is 5 px squared, so moves of 5 px or less add no segment.
                    if (squaredDistanceFromLast(event) > 25) {
                        addPoint(event.getX(), event.getY())
                    }
                }
                // The up coordinates matter only for a stroke with no accepted move.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    drawingState = DrawingState.NOT_DRAWING
                    finishPath(event.getX(), event.getY())
                    notifyPathAdded()
                    notifyDrawingFinished()
                }
            }
        else if (action == MotionEvent.ACTION_DOWN) {
            drawingState = DrawingState.DRAWING
            startStroke(event.getX(), event.getY())
            notifyDrawingStarted()
            // Claiming DOWN is what makes the view receive the MOVE and UP events of the same
            // gesture.
            handled = true
        }
        invalidate()
        return handled
    }

    private fun finishPath(x: Float, y: Float) {
        // A tap gets a 1 px line so that the round cap draws a visible dot.
        if (isFirstTouch) {
            path.lineTo(x, y + 1)
        }
        val drawnPath = DrawnPath(path, penColor)
        drawnPaths.push(drawnPath)
        // The stored Path must be replaced, because startStroke resets path and would otherwise
        // wipe the stroke just pushed.
        path = Path()
    }

    private fun notifyDrawingStarted() {
        if (drawingListener != null) {
            drawingListener!!.onDrawingStarted()
        }
    }

    private fun notifyDrawingFinished() {
        if (drawingListener != null) {
            drawingListener!!.onDrawingFinished()
        }
    }

    private fun notifyPathAdded() {
        if (pathAddedListener != null) {
            pathAddedListener!!.onPathAdded(penColor)
        }
    }

    fun setOnDrawingListener(drawingListener: OnDrawingListener?) {
        this.drawingListener = drawingListener
    }

    fun setOnPathAddedListener(l: OnPathAddedListener?) {
        pathAddedListener = l
    }

    public override fun onDraw(canvas: Canvas) {
        // Oldest first, so newer strokes paint over older ones.
        val reverseI = drawnPaths.descendingIterator()
        while (reverseI.hasNext()) {
            val drawnPath = reverseI.next()
            currentDrawnPath = drawnPath
            if (currentDrawnPath != null) {
                paint.color = currentDrawnPath!!.color
                canvas.drawPath(currentDrawnPath!!.path, paint)
            }
        }
        // Restores the pen color, since the loop left the last stroke's color on paint.
        paint.color = penColor
        canvas.drawPath(path, paint)
    }

    /**
     * Takes 0..255, unlike the View's float alpha, and reapplies it to the current RGB.
     */
    fun setAlpha(alpha: Int) {
        this.alpha = alpha
        setPenColorRGB(penColor)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    companion object {
        val DEFAULT_PEN_COLOR = Color.parseColor("#FF0000")
    }
}
