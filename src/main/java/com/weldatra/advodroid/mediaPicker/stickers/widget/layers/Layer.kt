/*
 * Holds one sticker's rotation, scale, translation and flip state and carries it through a Parcel.
 * rotate and translate accumulate deltas, while scale accepts a delta only when the result stays
 * inside the min and max bounds and the scaled base width exceeds 50.
 */
package com.weldatra.advodroid.mediaPicker.stickers.widget.layers

import android.os.Parcel
import android.os.Parcelable

class Layer :
    Parcelable {
    var rotation: Float = 0f
        private set
    var scale: Float = 0f
    var translateX: Float = 0f
        private set
    var translateY: Float = 0f
        private set
    var isFlipped: Boolean = false
        private set

    constructor() {
        reset()
    }

    /**
     * Runs reset first, then overwrites each field in the order writeToParcel writes them.
     */
    constructor(`in`: Parcel) : this() {
        rotation = `in`.readFloat()
        scale = `in`.readFloat()
        translateX = `in`.readFloat()
        translateY = `in`.readFloat()
        isFlipped = `in`.readByte().toInt() != 0
    }

    fun rotate(angle: Float) {
        // Kotlin's % keeps the dividend's sign, so rotation stays within (-360, 360): 350 + 20
        // gives 10, and -10 - 355 gives -5.
        rotation = (rotation + angle) % 360f
    }

    /**
     * Example: baseWidth 100, scale 0.5 and delta -0.1 give 0.4, inside 0.25 to 4.0, but 100 * 0.4
     * = 40 is not above 50, so scale stays 0.5.
     */
    fun scale(deltaScale: Float, baseWidth: Int) {
        val newScale = scale + deltaScale
        if (newScale >= minScale && newScale <= maxScale) {
            if (baseWidth * newScale > 50) {
                scale = newScale
            }
        }
    }

    fun translate(dx: Float, dy: Float) {
        translateX += dx
        translateY += dy
    }

    fun reset() {
        rotation = 0f
        scale = 1f
        isFlipped = false
        translateX = 0f
        translateY = 0f
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        i: Int
    ) {
        parcel.writeFloat(rotation)
        parcel.writeFloat(scale)
        parcel.writeFloat(translateX)
        parcel.writeFloat(translateY)
        parcel.writeByte((if (isFlipped) 1 else 0).toByte())
    }

    val dragThreshold: Float
        get() = 0.4f
    val maxScale: Float
        get() = 4.0f
    val minScale: Float
        get() = 0.25f

    companion object CREATOR : Parcelable.Creator<Layer> {
        override fun createFromParcel(parcel: Parcel): Layer {
            return Layer(parcel)
        }

        override fun newArray(size: Int): Array<Layer?> {
            return arrayOfNulls(size)
        }
    }

}
