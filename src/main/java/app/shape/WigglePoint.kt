package app.shape

import com.dalneren.utils.PointF

/**
 * Control points and end point of one Bezier curve segment of the wave.
 */
data class WigglePoint(
    val bcpOut: PointF, // output control point
    val bcpIn: PointF, // input control point
    val anchor: PointF // curve point
)
