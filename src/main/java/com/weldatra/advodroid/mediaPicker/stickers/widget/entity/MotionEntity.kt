package com.weldatra.advodroid.mediaPicker.stickers.widget.entity

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.Parcelable
import com.weldatra.advodroid.mediaPicker.stickers.utils.MathUtils
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

/**
 * A sticker or drawing placed on an image: drawn through matrix, with the source corner points
 * and the scale that fits it into its base box.
 */
abstract class MotionEntity(layer: Layer, baseWidth: Int, baseHeight: Int) : Parcelable {
    /**
     * Built from the layer on each read, so a restored entity draws where it was left: the content
     * is centred in the base box, fitted (holyScale), scaled, flipped, turned and moved.
     */
    val matrix: Matrix
        get() = Matrix().apply {
            val layer = getLayer() ?: return@apply
            val scale = holyScale * layer.scale
            postTranslate(-getWidth() / 2f, -getHeight() / 2f)
            postScale(if (layer.isFlipped) -scale else scale, scale)
            postRotate(layer.rotation)
            postTranslate(getBaseWidth() / 2f + layer.translateX, getBaseHeight() / 2f + layer.translateY)
        }
    var holyScale = 1.0f
    val srcPoints = FloatArray(10)

    /** Whether the point is on the drawn content: in one of the two triangles of its mapped corners. */
    fun pointInLayerRect(point: PointF): Boolean {
        val p = FloatArray(10)
        matrix.mapPoints(p, srcPoints)
        val topLeft = PointF(p[0], p[1])
        val bottomRight = PointF(p[4], p[5])
        return MathUtils.isPointInTriangle(point, topLeft, PointF(p[2], p[3]), bottomRight)
                || MathUtils.isPointInTriangle(point, topLeft, PointF(p[6], p[7]), bottomRight)
    }

    abstract fun draw(canvas: Canvas, drawingPaint: Paint?)

    abstract fun release()

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    abstract fun getBaseWidth(): Int

    abstract fun getBaseHeight(): Int

    abstract fun getLayer(): Layer?

    override fun describeContents(): Int {
        return 0
    }
}
