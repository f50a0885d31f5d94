/*
 * Runs one recognition pass over the stroke on the current card. If the points match a line,
 * curve, circle, ellipse, triangle or rectangle, it builds replacement content and posts it to the
 * UI thread. On pen up the points come from the card's last Pen item; otherwise they come from the
 * paint tool's live stroke. The local helpers run in a fixed order: straightness and line tests,
 * then a three-point curve for open strokes, then area comparison against a fitted circle and
 * ellipse, and finally the corner count of a simplified convex hull. The result is styled from the
 * mind's pen settings and handed to DrawItemUpdate or MotionUpdate.
 */
package app.mindmap.ui

import androidx.compose.ui.unit.Dp
import app.action.PaintPenAction
import app.dialog.ShapeType
import app.dialog.convexHull
import app.dialog.crossProduct
import app.dialog.distance
import app.dialog.polygonArea
import app.dialog.removeFlatPoints
import app.element.Content
import app.element.ShapeContent
import app.pen.BallpointStroke
import app.pen.Pen
import app.pen.PencilStroke
import app.pen.Sample
import app.pen.StrokePoint
import app.pen.TouchSmoother
import app.shape.BezierShape
import com.dalneren.utils.PointF
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.view.px
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Recognizes the shape drawn with the paint pen and replaces the stroke with the detected shape.
 */
class ShapeDetectTask(private val bus: EventBus) : () -> Unit {
    override fun invoke() {
        val mind = bus.mind
        val paintPen = bus.paintTool
        XLog.dbg("shape detect: ${mind.currentCard()?.textModel?.items?.firstOrNull()?.label}, ${mind.mode}, ${bus.currentEvent?.isUp}")
        // Outside paint mode the double-tap wait is stopped and nothing else happens.
        if (mind.mode != "paint") {
            bus.stopDoubleTapWait()
            return
        }
        // Without a current card there is nothing to replace, and this exit does not stop the
        // double-tap wait.
        val card = mind.currentCard() ?: return

        bus.stopDoubleTapWait()
        var points: List<PointF> = emptyList()
        // Delay before the replacement is posted to the UI thread. It stays 50 ms for the live
        // stroke and drops to 0 for a finished stroke taken from the card.
        var delayMs = 50L
        var removeStroke = false
        val penUp: Boolean
        // On pen up the finished stroke is the last Pen item of the card; it is removed from the
        // card once a shape is recognized so the shape takes its place instead of sitting beside it.
        if (bus.currentEvent?.isUp == true || mind.mode != "paint") {
            // If a mode action other than the paint pen action is active, it owns the gesture and
            // no detection runs.
            val action = mind.modeActions.current()
            if (action != null && action !is PaintPenAction) {
                return
            }
            // Only a Pen as the last card item supplies points. Any other last item leaves points
            // empty, so detection ends with Unknown.
            mind.currentCard()?.textModel?.items?.lastOrNull()?.let {
                if (it is Pen) {
                    points = it.getPoints()
                    removeStroke = true
                    // The stroke is taken off the card once a shape is recognized (below), so the
                    // replacement is posted without the default 50 ms delay.
                    delayMs = 0L
                }
            }
            penUp = true
        } else {
            // While the pen is still down, the points come from the paint tool's in-progress
            // stroke. A missing tool yields an empty list.
            points = paintPen.paintTool?.getPoints() ?: emptyList()
            penUp = false
        }

        // is the shape straight: if residuals with respect to linear fit are small enough, it's a line
        // define a linear function f(x) = b + a*x
        fun isStraight(pts: List<PointF>, tolerance: Float): Boolean {
            // Two or fewer points always count as straight.
            if (pts.size < 3) return true
            val xMean = pts.map { it.x }.average()
            val yMean = pts.map { it.y }.average()
            var Sxy = 0.0
            var Sxx = 0.0
            for (pt in pts) {
                val xDiff = pt.x - xMean
                Sxy += xDiff * (pt.y - yMean)
                Sxx += xDiff * (pt.x - xMean)
            }

            // When every x is equal, Sxx is exactly zero and no slope can be formed. The check
            // then falls back to the horizontal spread around the first x.
            if (Sxx.equals(0.0)) {
                // slope infinite => line is vertical
                val xRef = pts.first().x
                return pts.all {
                    abs(it.x - xRef) <= tolerance
                }
            }
            val slope = Sxy / Sxx
            val intercept = yMean - slope * xMean

            return pts.all {
                val dist = abs(it.y - (slope * it.x + intercept))
                dist / sqrt(1 + slope * slope) <= tolerance
            }
        }

        // returns 0 for a line, -1 for too few or too close points, otherwise a control point index
        fun isLine(pts: List<PointF>): Int {
            if (pts.size <= 2) return -1

            val start = pts[0]
            val end = pts[pts.size - 1]

            // store the line segment angle to determine small changes
            var segmentAngle = atan2(end.y - start.y, end.x - start.x)
            if (segmentAngle.isNaN() || segmentAngle.isInfinite()) segmentAngle = 0f

            val lineEndDistance = start.distance(end)
            // Check if the line is too short
            if (lineEndDistance < 15f) return -1

            // The number of deviating points allowed grows with size: pts.size / 7, clamped to
            // 3..5. So 14 points allow fewer than 3, and 42 or more allow fewer than 5.
            var curveDepthTolerance = pts.size / 7
            if (curveDepthTolerance <= 3) {
                curveDepthTolerance = 3
            } else if (curveDepthTolerance > 5) {
                curveDepthTolerance = 5
            }
            XLog.dbg("isLine: $segmentAngle, ${pts.size}")

            // Start looking for candidates after a few points
            var startIndex = 2
            if (pts.size > 30) {
                startIndex = 4
            } else if (pts.size > 20) {
                startIndex = 3
            }

            val midIndex = pts.size / 2
            // Control candidates must lie at least limit points from both ends. Because limit is
            // at least 5, pts[i - 4] in the angle call below never goes below index 1.
            val limit = if (pts.size > 20) 8 else 5
            // Only angles below 200 can replace the default index midIndex.
            var bestScore = 200f
            var idx = midIndex
            var tolerantAngle = 0f
            var lastPoint: PointF? = null
            var lastCurve = 0
            var deviations = 0
            var keyCurves = 0
            for (i in startIndex until pts.lastIndex) {
                val point = pts[i]
                // Points closer than 1 to the previously kept point are skipped, so tiny jitter
                // does not produce arbitrary step angles.
                if (lastPoint != null && point.distance(lastPoint) < 1f) continue

                // store the segment angle
                var angle = atan2(point.y - start.y, point.x - start.x)
                // A NaN angle falls back to the previous step angle.
                if (angle.isNaN() || angle.isInfinite()) angle = tolerantAngle
                if (lastPoint != null) {
                    val angle2 = atan2(point.y - lastPoint.y, point.x - lastPoint.x)
                    // Track angle change count
                    if (i > 8 && abs(abs(angle2) - abs(tolerantAngle)) > 1f) {
                        lastCurve += 1
                    }
                    if (i >= limit && i < pts.size - limit) {
                        val score = TouchSmoother.AngleCalculator.angleAt(pts[i - 4], pts[i - 2], pts[i])
                        if (score < bestScore) {
                            idx = i
                            bestScore = score
                        }
                    }
                    if (i > 8) {
                        abs(abs(angle2) - abs(tolerantAngle)).compareTo(1f)
                    }
                    tolerantAngle = angle2
                }
                // count points deviating from the direction of the whole segment
                if (abs(abs(segmentAngle) - abs(angle)) > 0.3 && lastCurve <= 1) {
                    if (lastCurve == 0) keyCurves += 1
                    deviations += 1
                }
                lastPoint = point
            }
            // With two or more sharp turns, only the deviations before the first turn decide.
            // Otherwise all counted deviations decide.
            var isLine = if (lastCurve >= 2) keyCurves < curveDepthTolerance else deviations < curveDepthTolerance
            if (isLine) {
                // test if the line strays too far from line between
                if (pts.size > 10) {
                    val oneQuarterLength = pts.size / 4
                    val threeQuarterLength = oneQuarterLength * 3
                    val queryPoint1 = pts[oneQuarterLength]
                    val queryPoint2 = pts[midIndex]
                    val queryPoint3 = pts[threeQuarterLength]

                    val totalCurveDistance = start.distance(queryPoint1) +
                            queryPoint1.distance(queryPoint2) +
                            queryPoint2.distance(queryPoint3) +
                            queryPoint3.distance(end)

                    if (totalCurveDistance > lineEndDistance * 1.03) {
                        isLine = false
                    }
                } else {
                    // With 10 or fewer points, the thirds are sampled instead and a 5 % margin
                    // applies.
                    val queryPoint = pts[pts.size / 3]
                    val queryPoint2 = pts[2 * (pts.size / 3)]

                    val totalCurveDistance = start.distance(queryPoint) +
                            queryPoint.distance(queryPoint2) +
                            queryPoint2.distance(end)

                    if (totalCurveDistance > lineEndDistance * 1.05) {
                        isLine = false
                    }
                }
            }
            if (isLine) return 0
            XLog.dbg("controlIndex: $idx")
            // Moves back by 2 so the index names pts[i - 2], the middle point of the triple passed
            // to angleAt. With no candidate the result is midIndex − 2.
            return idx - 2
        }

        // Find the midpoint with the greatest orthogonal distance to the segment from start to end
        fun curveIndex(pts: List<PointF>): Int {
            if (pts.size < 3) return -1
            val start = pts.first()
            val end = pts.last()
            val segLength = sqrt(
                (end.y - start.y) * (end.y - start.y) +
                        (end.x - start.x) * (end.x - start.x)
            )

            var farthestIndex = -1
            var maxDistance = 0f
            for (i in 1 until pts.size - 1) {
                val midPoint = pts[i]

                // Calculate the perpendicular distance from midPoint to the line segment
                val nom = abs(
                    (end.x - start.x) * (start.y - midPoint.y) -
                            (end.y - start.y) * (start.x - midPoint.x)
                )
                val den = sqrt(
                    (end.y - start.y) * (end.y - start.y) +
                            (end.x - start.x) * (end.x - start.x)
                )
                // A zero-length chord gives a distance of 0 instead of dividing by zero.
                val perpendicularDistance = if (den == 0f) 0f else nom / den

                // ensure the mid point is not too close to the ends
                val dx = end.x - start.x
                val dy = end.y - start.y
                val lengthSq = dy * dy + dx * dx
                val projFactor = if (lengthSq == 0f) {
                    0f
                } else {
                    (((midPoint.y - start.y) * dy + (midPoint.x - start.x) * dx) / lengthSq).coerceIn(0f, 1f)
                }

                // Update if this distance is the largest so far
                if (0.15f <= projFactor && projFactor <= 0.85f && perpendicularDistance > maxDistance) {
                    farthestIndex = i
                    maxDistance = perpendicularDistance
                }
            }
            return farthestIndex
        }

        // Keeps the first and last points and thins the interior. A nearly collinear point
        // (|cross| < angleEpsilon) survives only if one of its gaps exceeds half of distEpsilon. A
        // turning point survives if |cross| exceeds 5 or its gap from prev exceeds that half. prev
        // is the last kept point, not the raw predecessor, so gaps add up across dropped points.
        fun roundPoints(points: List<PointF>, angleEpsilon: Float, distEpsilon: Float): List<PointF> {
            val result = mutableListOf<PointF>()
            result.add(points.first())

            for (i in 1 until points.size) {
                val current = points[i]
                val isLast = i == points.lastIndex
                if (!isLast) {
                    val prev = result.last()
                    val next = points[i + 1]
                    val cross = crossProduct(prev, current, next)
                    val d1 = prev.distance(current)
                    val d2 = current.distance(next)

                    if (abs(cross) < angleEpsilon) {
                        if (d1 > distEpsilon * 0.5f || d2 > distEpsilon * 0.5f) {
                            result.add(current)
                        }
                    } else {
                        if (abs(cross) > 1f * 5 || d1 > distEpsilon * 0.5f) {
                            result.add(current)
                        }
                    }
                } else {
                    result.add(current)
                }
            }

            return result
        }

        // Lists of 3 or fewer points are returned unchanged, which also keeps roundPoints away
        // from an empty list.
        fun deduplicate(points: List<PointF>): List<PointF> {
            if (points.isEmpty() || points.size <= 3) return points

            // estimate shape size from set of points
            var maxDist = 0f
            for (i in points.indices) {
                for (j in i + 1 until points.size) {
                    maxDist = maxOf(maxDist, points[i].distance(points[j]))
                }
            }
            // An O(n²) scan sets distEpsilon to a third of the largest pairwise distance. For a
            // stroke spanning 300, that is 99, so points need a gap above 49.5 to be kept.
            val dist = maxDist * 0.33f

            return roundPoints(points, 0.1f, dist)
        }

        // circle around the centroid with the mean distance to it as radius
        fun generateEllipsePoints(points: List<PointF>, nP: Int): List<PointF> {
            if (points.isEmpty()) return emptyList()
            val cx = points.map { it.x }.average().toFloat()
            val cy = points.map { it.y }.average().toFloat()
            val radius = points.map {
                sqrt((it.y - cy) * (it.y - cy) + (it.x - cx) * (it.x - cx))
            }.average().toFloat()
            return (0 until nP).map { i ->
                val angle = i * (2 * PI) / nP
                PointF(
                    cos(angle).toFloat() * radius + cx,
                    sin(angle).toFloat() * radius + cy
                )
            }
        }

        // ellipse from the principal axes of the point cloud
        fun generateRingPoints(points: List<PointF>, nPoints: Int): List<PointF> {
            if (points.isEmpty()) return emptyList()
            val cx = points.map { it.x }.average().toFloat()
            val cy = points.map { it.y }.average().toFloat()
            val sumX2 = points.map { (it.x - cx) * (it.x - cx) }.average()
            val sumY2 = points.map { (it.y - cy) * (it.y - cy) }.average()
            val sumXY = points.map { (it.y - cy) * (it.x - cx) }.average()

            val diff = sumX2 - sumY2
            val theta = atan2(2 * sumXY, diff) / 2.0
            val root = sqrt(4 * sumXY * sumXY + diff * diff)
            val trace = sumX2 + sumY2
            val scale = 1f
            val a = sqrt(trace + root).toFloat() * scale
            val b = scale * sqrt(trace - root).toFloat()

            return (0 until nPoints).map { i ->
                val t = i * (2 * PI) / nPoints
                val xr = cos(t) * a
                val yr = sin(t) * b
                val xRot = cos(theta) * xr - sin(theta) * yr
                // cy is added here and cx on the next line, which centres the rotated ellipse on
                // the centroid.
                val yRot = cos(theta) * yr + sin(theta) * xr + cy
                PointF((xRot + cx).toFloat(), yRot.toFloat())
            }
        }

        // turns the four corners into an axis aligned rectangle around their center
        fun fitRect(corners: List<PointF>): List<PointF> {
            if (corners.size != 4) {
                // Any count other than four corners throws an exception.
                throw IllegalArgumentException("\u5fc5\u987b\u63d0\u4f9b4\u4e2a\u70b9")
            }
            val cx = corners.map { it.x }.average().toFloat()
            val cy = corners.map { it.y }.average().toFloat()
            val sorted = corners
                .map { Pair(it, atan2((it.y - cy).toDouble(), (it.x - cx).toDouble())) }
                .sortedBy { it.second }
                .map { it.first }
            val sides = ArrayList<Float>()
            for (i in 0 until 4) {
                sides.add(sorted[i].distance(sorted[(i + 1) % 4]))
            }
            val average = sides.average().toFloat()
            val maxDeviation = sides.maxOf { com.dalneren.utils.Math.abs(it - average) }
            val (width, height) = if (maxDeviation < average * 0.15) {
                Pair(average, average)
            } else {
                Pair(listOf(sides[0], sides[2]).max(), listOf(sides[1], sides[3]).max())
            }
            val halfWidth = width / 2
            val halfHeight = height / 2
            return listOf(
                PointF(cx - halfWidth, cy - halfHeight),
                PointF(cx + halfWidth, cy - halfHeight),
                PointF(cx + halfWidth, cy + halfHeight),
                PointF(cx - halfWidth, cy + halfHeight)
            )
        }

        val size = points.size
        var detected: Pair<ShapeType, List<PointF>> = Pair(ShapeType.Unknown, emptyList())
        run detect@{
            // Three or fewer points leave the result Unknown.
            if (points.isEmpty() || points.size <= 3) return@detect

            var maxDistance = 0f
            for (i in points.indices) {
                for (j in i + 1 until points.size) {
                    maxDistance = maxOf(maxDistance, points[i].distance(points[j]))
                }
            }
            // too small to be a shape
            if (maxDistance < Dp(22f).px) return@detect

            // a closed shape has it's end reasonably close to begin
            val endDistance = points[0].distance(points[points.size - 1])
            // Closed means the gap between first and last point is under 20 % of the largest
            // extent, for example under 40 for a stroke spanning 200. The same threshold is used
            // later to flatten the second hull.
            val threshold = 0.2f * maxDistance
            val isClosed = endDistance < threshold
            // tiny concession to sloppiness: tolerated max distance from straight line
            val tolerance = endDistance / 11
            val straight = isStraight(points, tolerance)
            val controlIndex = isLine(points)

            // Shapes are tried only when both tests reject a line. A straight fit, or isLine
            // returning 0, leads to the line branch; -1 from isLine counts as not a line.
            if (!straight && controlIndex != 0) {
                if (!isClosed) {
                    // An open stroke becomes a three-point curve through the farthest qualifying
                    // point, whenever curveIndex finds one.
                    val hidx = curveIndex(points)
                    if (hidx >= 0 && hidx < size) {
                        detected = Pair(
                            ShapeType.Curve,
                            listOf(points.first(), points[hidx], points.last())
                        )
                        return@detect
                    }
                }

                // The stroke is thinned, wrapped in its convex hull, and the hull is passed
                // through removeFlatPoints. A polygon with more than 12 vertices is tested as
                // round.
                val simplified = deduplicate(points)
                // now compute convex hull with simplified polygon
                val hull = convexHull(simplified)
                val polygon = removeFlatPoints(hull, 10f, 5f)
                // The area of the raw stroke is the reference for both fitted outlines.
                val originalArea = points.polygonArea()

                if (polygon.size > 12) {
                    // compare area of generated circle and ellipse to raw point area
                    val circle = generateEllipsePoints(points, max(72, size))
                    val ellipse = generateRingPoints(points, max(72, size))
                    val circleArea = circle.polygonArea()
                    val ellipseArea = ellipse.polygonArea()

                    val circleRelativeError = abs(1f - circleArea / originalArea)
                    val ellipseRelativeError = abs(1f - ellipseArea / originalArea)
                    // A fit within 12 % area error is accepted. The circle wins if its error is
                    // under 8 % or smaller than the ellipse's. Example: errors 0.10 and 0.05 give
                    // Ellipse, while 0.07 and 0.05 give Circle.
                    if (circleRelativeError < 0.12f || ellipseRelativeError < 0.12f) {
                        detected = if (circleRelativeError < 0.08 || circleRelativeError < ellipseRelativeError) {
                            Pair(ShapeType.Circle, circle)
                        } else {
                            Pair(ShapeType.Ellipse, ellipse)
                        }
                        return@detect
                    }
                }

                // A second hull pass uses the closed-shape threshold. Exactly 3 vertices give a
                // Triangle. 4 vertices give a Rect fitted to the bounding rectangle of all points,
                // not to the hull. Any other count leaves Unknown.
                val simpleHull = removeFlatPoints(convexHull(hull), threshold, 20f)
                if (simpleHull.size == 3) {
                    detected = Pair(ShapeType.Triangle, simpleHull)
                } else if (simpleHull.size == 4) {
                    val rect = SystemUtils.pointsToRect(points)
                    val corners = listOf(rect.leftTop, rect.rightTop, rect.rightBottom, rect.leftBottom)
                    detected = Pair(ShapeType.Rect, fitRect(corners))
                }
            } else {
                val start = points[0]
                val end = points[size - 1]
                val mid = points[size / 2 - 1]
                val x0 = start.x
                val y0 = start.y
                val x1 = end.x
                val y1 = end.y
                // angleAt gets the start, the end and the corner (x0, y1). An angle under 6 snaps
                // the start's y to the end's y, and one within 6 of 90 snaps its x. The end point
                // is never moved.
                val angle = TouchSmoother.AngleCalculator.angleAt(
                    PointF(x0, y0),
                    PointF(x1, y1),
                    PointF(x0, y1)
                )
                // snap nearly horizontal or vertical lines
                val y = if (abs(angle) < 6.0) y1 else y0
                val x = if (abs(90 - angle) < 6.0) x1 else x0
                detected = Pair(ShapeType.Line, listOf(PointF(x, y), PointF(x1, y1)))
            }
        }

        val (type, path) = detected
        val sizeP = path.size
        XLog.dbg("type: $type, $sizeP")
        // For a recognized type, the status becomes idle and the live paint tool is disposed
        // before any content is built.
        if (type != ShapeType.Unknown) {
            mind.setStatus("idle")
            paintPen.paintTool?.dispose()

            var newContent: Content? = null
            when (type) {
                // Each branch checks the path length it expects. A mismatch leaves newContent
                // null, and nothing is posted.
                ShapeType.Line -> if (path.size == 2) {
                    newContent = ShapeContent().apply {
                        this.points.addAll(path)
                        style.color = mind.penColor
                        style.strokeWidth = mind.penWidth
                        dispose()
                    }
                    // The settings flag is set only for a line detected while the pen is still
                    // down.
                    if (!penUp) {
                        mind.folder.page.settings.flag = true
                    }
                }

                ShapeType.Curve -> if (path.size >= 3) {
                    newContent = BezierShape().apply {
                        this.points.addAll(path)
                        style.color = mind.penColor
                        style.strokeWidth = mind.penWidth
                        dispose()
                    }
                }

                ShapeType.Rect -> if (path.size == 4) {
                    newContent = ShapeContent().apply {
                        this.points.addAll(path)
                        style.color = mind.penColor
                        style.strokeWidth = mind.penWidth
                        dispose()
                    }
                }

                // Circles and ellipses become strokes of the current pen type, not ShapeContent.
                // Pencil samples carry half the pen width as weight; otherwise the points go into
                // a ballpoint stroke.
                ShapeType.Ellipse, ShapeType.Circle -> {
                    val stroke: Pen
                    if (mind.penType == "Pencil") {
                        val newPencil = PencilStroke()
                        stroke = newPencil
                        val adjustedWeight = mind.penWidth / 2
                        path.forEach {
                            val newPt = Sample(it.x, it.y)
                            newPt.weight = adjustedWeight
                            newPencil.samples.add(newPt)
                        }
                    } else {
                        val newPen = BallpointStroke()
                        stroke = newPen
                        path.forEach {
                            newPen.appendPoint(StrokePoint(it.x, it.y))
                        }
                    }
                    newContent = stroke
                    stroke.dispose()
                    stroke.info.apply {
                        width = mind.penWidth
                        color = mind.penColor
                    }
                }

                ShapeType.Triangle -> if (path.size == 3) {
                    newContent = ShapeContent().apply {
                        this.points.addAll(path)
                        style.color = mind.penColor
                        style.strokeWidth = mind.penWidth
                        dispose()
                    }
                }

                else -> {}
            }
            XLog.dbg("content: ${newContent?.label}")
            if (newContent != null) {
                // Only a stroke that was read from the card on pen up is cleared here.
                if (removeStroke) {
                    mind.clearLastCard()
                }
                // Mark pen shapes get half alpha and 3.5 times the pen width. Circles and ellipses
                // are strokes, not ShapeContent, so they keep their style.
                if (mind.penType == "MarkPen" && newContent is ShapeContent) {
                    newContent.style.alpha = 0.5f
                    newContent.style.strokeWidth = mind.penWidth * 3.5f
                }
                paintPen.paintTool?.dispose()
                // The same flag object is passed to whichever update is posted. It becomes true
                // only for a ShapeContent whose isLine holds while the pen is still down. Such
                // content goes to MotionUpdate with the current event after 10 ms, or nowhere if
                // there is no event. All other content goes to DrawItemUpdate after delayMs.
                val isLine = Ref.BooleanRef()
                if (!penUp && newContent is ShapeContent) {
                    isLine.element = newContent.isLine
                }
                if (!isLine.element) {
                    Utils.runInUIThread(delayMs, DrawItemUpdate(newContent, bus, card, isLine))
                }
                if (isLine.element) {
                    bus.currentEvent?.let {
                        Utils.runInUIThread(10L, MotionUpdate(newContent, bus, card, it))
                    }
                }
            }
        }
    }
}
