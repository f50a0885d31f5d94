/*
 * Adds helpers to the Compose Path that accept the library's PointF and Rect types and forward
 * them to Compose path calls, and builds two composite outlines. addRoundPath turns a closed
 * polygon into a rounded outline by replacing each corner with a quadratic curve whose end points
 * lie on the two adjacent edges. rectToPath joins two rectangles into one closed outline. It first
 * calls Rect.exchangeRect when r1 lies further right, or when the left edges match and r1 lies
 * lower. Wrappers such as rewind, moveTo and lineTo with a point give the Compose Path the call
 * names used by callers.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Path
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.toRect
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// Erweitere path

fun Path.Companion.create(): Path {
    return Path()
}

fun Path.addRoundPath(points: List<PointF>, radius: Float) {
    // Fewer than two points leave the path unchanged. With exactly two points, each point's
    // previous and next neighbour is the same other point.
    if (points.size < 2)
        return
    for ((i, p) in points.withIndex()) {
        // Neighbours wrap around, so the first and last points are joined. For 4 points, i = 0
        // uses p1 = points[1] and p3 = points[3]. Adding points.size before subtracting keeps the
        // index non-negative.
        val p1 = points[(i + 1) % points.size]
        val p3 = points[(i + points.size - 1) % points.size]
        // a13 is the direction from p toward the previous point, and a1 is the direction toward
        // the next point.
        val a13 = atan2((p3.y - p.y), (p3.x - p.x))
        val a1 = atan2((p1.y - p.y), (p1.x - p.x))
        // The radius is capped at half the shorter distance to points i+1 and i-1. For example,
        // radius 10 with distances 8 and 30 gives r = 4.
        val r = min(radius, min(p.distanceTo(p3), p.distanceTo(p1)) / 2)
        // The curve starts r along the edge toward the previous point and ends r along the edge
        // toward the next point, with p itself as the control point.
        val dx = r * cos(a13)
        val dy = r * sin(a13)
        val dx1 = r * cos(a1)
        val dy1 = r * sin(a1)
        // Only the first corner starts a new contour. Each later corner draws a straight line
        // along the shared edge from the previous curve's end.
        if (i == 0) {
            moveTo(p.x + dx, p.y + dy)
        } else {
            lineTo(p.x + dx, p.y + dy)
        }
        quadTo(p.x, p.y, p.x + dx1, p.y + dy1)
    }
    // close draws the last straight edge back to the start of the first corner's curve.
    close()
}

fun Path.addOval(rect: Rect, direction: PathDirection) {
    addOval(rect.toGRect())
}

/**
 * Both sweeps start at angle 0. A sweep of 360 and a sweep of -360 trace the circle in opposite
 * directions.
 */
fun Path.addCircle(x: Float, y: Float, radius: Float, direction: PathDirection) {
    if (direction == PathDirection.CW) {
        addArc(Rect.makeFromCenter(x, y, radius).toGRect(), 0f, 360f)
    } else {
        addArc(Rect.makeFromCenter(x, y, radius).toGRect(), 0f, -360f)
    }
}

fun Path.lineTo(point: PointF) {
    lineTo(point.x, point.y)
}

fun Path.quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
    quadraticBezierTo(x1, y1, x2, y2)
}

fun Path.moveTo(point: PointF) {
    moveTo(point.x, point.y)
}

fun Path.addRect(rect: Rect, direction: PathDirection = PathDirection.CW) {
    addRect(androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom))
}

/**
 * Writes the result of this path's getBounds into rect through set.
 */
fun Path.computeBounds(rect: Rect, b: Boolean) {
    val b = this.getBounds()
    rect.set(b.toRect())
}

// copy of path
fun Path.Companion.createFrom(path: Path): Path {
    // The result is a new Path object into which path is added, not path itself.
    val result = Path()
    result.addPath(path)
    return result
}

fun Path.toComposePath(): Path = this

/**
 * Maps to reset, which empties the path.
 */
fun Path.rewind() {
    reset()
}

/**
 * If the point is inside the path.
 *
 * @return true if the path contains the given point.
 */
fun Path.contains(point: PointF): Boolean = contains(point.x, point.y)

/**
 * Worked example for the stepped case where r1 is lower: r1 = (0,10,10,20) and r2 = (5,0,15,8)
 * give the points (0,20), (0,10), (5,0), (15,0), (15,8) and (10,20).
 */
fun Path.Companion.rectToPath(r1: Rect, r2: Rect): Path {

    if (r1.left > r2.left) {
        Rect.exchangeRect(r1, r2)
    }

    val mMaxRect = Rect()
    val mRect = Path()

    // With equal left edges, r1 is the upper rectangle. The outline runs from r1's top edge to
    // r2's bottom edge, so (0,0,10,10) and (0,20,10,30) give the points (0,0), (10,0), (10,30) and
    // (0,30).
    if (r1.left == r2.left) {
        if (r1.top > r2.top) {
            Rect.exchangeRect(r1, r2)
        }
        mRect.moveTo(r1.left, r1.top)
        mRect.lineTo(r1.right, r1.top)
        mRect.lineTo(r2.right, r2.bottom)
        mRect.lineTo(r2.left, r2.bottom)
        mRect.close()
    } else {
        // With equal tops, the outline goes from r1's left edge to r2's right edge. The left side
        // uses r1's bottom and the right side uses r2's bottom.
        if (r1.top == r2.top) {
            mRect.moveTo(r1.left, r1.top)
            mRect.lineTo(r2.right, r2.top)
            mRect.lineTo(r2.right, r2.bottom)
            mRect.lineTo(r1.left, r1.bottom)
            mRect.close()
        } else {
            if (r1.top > r2.top) {
                mRect.moveTo(r1.left, r1.bottom)
                mRect.lineTo(r1.left, r1.top)
                mRect.lineTo(r2.left, r2.top)
                mRect.lineTo(r2.right, r2.top)
                mRect.lineTo(r2.right, r2.bottom)
                mRect.lineTo(r1.right, r1.bottom)
                mRect.close()
            } else {
                // In this case r1 is higher. The outline follows r1's left and top edges, steps to
                // r2's top-right corner, and closes along r2's bottom.
                mRect.moveTo(r1.left, r1.bottom)
                mRect.lineTo(r1.left, r1.top)
                mRect.lineTo(r1.right, r1.top)
                mRect.lineTo(r2.right, r2.top)
                mRect.lineTo(r2.right, r2.bottom)
                mRect.lineTo(r2.left, r2.bottom)
                mRect.close()
            }
        }
    }

    mMaxRect.union(r1)
    mMaxRect.union(r2)

    return mRect
}

// The static call form the Bezier shape draws its curve with
@JvmName("quadToPath")
fun quadTo(path: Path, x1: Float, y1: Float, x2: Float, y2: Float) = path.quadTo(x1, y1, x2, y2)
