package com.dalneren.utils

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import com.dalneren.utils.canvas.addRect
import kotlin.math.roundToInt

/**
 * Each coordinate is rounded to the nearest integer before comparing, so 1.4 and 0.6 both match 1.
 */
fun Rect.matchEqual( rect: Rect ): Boolean = this.left.roundToInt() == rect.left.roundToInt()
        && this.top.roundToInt() == rect.top.roundToInt()
        && this.right.roundToInt() == rect.right.roundToInt()
        && this.bottom.roundToInt() == rect.bottom.roundToInt()


/**
 * The comparison is strict, so an edge difference exactly equal to distance fails; a distance of 0
 * never matches.
 */
fun Rect.near(rect: Rect, distance: Float ) =  (Math.abs(this.left - rect.left) < distance)
        && (Math.abs(this.top - rect.top) < distance)
        && (Math.abs(this.right - rect.right) < distance)
        && (Math.abs(this.bottom - rect.bottom) < distance)

fun androidx.compose.ui.geometry.Rect.toRect(): com.dalneren.utils.Rect
    = com.dalneren.utils.Rect(this.left, this.top, this.right, this.bottom)

fun Rect.toPath() = Path().apply { addRect(this@toPath) }

/**
 * All four corners use the same circular radius.
 */
fun Rect.toRoundPath(radius: Float) = Path().apply {
    val cornerRadius = CornerRadius(radius, radius)
    addRoundRect(
        RoundRect(
            this@toRoundPath.left,
            this@toRoundPath.top,
            this@toRoundPath.right,
            this@toRoundPath.bottom,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
    )
}

fun Rect.toRoundNativePath(radius: Float) = com.dalneren.utils.canvas.Path().apply {
    addRoundRect(
        this@toRoundNativePath.left,
        this@toRoundNativePath.top,
        this@toRoundNativePath.right,
        this@toRoundNativePath.bottom,
        radius
    )
}

/**
 * Edges are ordered so that the result always has left <= right and top <= bottom whatever the
 * order of the points.
 */
fun Rect.twoPoints(p0: PointF, p1: PointF) {
    if (p0.x < p1.x) {
        left = p0.x
        right = p1.x
    } else {
        left = p1.x
        right = p0.x
    }

    if (p0.y < p1.y) {
        top = p0.y
        bottom = p1.y
    } else {
        top = p1.y
        bottom = p0.y
    }
}
