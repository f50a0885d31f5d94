/*
 * Mutable float point used both as a value and as a scratch vector: minus, clone and copy return
 * new points, while offsetBy, scale and set change this one in place. Equality compares each
 * coordinate through Utils.isFloatEqual, and offset converts the point to a Compose Offset.
 */
package com.dalneren.utils

import androidx.compose.ui.geometry.Offset
import kotlinx.serialization.Serializable

@Serializable
open class PointF(@JvmField var x: Float = 0.0f, @JvmField var y: Float = 0.0f) {
    // the getter forms that the connector code calls
    fun getX(): Float = x
    fun getY(): Float = y

    constructor(other: PointF) : this(other.x, other.y)
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())

    fun clone(): PointF = PointF(x, y)
    fun copy(): PointF = PointF(x, y)

    fun distanceTo(other: PointF): Float {
        return Utils.pointDistance(x, y, other.x, other.y)
    }

    fun dot(other: PointF): Float {
        return x * other.x + y * other.y
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-PointF argument fails the cast and gives false.
        val opo = other as? PointF
        return if (opo != null) {
            Utils.isFloatEqual(this.x, opo.x) && Utils.isFloatEqual(this.y, opo.y)
        } else {
            false
        }
    }

    val offset: Offset get() = Offset(x, y)

    /**
     * Squared length without a square root, e.g. (3, 4) gives 9 + 16 = 25.
     */
    fun lengthSq(): Float = dot(this)

    operator fun minus(other: PointF): PointF = PointF(x - other.x, y - other.y)


    fun offsetBy(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    fun scale(scale: Float) {
        x *= scale
        y *= scale
    }

    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun set(point: PointF) {
        this.x = point.x
        this.y = point.y
    }

    override fun toString(): String {
        return "(${this.x}, ${this.y})"
    }
}
