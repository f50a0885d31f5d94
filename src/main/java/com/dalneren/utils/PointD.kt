/*
 * Serializable mutable double-precision point; both the copy constructor and clone build a
 * separate instance.
 */
package com.dalneren.utils

import kotlinx.serialization.Serializable

@Serializable open class PointD constructor(
    var x : Double = 0.0, var y : Double = 0.0
) {
    constructor(other: PointD) : this(other.x, other.y)
    fun clone(): PointD = PointD(x, y)
}
