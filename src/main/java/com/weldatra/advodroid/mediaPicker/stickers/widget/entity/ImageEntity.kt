/*
 * Wraps a bitmap sticker as a motion entity, keeping the layer, base size and sticker URL given at
 * construction, while the bitmap is attached later. setImageBitmap derives holyScale and the
 * corner points from the bitmap size, and draw paints the bitmap through the inherited matrix. The
 * parcel carries only the layer, base size and URL, so an unparcelled entity has no bitmap until
 * one is set.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer

class ImageEntity(
    private val layer: Layer,
    private val baseWidth: Int,
    private val baseHeight: Int,
    val stickerUrl: String
) : MotionEntity(
    layer,
    baseWidth,
    baseHeight
) {
    /**
     * Not written to the parcel; while it is null, getWidth and getHeight return 0 and draw paints
     * nothing.
     */
    @Transient private var bitmap: Bitmap? = null
    fun setImageBitmap(imageBitmap: Bitmap) {
        bitmap = imageBitmap
        val w = bitmap?.width?.toFloat() ?: 1.0f
        val h = bitmap?.height?.toFloat() ?: 1.0f
        // holyScale is the smaller of the two base-to-bitmap ratios, so the bitmap fits the base
        // box keeping its aspect ratio; a 200x100 base and a 400x100 bitmap give min(0.5, 1.0) =
        // 0.5.
        holyScale = Math.min(baseWidth * 1.0f / w, baseHeight * 1.0f / h)
        // Bitmap corners as x,y pairs: top-left, top-right, bottom-right, bottom-left.
        srcPoints[0] = 0f
        srcPoints[1] = 0f
        srcPoints[2] = w
        srcPoints[3] = 0f
        srcPoints[4] = w
        srcPoints[5] = h
        srcPoints[6] = 0f
        srcPoints[7] = h
        srcPoints[8] = 0f
        srcPoints[8] = 0f
    }

    /**
     * Swaps the bitmap only; holyScale and srcPoints keep the values from the last setImageBitmap
     * call.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    override fun draw(canvas: Canvas, drawingPaint: Paint?) {
        // The local copy lets the null check smart-cast for drawBitmap.
        val bitmap = this.bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, drawingPaint)
        }
    }

    override fun release() {}
    override fun getWidth(): Int {
        return bitmap?.width ?: 0
    }

    override fun getHeight(): Int {
        return bitmap?.height ?: 0
    }

    override fun getBaseWidth(): Int {
        return baseWidth
    }

    override fun getBaseHeight(): Int {
        return baseHeight
    }

    override fun getLayer(): Layer? {
        return layer
    }

    /**
     * Field order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(layer, flags)
        dest.writeInt(baseWidth)
        dest.writeInt(baseHeight)
        dest.writeString(stickerUrl)
    } // Parcelling part

    companion object CREATOR : Parcelable.Creator<ImageEntity?> {
        override fun createFromParcel(parcel: Parcel): ImageEntity? {
            return ImageEntity(
                parcel.readParcelable<Layer>(ImageEntity::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }

}
