/*
 * Records drawing commands as a list of PathAction entries instead of building geometry, so every
 * builder method appends one action or, for rounded polygons, a moveTo/lineTo/quadTo sequence
 * ending in close. transformPath produces a new path with mapped points and rects, while translate
 * shifts the recorded points in place. addPath and createFrom share PointF objects with the source
 * path, so an in-place translate on one path also moves the other.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.PathFillType
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.misc.safeList
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// TODO: Check Path implementation is right
class Path {
    /**
     * Not copied by transformPath or createFrom; both start from NonZero.
     */
    var fillType: PathFillType = PathFillType.NonZero
    val actions = mutableListOf<PathAction>()
    /**
     * The start and sweep angles travel as the x and y of the single point; the oval goes in rect.
     */
    fun addArc(oval: Rect, startAngleDegrees: Float, sweepAngleDegrees: Float) {
        actions.add(
            PathAction(
                type = PathActionType.addArc,
                points = listOf(
                    PointF(
                        startAngleDegrees,
                        sweepAngleDegrees
                    )
                ),
                rect = oval
            )
        )
    }

    /**
     * points[0] is the center and points[1] holds the radius in both x and y; the direction goes
     * in reserve.
     */
    fun addCircle(x: Float, y: Float, radius: Float, direction: PathDirection) {
        actions.add(
            PathAction(
                type = PathActionType.addCircle, points = listOf(
                    PointF(x, y), PointF(radius, radius)
                ), reserve = direction
            )
        )
    }

    fun addOval(rect: Rect) {
        addArc(rect, 0f, 360f)
    }

    /**
     * Appends the same PathAction objects, not copies, so their points stay shared with the other
     * path.
     */
    fun addPath(path: Path) {
        actions.addAll(path.actions)
    }

    fun addRect(left: Float, top: Float, right: Float, bottom: Float) {
        actions.add(
            PathAction(
                type = PathActionType.addRect, points = emptyList(),
                rect = Rect(left, top, right, bottom)
            )
        )
    }

    /**
     * Replaces each vertex with a quadratic corner whose control point is the vertex. For a square
     * (0,0),(10,0),(10,10),(0,10) with radius 2 at index 0, the previous point is (0,10), giving
     * p1 (0,2), and the next is (10,0), giving p2 (2,0), so the path starts with moveTo(0,2) and
     * quadTo(0,0,2,0).
     */
    fun addRoundPath(
        points: List<PointF>,
        radius: List<Float>
    ) {
        if (points.size < 2) return
        points.forEachIndexed { index, pointF ->
            val nextP = points[(index + 1) % points.size]
            // Index + size - 1 wraps to the previous point for any number of points.
            val oppoP = points[(index + points.size - 1) % points.size]
            // ang1 points from the vertex toward the previous point and ang2 toward the next, so
            // p1 and p2 lie on the two edges.
            val dx1 = oppoP.x - pointF.x
            val dy1 = oppoP.y - pointF.y
            val ang1 = atan2(dy1, dx1)
            val dx2 = nextP.x - pointF.x
            val dy2 = nextP.y - pointF.y
            val ang2 = atan2(dy2, dx2)
            // A missing radius becomes 0, which leaves a sharp corner.
            val r = radius.getOrNull(index) ?: 0f
            // Capping at half the shorter edge keeps neighbouring corners from overlapping: a side
            // of 10 with radius 8 gives 5.
            val radMax = min(pointF.distanceTo(oppoP), pointF.distanceTo(nextP)) / 2
            val rad = min(r, radMax)
            val p1x = pointF.x + cos(ang1) * rad
            val p1y = pointF.y + sin(ang1) * rad
            val p2x = pointF.x + cos(ang2) * rad
            val p2y = pointF.y + sin(ang2) * rad
            // Only the first corner opens the subpath; later corners join it with a straight edge.
            if (index == 0) moveTo(
                p1x,
                p1y
            ) else lineTo(
                p1x,
                p1y
            )
            quadTo(pointF.x, pointF.y, p2x, p2y)
        }
        // close draws the last edge back to the first corner's start point.
        close()
    }

    fun addRoundPath2(points: List<PointF>, r: Float) = addRoundPath(points, points.map { r })

    /**
     * The radius list follows the point order, top-left, top-right, bottom-right, bottom-left.
     */
    fun addRoundRect(
        rect: Rect, topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float
    ) = addRoundPath(
        listOf(
            PointF(rect.left, rect.top), PointF(rect.right, rect.top), PointF(rect.right, rect.bottom),
            PointF(rect.left, rect.bottom)
        ), listOf(
            topLeft, topRight, bottomRight, bottomLeft, topLeft
        )
    )

    /**
     * This overload keeps a single action, with one radius in reserve, rather than expanding into
     * quadratic corners.
     */
    fun addRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Float) {
        actions.add(
            PathAction(
                type = PathActionType.addRoundRect, points = emptyList(),
                rect = Rect(left, top, right, bottom), reserve = radius
            )
        )
    }

    fun close() {
        actions.add(PathAction(type = PathActionType.close, points = emptyList()))
    }

    fun curveTo(
        controlX1: Float,
        controlY1: Float,
        controlX2: Float,
        controlY2: Float,
        toX: Float,
        toY: Float
    ) {
        actions.add(
            PathAction(
                type = PathActionType.curveTo,
                points = listOf(
                    PointF(controlX1, controlY1),
                    PointF(controlX2, controlY2),
                    PointF(toX, toY)
                )
            )
        )
    }

    fun lineTo(point: PointF) {
        actions.add(PathAction(type = PathActionType.lineTo, listOf(point)))
    }

    fun lineTo(x: Float, y: Float) {
        actions.add(
            PathAction(
                type = PathActionType.lineTo, listOf(
                    PointF(x, y)
                )
            )
        )
    }

    fun moveTo(point: PointF) {
        actions.add(PathAction(type = PathActionType.moveTo, listOf(point)))
    }

    fun moveTo(x: Float, y: Float) {
        actions.add(
            PathAction(
                type = PathActionType.moveTo, listOf(
                    PointF(x, y)
                )
            )
        )
    }

    fun quadTo(controlX: Float, controlY: Float, toX: Float, toY: Float) {
        actions.add(
            PathAction(
                type = PathActionType.quadTo, points = listOf(
                    PointF(controlX, controlY), PointF(toX, toY)
                )
            )
        )
    }

    /**
     * reset and rewind both clear the actions; fillType is kept.
     */
    fun reset() {
        actions.clear()
    }

    fun rewind() {
        actions.clear()
    }

    fun transformPath(matrix: Matrix): Path {
        // os = duplicate path with transformed points
        val os = Path()
        // Builds a new path and leaves this one untouched; fill type is not carried
        // over.
        for (a in actions.safeList()) {
            // Ordinary points are mapped by the matrix; arc angles and circle radii are handled
            // separately.
            val points = a.points.mapIndexed { i, p ->
                // an arc's point holds its start and sweep angles, which a matrix doesn't move
                if (a.type == PathActionType.addArc) PointF(p.x, p.y)
                else if (a.type == PathActionType.addCircle && i == 1) {
                    // The radius is the mapped distance from the center to the point one radius to
                    // its right, so only the x direction counts: scaling x by 2 turns radius 5
                    // about (0,0) into 10.
                    val c = a.points[0]
                    val rr = matrix.map(c).distanceTo(matrix.map(PointF(c.x + p.x, c.y)))
                    PointF(rr, rr)
                } else matrix.map(p)
            }
            // Only the top-left and bottom-right corners are mapped, and the new rect spans them.
            val rect = a.rect?.let { r ->
                val lt = matrix.map(PointF(r.left, r.top))
                val rb = matrix.map(PointF(r.right, r.bottom))
                Rect(lt.x, lt.y, rb.x, rb.y)
            }
            // reserve is copied as is, so a round rect's radius or a circle's direction is not
            // changed by the matrix.
            os.actions.add(PathAction(
                type = a.type,
                points = points,
                rect = rect,
                reserve = a.reserve
            ))
        }
        return os
    }

    /**
     * Changes PointF objects in place, and these can be shared with paths made by addPath or
     * createFrom.
     */
    fun translate(offset: Offset) {
        for (action in actions.safeList()) {
            action.points.forEach {
                it.x += offset.x
                it.y += offset.y
            }
            action.rect?.offsetBy(offset.x, offset.y)
        }
    }

    companion object {
        /**
         * copy() is shallow, so the new actions share their point lists, PointF objects and rects
         * with other.
         */
        fun createFrom(other: Path): Path {
            val path = Path()
            other.actions.forEach {
                path.actions.add(it.copy())
            }
            return path
        }

        /**
         * Picks one closed outline for the two rectangles by comparing their left and top edges.
         */
        fun rectToPath(r1: Rect, r2: Rect): Path {
            var m1 = r1
            var m2 = r2
            if (m1.left > m2.left) {
                Rect.exchangeRect(m1, m2)
            }
            val rect = Rect()
            val path = Path()
            // When the lefts match, the outline runs across m1's top and m2's bottom.
            if (m1.left == m2.left) {
                if (m1.top > m2.top) {
                    Rect.exchangeRect(m1, m2)
                }
                path.moveTo(m1.left, m1.top)
                path.lineTo(m1.right, m1.top)
                path.lineTo(m2.right, m2.bottom)
                path.lineTo(m2.left, m2.bottom)
                path.close()
            } else if (m1.top == m2.top) {
                path.moveTo(m1.left, m1.top)
                path.lineTo(m2.right, m2.top)
                path.lineTo(m2.right, m2.bottom)
                path.lineTo(m1.left, m1.bottom)
                path.close()
            } else if (m1.top > m2.top) {
                path.moveTo(m1.left, m1.bottom)
                path.lineTo(m1.left, m1.top)
                path.lineTo(m2.left, m2.top)
                path.lineTo(m2.right, m2.top)
                path.lineTo(m2.right, m2.bottom)
                path.lineTo(m1.right, m1.bottom)
                path.close()
            } else {
                path.moveTo(m1.left, m1.bottom)
                path.lineTo(m1.left, m1.top)
                path.lineTo(m1.right, m1.top)
                path.lineTo(m2.right, m2.top)
                path.lineTo(m2.right, m2.bottom)
                path.lineTo(m2.left, m2.bottom)
                path.close()
            }
            rect.union(m1)
            rect.union(m2)
            return path
        }
    }
}
