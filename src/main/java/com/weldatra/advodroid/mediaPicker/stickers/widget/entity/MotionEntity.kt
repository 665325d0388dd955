package com.weldatra.advodroid.mediaPicker.stickers.widget.entity

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Parcelable
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

/**
 * A sticker or drawing placed on an image: drawn through matrix, with the source corner points
 * and the scale that fits it into its base box.
 */
abstract class MotionEntity(layer: Layer, baseWidth: Int, baseHeight: Int) : Parcelable {
    val matrix = Matrix()
    var holyScale = 1.0f
    val srcPoints = FloatArray(10)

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
