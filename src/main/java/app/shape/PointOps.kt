package app.shape

import com.dalneren.utils.PointF

// The point arithmetic the curve's control point is built with: sums, halves and scaled differences.

operator fun PointF.plus(other: PointF): PointF = PointF(x + other.x, y + other.y)

/**
 * This is float division: (2,4)/2f is (1,2), and dividing by 0f gives infinities or NaN rather
 * than an exception.
 */
operator fun PointF.div(value: Float): PointF = PointF(x / value, y / value)

operator fun Float.times(point: PointF): PointF = PointF(this * point.x, this * point.y)
