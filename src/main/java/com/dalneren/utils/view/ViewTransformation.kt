package com.dalneren.utils.view

import com.dalneren.utils.PointF
import com.dalneren.utils.Rect

/**
 * How the crop views show the image: image points are multiplied by [scale], then moved back by
 * [x] and [y] (screen = scale * image - offset).
 */
data class ViewTransformation(val scale: Float, val x: Float, val y: Float)

/** The corners of this rect, left top, right top, right bottom, left bottom. */
fun Rect.getCorners(): List<PointF> =
    listOf(PointF(left, top), PointF(right, top), PointF(right, bottom), PointF(left, bottom))

/** The middles of its edges; the i-th lies between corner i and corner i + 1 of [getCorners]. */
fun Rect.getCenters(): List<PointF> = listOf(
    PointF((left + right) / 2f, top),
    PointF(right, (top + bottom) / 2f),
    PointF((left + right) / 2f, bottom),
    PointF(left, (top + bottom) / 2f),
)
