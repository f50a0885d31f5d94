/*
 * Extension helpers used alongside RectD: a near-zero test, Double-taking wrappers for Path moveTo
 * and lineTo, two loose rect comparisons, and conversion from a float Rect.
 */
package com.dalneren.utils

import androidx.compose.ui.graphics.Path
import kotlin.math.roundToInt

fun Double.isZero(): Boolean {
    // A fixed absolute tolerance of 0.0001.
    return Math.abs(this) < 0.0001
}

internal fun Path.lineTo(x: Double, y: Double) {
    lineTo(x.toFloat(), y.toFloat())
}
/**
 * Compares edges after rounding each to Int, so 10.4 and 9.6 both match 10.
 */
fun RectD.matchEqual(rect: RectD): Boolean {
    return left.roundToInt() == rect.left.roundToInt() && top.roundToInt() == rect.top.roundToInt()
            && right.roundToInt() == rect.right.roundToInt()
            && bottom.roundToInt() == rect.bottom.roundToInt()
}

internal fun Path.moveTo(x: Double, y: Double) {
    moveTo(x.toFloat(), y.toFloat())
}

/**
 * Every edge must differ by strictly less than distance; a difference exactly equal to distance
 * fails.
 */
fun RectD.near(rect: RectD, distance: Double) =
    Math.abs(left - rect.left) < distance
            && Math.abs(top - rect.top) < distance
            && Math.abs(right - rect.right) < distance
            && Math.abs(bottom - rect.bottom) < distance

fun Rect.toRect() = RectD(
    left = left.toDouble(),
    right = right.toDouble(),
    top = top.toDouble(),
    bottom = bottom.toDouble()
)
