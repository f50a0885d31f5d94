/*
 * Adds + and scalar * operators for PointF, e.g. 2f * (1, 3) = (2, 6).
 */
@file:JvmName("PointFKt")

package com.dalneren.utils

operator fun PointF.plus(other: PointF): PointF = PointF(this.x + other.x, this.y + other.y)

operator fun Float.times(point: PointF): PointF = PointF(this * point.x, this * point.y)
