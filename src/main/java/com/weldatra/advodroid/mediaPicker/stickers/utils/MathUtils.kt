package com.weldatra.advodroid.mediaPicker.stickers.utils

import android.graphics.PointF

object MathUtils {
    /**
     * The point is inside when it lies on the same side of all three edges. A point exactly on an
     * edge gives 0, which counts as "not negative".
     */
    fun isPointInTriangle(pt: PointF, v1: PointF, v2: PointF, v3: PointF): Boolean {
        val b1 = triangleSign(pt, v1, v2) < 0.0f
        val b2 = triangleSign(pt, v2, v3) < 0.0f
        val b3 = triangleSign(pt, v3, v1) < 0.0f
        return b1 == b2 && b2 == b3
    }

    private fun triangleSign(p1: PointF, p2: PointF, p3: PointF): Float {
        return crossProduct(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y)
    }

    fun crossProduct(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): Float {
        // Twice the signed area of the triangle; for (0,0),(1,0),(0,1) it gives 1, and its sign
        // shows which side of the line through the second and third points the first point lies
        // on.
        return (x1 - x3) * (y2 - y3) - (y1 - y3) * (x2 - x3)
    }
}
