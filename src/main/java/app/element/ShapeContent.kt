/*
 * Holds a drawn shape as a list of points plus a ShapeInfo style, and keeps it editable, drawable,
 * erasable and saveable. While the user drags, setEndPoint fixes the start or anchor first, then
 * movePointWithSnap reshapes the list, choosing by point count: 2 for a line, 3 for a triangle, 4
 * for a rectangle, 10 for a star, otherwise a polyline. applyTransformation and transformPoints
 * map a saved copy in originalPoints, so each call applies a whole transform to the same base;
 * edits that clear originalPoints start a new base. drawOnCanvas and drawToPdf combine matrix with
 * the content transformation and the view offset and scale, then draw the fill, then arrows or the
 * outline. splitAlongPath cuts the shape against eraser boxes into new pieces, and writeTo and
 * readFrom store the matrix, JSON style and points in that order.
 */
package app.element

import androidx.compose.foundation.u_2
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.colorspace.b_2
import app.mindmap.ui.Mind
import app.mindmap.ui.RenderConfig
import app.pen.TouchSmoother
import app.shape.OutlineBuilder
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OpacityByte
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.createPaint
import com.dalneren.utils.canvas.drawArrow
import com.dalneren.utils.canvas.drawBothArrow
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.postRotate
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setMatrix
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawArrow
import com.dalneren.utils.pdf.drawBothArrow
import com.dalneren.utils.pdf.drawPath
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import com.dalneren.utils.twoPoints
import java.io.IOException
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A shape made of points; the number of points tells the kind of shape:
 *
 *      Line, Arrow     2 points
 *      Triangle        3 points
 *      Square          4 points
 *      Star            10 points
 */
open class ShapeContent : Content {

    /**
     * Sets the fill alpha, not the stroke alpha, and marks the content dirty so the change shows
     * on the next draw.
     */
    override fun setOpacity(h: Float) {
        style.fillAlpha = h
        dirty = true
    }

    override fun getColor(): Int = style.color

    override fun setColor(c: Int) {
        style.color = c
        dirty = true
    }

    /**
     * getStyle and setStyle carry the fill color, not the ShapeInfo object.
     */
    override fun getStyle(): Int = style.fillColor

    /**
     * A fill color of 0 means no fill, so the fill alpha drops to 0; any other color raises the
     * fill alpha to 255 when Card.isOpaque rejects the current one, so a newly chosen fill color
     * shows at once.
     */
    override fun setStyle(d: Int) {
        style.fillColor = d
        if (d == 0) style.fillAlpha = 0f
        else if (!Card.isOpaque(style.fillAlpha)) {
            style.fillAlpha = 255f
        }
        dirty = true
    }

    /**
     * The selection flag is stored as style.lock, which isLocked reads back, so it is also saved
     * with the style JSON.
     */
    override fun onSelectedChanged(lock: Boolean) {
        style.lock = lock
        dirty = true
    }

    /** Point where the drag started; sizes triangles, squares and stars. */
    var anchorPoint: PointF? = null

    /** Points before the transformation, kept to map them again. */
    var originalPoints: ArrayList<PointF>? = null
    /**
     * When set, drawOnCanvas draws a dashed cross-hair over a 4-point shape whose bounds are
     * square to within 1 dp.
     */
    var isSquare: Boolean = false
    /**
     * For triangles, movePointWithSnap reflects the third point across the anchor's x instead of
     * pinning it to the anchor's x.
     */
    var isMirrored: Boolean = false

    /**
     * The getter is renamed on the JVM because getPoints() below would have the same signature;
     * both hand out this live list, not a copy.
     */
    @get:JvmName("pointList")
    val points = ArrayList<PointF>()

    // stroke width before the first transformation
    var baseStrokeWidth = -1f

    /**
     * Serialized as JSON by writeTo, and deep-copied by copyStyleFrom through a JSON round trip.
     */
    var style = ShapeInfo()

    init {
        Mutex()
    }

    var index: Int = -1

    constructor() : super() {
        generateName()
    }

    /**
     * The owner is wrapped in WeakReference; computeBounds scales the stroke padding by the matrix
     * only while get() on it returns non-null.
     */
    constructor(mind: Mind) : super() {
        owner = WeakReference(mind)
        generateName()
    }


    /**
     * Undo and redo build the same three steps in reverse. Undo appends a translate by the negated
     * offsets, scales by the reciprocal factors and rotates by the negated angle; redo scales,
     * translates, then rotates. The pivot is the center of rotateRect or, when that is null, of
     * the current bounds, read before transformPoints moves the points. transformPoints maps from
     * originalPoints, so the matrix must hold the whole transform from that base, not a step. Undo
     * always works on the inverseMatrix object; redo does so only when total is false.
     */
    override fun applyTransformation(
        transformation: Transformation,
        undo: Boolean,
        total: Boolean
    ) {
        if (undo) {
            val m = inverseMatrix
            val t1 = Matrix()
            t1.translate(-transformation.offsetX, -transformation.offsetY)
            m.timesAssign(t1)
            m.postScale(1 / transformation.scaleX, 1 / transformation.scaleY)
            val rect = transformation.rotateRect ?: getBounds()
            m.postRotate(
                -transformation.angle, rect.centerX,
                rect.centerY
            )
            transformPoints(m)
        } else {
            // With total set, setMatrix copies inverseMatrix into a fresh Matrix, so the post
            // operations below act on that copy rather than on the inverseMatrix object.
            val m = if (total) Matrix().setMatrix(inverseMatrix)
            else inverseMatrix
            m.postScale(transformation.scaleX, transformation.scaleY)
            val t1 = Matrix()
            t1.translate(transformation.offsetX, transformation.offsetY)
            m.timesAssign(t1)
            val rect = transformation.rotateRect ?: getBounds()
            m.postRotate(
                transformation.angle, rect.centerX,
                rect.centerY
            )
            transformPoints(m)
        }
    }

    /**
     * Appends without touching originalPoints or the dirty flag; callers building pieces add
     * points in path order.
     */
    fun addPoint(
        x: Float,
        y: Float
    ) {
        points.add(PointF(x, y))
    }

    /**
     * Deep copy of the base points, or null when no transform has captured them since the last
     * edit.
     */
    fun copyOriginalPoints(): ArrayList<PointF>? {
        val original = originalPoints ?: return null
        val list = ArrayList<PointF>()
        for (point in original) list.add(PointF(point.x, point.y))
        return list
    }

    /**
     * The bounds are the min and max over all points, mapped by mapRect and padded for the stroke.
     * For points (10,5), (2,8) and (6,1) the box is left 2, top 1, right 10, bottom 8. With no
     * points an empty Rect is returned after the matrix setup.
     */
    fun computeBounds(): Rect {
        val mapMatrix = Matrix()
        val helperMatrix = Matrix()
        mapMatrix.timesAssign(matrix)
        helperMatrix.reset()
        val t = transformation
        // combine with this content's transformation
        b_2.d(
            t, helperMatrix.values,
            u_2.a(t, helperMatrix.values, t.offsetX), mapMatrix.values, helperMatrix.values
        )
        val pointsCount = points.size
        if (pointsCount < 1) return Rect()
        val baseNodePoint = points.first()
        var left = baseNodePoint.x
        var right = baseNodePoint.x
        var top = baseNodePoint.y
        var bottom = baseNodePoint.y
        for (index in 1 until pointsCount) {
            val point = points[index]
            if (point.x < left) {
                left = point.x
            }
            if (point.x > right) {
                right = point.x
            }
            if (point.y < top) {
                top = point.y
            }
            if (point.y > bottom) {
                bottom = point.y
            }
        }
        val pageBounds = Rect(left, top, right, bottom)
        mapMatrix.mapRect(pageBounds)
        // The padding is half of strokeWidth + 1, scaled by the matrix when an owner is set; a
        // 2-point line gets 6 more. For stroke 4 and an identity matrix that is 2.5 per side, or
        // 8.5 for a line.
        var mapLWidth: Float = style.strokeWidth + 1f
        if (owner?.get() != null) {
            mapLWidth = mapMatrix.mapRadius(mapLWidth)
        }
        if (pointsCount == 2) {
            pageBounds.outset(mapLWidth / 2 + 6)
        } else pageBounds.outset(mapLWidth / 2)
        return pageBounds
    }

    /**
     * Must run before movePointWithSnap. For a triangle the press point becomes both the anchor
     * and the apex, point 0. For 4 and 10 points only the anchor is stored, because the next move
     * rebuilds every point from it. Other counts move point 0 and clear originalPoints so the next
     * transform captures a new base. The list must already hold its final count, because the
     * branch is chosen by size.
     */
    open fun setEndPoint(
        x: Float,
        y: Float
    ) {
        when (points.size) {
            3 -> {
                anchorPoint = PointF(x, y)
                points[0].x = x
                points[0].y = y
            }

            4, 10 -> anchorPoint = PointF(x, y)
            else -> {
                if (points.isNotEmpty()) {
                    points[0].x = x
                    points[0].y = y
                }
                originalPoints = null
            }
        }
    }

    // moves the end point while drawing; lines snap to horizontal or vertical
    open fun movePointWithSnap(
        x: Float, y: Float
    ) {
        // Only closed shapes and lists of at most two points take the per-kind branches; an open
        // shape with 3, 4 or 10 points falls to the polyline snap at the end.
        if (style.closePath || points.size <= 2) {
            if (points.size == 2) {
                val basePoint =
                    points.first()
                val p2 = points.last()
                // The third point shares basePoint's x and the touch y, so the angle measures how
                // far the drag leans from the axes: near 0 the end keeps basePoint's y
                // (horizontal), near 90 it takes basePoint's x (vertical).
                val angle =
                    TouchSmoother.AngleCalculator.angleAt(
                        PointF(basePoint.x, basePoint.y),
                        PointF(x, y),
                        PointF(
                            basePoint.x,
                            y
                        )
                    )
                // Length of the segment as it stood before this move, not of the new drag.
                val len = hypot(
                    (points[0].x - points[1].x).toDouble(),
                    (points[0].y - points[1].y).toDouble()
                )
                // Lines up to 80 dp, converted by Utils.dpiTopixel, snap within 1.5. Longer ones
                // use 1.5 - sqrt(len / 10) / 15 with a floor of 0.3, so long lines snap less
                // eagerly. For len 1000 the tolerance is 1.5 - 10 / 15 ≈ 0.83; for len 4000 it
                // would be -0.17, so it becomes 0.3.
                var angleTol1 = 1.5f
                if (len > Utils.dpiTopixel(ComposeContext.compose, 80f)) {
                    angleTol1 = 1.5f -
                            (sqrt(len / 10).toFloat() / 15f)
                    if (angleTol1 < 0.3) {
                        angleTol1 = 0.3f
                    }
                }
                val finalY =
                    if (Math.abs(angle) < angleTol1) basePoint.y
                    else y
                p2.x =
                    if (Math.abs(90 - angle) < angleTol1) basePoint.x
                    else x
                p2.y = finalY
            } else if (points.size == 4) {
                // The rectangle is spanned by the anchor and the touch, with min and max so any
                // drag direction works. If width and height differ by under 4 dp it becomes a
                // square whose half side is (w + h) / 4. For example 100 and 103 give a half side
                // of 50.75, so both sides are 101.5 around the same center. Corners go top-left,
                // top-right, bottom-right, bottom-left. Without an anchor nothing moves.
                if (anchorPoint != null) {
                    val anchorStart = points.first()
                    val anchorStart2 = points[1]
                    val anchorEnd = points[2]
                    val endPoint = anchorPoint!!
                    val rect = Rect(
                        min(x, endPoint.x), min(y, endPoint.y),
                        max(x, endPoint.x), max(y, endPoint.y)
                    )
                    val centerX = rect.centerX
                    val centerY = rect.centerY
                    val tol = Utils.dpiTopixel(ComposeContext.compose, 4f)
                    if (Math.abs(rect.width - rect.height) < tol) {
                        val cx = (rect.width + rect.height) / 4
                        rect.left = centerX - cx
                        rect.right = centerX + cx
                        rect.top = centerY - cx
                        rect.bottom = centerY + cx
                    }
                    anchorStart.x = rect.left
                    anchorStart.y = rect.top
                    anchorStart2.x = rect.right
                    anchorStart2.y = rect.top
                    anchorEnd.x = rect.right
                    anchorEnd.y = rect.bottom
                    points[3].x = rect.left
                    points[3].y = rect.bottom
                }
            } else if (points.size == 3) {
                // Point 0, the anchor, stays as the apex, and point 1 follows the touch; point 2
                // shares the touch y. Mirrored, with anchor x 100 and touch x 140, point 2 lands
                // at x 60, giving a symmetric triangle.
                points[1].x = x
                points[1].y = y
                points[2].y = y
                if (anchorPoint != null) {
                    if (isMirrored) points[2].x =
                        anchorPoint!!.x - (x - anchorPoint!!.x)
                    else points[2].x = anchorPoint!!.x
                }
            } else if (points.size == 10) {
                // The star's outer radius is half the drag width; the height is ignored. The inner
                // radius is 0.38 of it. The list is cleared and refilled with 10 points, so the
                // next move takes this branch again.
                if (anchorPoint != null) {
                    val endPoint = anchorPoint!!
                    val rect = Rect(
                        min(x, endPoint.x), min(y, endPoint.y),
                        max(x, endPoint.x), max(y, endPoint.y)
                    )
                    val width = rect.width / 2.0
                    val innerWidth = width * 0.38
                    val centerX = rect.centerX
                    val centerY = rect.centerY
                    points.clear()
                    // i runs 0, 72, 144, 216, 288. Each outer point sits at angle i and each inner
                    // point at i + 36, with x = cx - r·sin and y = cy - r·cos. So i = 0 gives (cx,
                    // cy - r), the top tip. For a 100-wide drag r is 50 and the inner radius is
                    // 19.
                    for (i in 0 until 360 step 360 / 5) {
                        var x2 = centerX - width * sin(
                            ((i - 90) + 90f) *
                                    3.141592653589793 / 180.0
                        )
                        var y2 = centerY - width * cos(
                            ((i - 90) + 90f) *
                                    3.141592653589793 / 180.0
                        )
                        addPoint(
                            x2.toFloat(),
                            y2.toFloat()
                        )
                        x2 = centerX - innerWidth * sin(
                            ((i - 54) + 90f) *
                                    3.141592653589793 / 180.0
                        )
                        y2 = centerY - innerWidth * cos(
                            ((i - 54) + 90f) *
                                    3.141592653589793 / 180.0
                        )
                        addPoint(
                            x2.toFloat(),
                            y2.toFloat()
                        )
                    }
                }
            } else {
                // Any other closed count moves only the last point, and the cleared originalPoints
                // makes the next transform capture the new shape.
                if (points.isNotEmpty()) {
                    points.last().x = x
                    points.last().y = y
                }
                originalPoints = null
            }
        } else {
            // For an open polyline the last point snaps relative to the one before it. The
            // tolerance still comes from the length of the first segment, points 0 to 1.
            val lastPoint2 = points[points.size - 2]
            val finalPoint =
                points.last()
            val pointA =
                PointF(lastPoint2.x, lastPoint2.y)
            val pointB = PointF(x, y)
            val pointC = PointF(
                lastPoint2.x,
                y
            )
            val angle =
                TouchSmoother.AngleCalculator.angleAt(
                    pointA,
                    pointB,
                    pointC
                )
            val len = hypot(
                points[0].x - points[1].x,
                points[0].y - points[1].y
            )
            var angleTol1 = 1.5f
            if (len > Utils.dpiTopixel(
                    ComposeContext.compose,
                    80f
                )
            ) {
                angleTol1 = 1.5f -
                        (sqrt(len / 10f) / 15f)
                if (angleTol1 < 0.3) {
                    angleTol1 = 0.3f
                }
            }
            val finalY =
                if (Math.abs(angle) < angleTol1) lastPoint2.y else y
            finalPoint.x = if (Math.abs(90 - angle) < angleTol1
            ) lastPoint2.x
            else x
            finalPoint.y = finalY
        }
    }

    open fun movePoint(
        x: Float, y: Float, index: Int
    ) {
        // An index outside the list is ignored, with no change.
        if (index < 0 || index >= points.size)
            return
        // Clearing the base makes the next transformPoints snapshot the edited points instead of
        // re-mapping the old ones.
        originalPoints = null
        PointF(0f, 0f)
        // For a line, index picks the end that moves and the other end stays fixed. Index 1 moves
        // point 1 about point 0, and index 0 moves point 0 about point 1. The move snaps with the
        // same angle tolerance as movePointWithSnap.
        if (points.size == 2) {
            val moveIdx: Int = if (index == 1) 0 else 1
            val moveIdx2: Int = if (index == 1) 1 else 0
            val pointX: PointF = points[moveIdx]
            val pointY: PointF = points[moveIdx2]
            val p2 = PointF(pointX.x, pointX.y)
            val p3 = PointF(x, y)
            val p33 = PointF(pointX.x, y)
            val angle =
                TouchSmoother.AngleCalculator.angleAt(
                    p2, p3, p33
                )
            val hypotX = hypot(
                Math.abs(pointX.x - pointY.x).toDouble(),
                Math.abs(pointX.y - pointY.y).toDouble()
            )
            var angleTol1 = 1.5f
            if (hypotX > Utils.dpiTopixel(ComposeContext.compose, 80f).toDouble()) {
                angleTol1 = (1.5f
                        - (sqrt(hypotX / 10).toFloat() / 15f))
                if (angleTol1 < 0.3) {
                    angleTol1 = 0.3f
                }
            }
            val finalY =
                if (Math.abs(angle) < angleTol1) pointX.y
                else y
            pointY.x = if (Math.abs(90 - angle) < angleTol1) pointX.x
            else x
            pointY.y = finalY
            if (isSquare || originalPoints == null) return
            originalPoints!![moveIdx2] = pointY.copy()
        } else {
            val itemPoint = points[index]
            itemPoint.x = x
            itemPoint.y = y
            if (isSquare || originalPoints == null) return
            originalPoints!![index] = itemPoint.copy()
        }
    }

    /**
     * The matrix argument is not read. Solid strokes give 0.1, dotted strokes wider than 5 give 3,
     * and other dotted strokes give 2.
     */
    fun getHitRadius(
        matrix: Matrix
    ): Float {
        val lineWidth = style.strokeWidth
        if (!style.dotted) return 0.1f
        val dotRadius = lineWidth
        return when {
            dotRadius > 5f -> 3f
            dotRadius > 11f -> 6f
            else -> 2f
        }
    }

    /** Create the stroke paint. */
    fun createStrokePaint(
        matrix: Matrix
    ): Paint {
        // The paint uses the unmapped stroke width; both draw methods overwrite it with the mapped
        // width afterwards.
        val paint = Paint()
        paint.isAntiAlias = true
        with(paint) {
            isAntiAlias = true
            strokeCap = StrokeCap.Round
            style = PaintingStyle.Stroke
            val lineWidth = this@ShapeContent.style.strokeWidth
            strokeWidth = lineWidth
            color = this@ShapeContent.style.color.color
            strokeCap = StrokeCap.Round
            strokeJoin = StrokeJoin.Round
            style =
                PaintStyle.STROKE
        }
        // Dots come from dashes sized by the mapped stroke width r, on 2r + 1 and off 4r + 1,
        // drawn with round caps. For r 3 that is 7 on and 13 off.
        if (style.dotted) {
            val dotRadius = matrix.mapRadius(
                style.strokeWidth
            )
            val v = dotRadius * 2 + 1f to 4 * dotRadius + 1f
            paint.pathEffect =
                PathEffect.dashPathEffect(
                    floatArrayOf(
                        v.first, v.second,
                        v.first, v.second
                    ), 1f
                )
        }
        return paint
    }

    /** Build shape path. */
    open fun buildPath(
        mapped: Boolean
    ): Path {
        val resultPath = Path()
        // No points gives an empty path rather than a lone moveTo.
        if (points.isEmpty()) return resultPath
        resultPath.moveTo(
            points.first().x,
            points.first().y
        )
        for (i in 1 until points.size) {
            val point = points[i]
            resultPath.lineTo(point.x, point.y)
        }
        // Closing needs at least three points, so a closed 2-point line never draws back over
        // itself.
        if (style.closePath && points.size >= 3) {
            resultPath
                .close()
        }
        // mapped = true returns raw point coordinates for callers that apply their own matrix, as
        // drawOnCanvas does; otherwise the path is mapped through matrix combined with this
        // content's transformation.
        if (mapped) {
            return resultPath
        }
        val helperMatrix = Matrix()
        val mapMatrix = Matrix()
        mapMatrix.timesAssign(matrix)
        helperMatrix.reset()
        val t = transformation
        // combine with this content's transformation
        b_2.d(
            t, helperMatrix.values,
            u_2.a(t, helperMatrix.values, t.offsetX), mapMatrix.values, helperMatrix.values
        )
        resultPath.transformPath(mapMatrix)
        return resultPath
    }

    /** Fetch a copy of the point at `index` in the shape. */
    fun getPointAt(
        index: Int
    ): PointF? =
        points.getOrNull(index)?.copy()

    /**
     * Deep copy, so callers can edit the result without moving the shape.
     */
    fun copyPoints(): ArrayList<PointF> {
        val pointsListCopy = ArrayList<PointF>()
        val srcPointsList = points
        for (srcPointsItem in srcPointsList) pointsListCopy.add(
            PointF(srcPointsItem.x, srcPointsItem.y)
        )
        return pointsListCopy
    }

    /** Build shape path. */
    open fun buildCanvasPath(): com.dalneren.utils.canvas.Path {
        // The same polyline in the utils canvas path type that drawToPdf draws; it is never mapped
        // here.
        val resultPath = com.dalneren.utils.canvas.Path()
        if (points.isEmpty()) return resultPath
        resultPath.moveTo(
            points.first().x,
            points.first().y
        )
        for (i in 1 until points.size) {
            val point = points[i]
            resultPath.lineTo(point.x, point.y)
        }
        if (style.closePath && points.size >= 3) {
            resultPath
                .close()
        }
        return resultPath
    }

    /** Maps the original points through the matrix; the originals are kept for later transformations. */
    open fun transformPoints(
        matrix: Matrix
    ) {
        // The first call snapshots the points into originalPoints; later calls clear points and
        // rebuild them by mapping that snapshot. baseStrokeWidth, -1 until then, is captured once,
        // and the stroke width becomes its mapped radius. With base 4, a scale-2 matrix gives 8,
        // and a later scale-3 matrix gives 12, not 24. Clearing originalPoints in an edit starts a
        // new point base, but baseStrokeWidth keeps its first value.
        val npoints = points
        if (originalPoints == null) {
            originalPoints = ArrayList()
            npoints.forEach { point -> originalPoints!!.add(point.copy()) }
        }
        originalPoints?.let { mlist ->
            npoints.clear()
            val tempMap = floatArrayOf(
                0f, 0f
            )
            if (baseStrokeWidth <= 0f)
                baseStrokeWidth = style.strokeWidth
            val lineWidth = matrix.mapRadius(
                baseStrokeWidth
            )
            style.strokeWidth = lineWidth
            mlist.forEach { point ->
                tempMap[0] = point.x
                tempMap[1] = point.y
                matrix.mapPoints(tempMap)
                npoints.add(
                    PointF(
                        tempMap[0],
                        tempMap[1]
                    )
                )
            }
        }
    }

    /** Draw to page. */
    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        zoom: Float,
        transformation: Transformation,
        config: RenderConfig
    ) {
        // Works on a copy of the list; fewer than two points draws nothing.
        val viewLocksState = ArrayList(points)
        if (viewLocksState.size < 2)
            return
        // ignoreTransformation swaps in a default Transformation, so the view offset and scale
        // below come from it instead of the argument.
        val nullableT = if (config.ignoreTransformation) Transformation() else transformation
        val scaleX = nullableT.scaleX
        val scaleY = nullableT.scaleY
        val helperMatrix = Matrix()
        val mat = Matrix()
        mat.timesAssign(matrix)
        helperMatrix.reset()
        val t = this.transformation
        // combine with this content's transformation
        b_2.d(
            t, helperMatrix.values,
            u_2.a(t, helperMatrix.values, t.offsetX), mat.values, helperMatrix.values
        )
        // The dot hit radius is taken from the matrix before the view translate and scale are
        // appended.
        val hitRadius =
            if (style.dotted) getHitRadius(mat) else 0.1f
        // helperMatrix is reused: reset, translated by the negated view offset, pre-scaled by the
        // view scale, then appended to mat.
        helperMatrix.reset()
        helperMatrix.setTranslate(
            -nullableT.offsetX,
            -nullableT.offsetY
        )
        helperMatrix.preScale(scaleX, scaleY)
        mat.timesAssign(helperMatrix)
        val shapePaint =
            createStrokePaint(mat)
        val shapePath =
            buildCanvasPath().apply {
                transformPath(
                    mat
                )
            }

        // Replaces the raw width from createStrokePaint with the width mapped through the full
        // matrix.
        shapePaint.strokeWidth = mat.mapRadius(
            style.strokeWidth
        )

        // Lines with the square style get butt caps so they end flat at their points; everything
        // else uses round caps.
        if (style.square && points.size == 2) shapePaint.strokeCap =
            StrokeCap.Butt
        else shapePaint.strokeCap =
            StrokeCap.Round
        if (style.darken) shapePaint.blendMode =
            BlendMode.Darken
        val shapeColor = style.color
        val layerColor = style.fillColor
        // The outline paint is copied before the fill changes below, so it keeps the stroke
        // settings. Lines and unfilled shapes take style.alpha on it.
        val shapePaint2 = shapePaint.createPaint()
        if (points.size == 2 || layerColor == 0) shapePaint2.alpha = style.alpha
        // The fill is drawn first, so the outline lies over it. Its color keeps the RGB of
        // fillColor and puts OpacityByte.of(fillAlpha) in the top byte.
        if (Card.isOpaque(style.fillAlpha) && points.size > 2) {
            shapePaint.style = PaintingStyle.Fill
            shapePaint.color = (layerColor and 0x00ffffff or
                    (OpacityByte.of(style.fillAlpha) shl 24)).color
            shapePaint.alpha = style.fillAlpha
            canvas.newPath()
            canvas.addPath(shapePath)
            canvas.setPaint(shapePaint)
            canvas.fill()
        }
        // Lines with an arrow style are drawn only as arrows between their two mapped ends: 1
        // gives a single arrow, any other positive value arrows at both ends. The method then
        // returns without drawing the path.
        if (points.size == 2 && style.arrow > 0) {
            val arrowPaint =
                shapePaint2.createPaint()
            arrowPaint.style = PaintStyle.FILL
            val tempMap = floatArrayOf(
                0f, 0f
            )
            tempMap[0] = viewLocksState.first().x
            tempMap[1] = viewLocksState.first().y
            mat.mapPoints(tempMap)
            val x1 = tempMap[0]
            val y1 = tempMap[1]
            tempMap[0] = viewLocksState.last().x
            tempMap[1] = viewLocksState.last().y
            mat.mapPoints(tempMap)
            val x2 = tempMap[0]
            val y2 = tempMap[1]
            if (style.arrow == 1) {
                canvas.drawArrow(
                    x1, y1, x2, y2, 1f,
                    arrowPaint
                )
                return
            }
            canvas.drawBothArrow(
                x1, y1, x2, y2,
                arrowPaint
            )
            return
        }
        // A stroke color of 0 skips the outline in the PDF.
        if (shapeColor != 0) {
            canvas.drawPath(
                shapePath, shapePaint2,
                hitRadius
            )
        }
    }

    /**
     * True only when getLabel returns "ShapeContent", so an override of getLabel with another
     * value makes this false even for two points.
     */
    open fun isLine(): Boolean {
        return getLabel() == "ShapeContent" && points.size == 2
    }

    /**
     * True when the rect holds the whole bounds or any vertex lies in the path; a segment that
     * only crosses the path without a vertex inside does not count.
     */
    override fun intersects(path: Path, rect: Rect): Boolean {
        if (rect.contains(getBounds())) return true
        for (point in points) {
            if (path.contains(point)) return true
        }
        return false
    }

    /**
     * Tests the segment (x1, y1)-(x2, y2) against each edge i to i + 1. The last vertex pairs with
     * point 0 only for closed shapes; an open shape returns false on reaching it. With three open
     * points, edges 0-1 and 1-2 are tested; an empty list returns false.
     */
    override fun isInside(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float
    ): Boolean {
        val nlen = points.size
        var idx1 = 1
        while (idx1 <= nlen) {
            val idx = idx1 - 1
            val p0 =
                points.getOrNull(idx)
            if (p0 != null) {
                var nextIdx = idx1
                if (idx1 == points.size) {
                    if (!style.closePath) return false
                    nextIdx = 0
                }
                val p1 = points.getOrNull(nextIdx)
                if (p1 != null && SystemUtils.isIntersectLine(
                        x1, y1, x2, y2,
                        p0.x, p0.y,
                        p1.x, p1.y
                    )
                ) {
                    return true
                }
            }
            if (idx1 == nlen) break
            idx1++
        }
        return false
    }

    /** Splits the shape where it crosses the eraser bounds; the remaining parts go to [shapes]. */
    open fun splitAlongPath(
        mind: Mind,
        path: Path,
        rect1: Rect,
        rect2: Rect,
        sloppy: Boolean,
        shapes: ArrayList<Content>
    ): Boolean {
        // A sloppy erase never splits, and no pieces are added.
        if (sloppy) {
            return false
        }
        val pathMeasurer = PathMeasure()
        // expand the eraser bounds by a third of the stroke width
        val strip = style.strokeWidth / 3
        // The boxes are copied before growing by a third of the stroke width, so the caller's
        // rects stay unchanged; the union of both is the erase area.
        val boundsObj00 = Rect(rect1)
        val boundsObj11 = Rect(rect2)
        boundsObj00.outset(strip)
        boundsObj11.outset(strip)
        val outerRect = Rect()
        outerRect.union(boundsObj00)
        outerRect.union(boundsObj11)
        val thisPoints = this.points
        // A shape of at most four points whose first and last points lie within the stroke width
        // of each other is not split. The result says only whether the erase area meets its bounds
        // or holds its start point, and no pieces are added.
        if (thisPoints.size <= 4) {
            val firstP = thisPoints.first()
            val lastP = thisPoints.last()
            if (Utils.pointDistance(
                    firstP.x,
                    firstP.y, lastP.x, lastP.y
                ) < style.strokeWidth
            ) {
                val startX = firstP.x
                val startY = firstP.y
                val currentBounds = getBounds()
                return (
                        currentBounds.contains(outerRect)
                                || Rect.intersects(
                            outerRect,
                            currentBounds
                        )
                                || rect1.contains(
                            startX,
                            startY
                        )
                                || rect2.contains(
                            startX,
                            startY
                        ))
            }
        }
        // This sets closePath to false on this shape's own style, which stays changed after the
        // call.
        if (thisPoints.size == 2) {
            style.closePath = false
        }
        // Pieces are built as OutlineBuilder when this shape is one, so they keep the same kind.
        val isFreehand = this is OutlineBuilder
        val shapeNode =
            if (isFreehand) OutlineBuilder(
                mind
            ) else ShapeContent(mind)
        shapeNode.style.closePath = false
        val firstP = thisPoints.first()
        var insideFlag: Int
        // insideFlag tracks whether the walk is in the erase area. Starting outside seeds
        // shapeNode with the first point; starting inside, a 2-point line shorter than 3 returns
        // true at once.
        if (!outerRect.contains(
                firstP.x,
                firstP.y
            )
        ) {
            shapeNode.addPoint(firstP.x, firstP.y)
            insideFlag = 0
        } else {
            val curDistance =
                Utils.pointDistance(
                    thisPoints.first(), thisPoints[1]
                )
            if (thisPoints.size == 2 && curDistance < 3f) {
                return true
            }
            insideFlag = 1
        }
        // Closed shapes with three or more points walk n segments, including the closing one back
        // to point 0; others walk n - 1. A closed 4-point shape walks 0-1, 1-2, 2-3 and 3-0.
        var isBoundClose = thisPoints.size
        if (thisPoints.size < 3 || !style.closePath) {
            isBoundClose = thisPoints.size - 1
        }
        PointF(0f, 0f)
        var entryPoint: PointF? = null
        var enteredFlag = insideFlag
        var splitObserved = false
        for (currentIdx in 1..isBoundClose) {
            val processedPoint = Path()
            val startIdx = currentIdx - 1
            val endIdx = if (currentIdx == thisPoints.size) 0 else currentIdx
            val startPoint = thisPoints[startIdx]
            val endPoint = thisPoints[endIdx]
            val segmentBounds = Rect()
            segmentBounds.twoPoints(startPoint, endPoint)
            if (outerRect.contains(startPoint.x, startPoint.y)) {
                if (enteredFlag == 0 && shapeNode.points.size >= 1) {
                    enteredFlag = 1
                }
            } else {
                if (insideFlag == 0 && currentIdx != 1) {
                    shapeNode.addPoint(
                        startPoint.x,
                        startPoint.y
                    )
                }
                insideFlag = 0
            }

            // Segments whose bounds lie wholly inside the erase area are not sampled; all others
            // are, including any segment whose bounds contain the area.
            if (segmentBounds.contains(outerRect) || !outerRect.contains(segmentBounds)) {
                processedPoint.moveTo(
                    startPoint.x,
                    startPoint.y
                )
                processedPoint.lineTo(
                    endPoint.x,
                    endPoint.y
                )
                // Samples fall at whole units along the segment: a length of 10.5 gives offsets 0
                // through 9. The x and y come from Card.positionCoordinate with index 0 and 1.
                pathMeasurer.setPath(processedPoint, false)
                val pathLen = pathMeasurer.length
                if (pathLen < 2f && enteredFlag != 0 && thisPoints.size == 2
                ) {
                    return true
                }
                val len = (pathLen - 1).toInt()
                for (idx in 0..len) {
                    val position = pathMeasurer.getPosition(idx.toFloat())
                    val posX = Card.positionCoordinate(0, position)
                    val posY = Card.positionCoordinate(1, position)
                    // The first sample inside the area after being outside becomes entryPoint,
                    // where the cut begins.
                    if (outerRect.contains(posX, posY)) {
                        if (enteredFlag == 0) {
                            entryPoint = PointF(posX, posY)
                            insideFlag = 1
                            enteredFlag = 1
                        } else {
                            insideFlag = 1
                        }
                    } else {
                        // The first sample outside after having been inside ends the cut here, and
                        // every branch below returns true.
                        if (enteredFlag != 0) {
                            // A closed shape becomes one open piece that runs the long way round:
                            // from the exit sample, through the later vertices, wrapping through
                            // 0..startIdx, to the entry point. For a square cut inside edge 1-2
                            // that is exit, p2, p3, p0, p1, entry.
                            if (style.closePath) {
                                val expectPoint =
                                    if (isFreehand)
                                        OutlineBuilder(
                                            mind
                                        )
                                    else ShapeContent(
                                        mind
                                    )
                                expectPoint.addPoint(
                                    posX, posY
                                )
                                expectPoint.style.closePath = false
                                expectPoint.style.dotted = style.dotted
                                for (k in currentIdx until thisPoints.size) {
                                    expectPoint.addPoint(
                                        thisPoints[k].x,
                                        thisPoints[k].y
                                    )
                                }
                                for (k in 0..startIdx) {
                                    expectPoint.addPoint(
                                        thisPoints[k].x,
                                        thisPoints[k].y
                                    )
                                }
                                if (entryPoint != null)
                                    expectPoint.addPoint(
                                        entryPoint.x, entryPoint.y
                                    )
                                // copyStyleFrom replaces the whole style with a copy of this
                                // shape's style, including fields set on the piece just above.
                                expectPoint.copyStyleFrom(this)
                                shapes.add(
                                    expectPoint
                                )
                                return true
                            }
                            // An open shape keeps the part after the cut, from the exit sample to
                            // the last vertex.
                            val node1 =
                                if (isFreehand) OutlineBuilder(
                                    mind
                                ) else ShapeContent(
                                    mind
                                )
                            node1.addPoint(
                                posX, posY
                            )
                            node1.style.closePath = false
                            for (k in currentIdx until thisPoints.size) {
                                node1.addPoint(
                                    thisPoints[k].x,
                                    thisPoints[k].y
                                )
                            }
                            if (style.arrow >= 1 && node1.points.size == 2
                            ) {
                                node1.style.arrow = 1
                            }
                            node1.copyStyleFrom(this)
                            node1.style.dotted = style.dotted
                            shapes.add(node1)
                            // splitObserved is set once a sample lies outside before any entry, so
                            // a head piece, from vertex 0 to the entry point, exists only when the
                            // walk started outside the area.
                            if (splitObserved) {
                                val node3 = if (
                                    isFreehand
                                ) OutlineBuilder(
                                    mind
                                ) else ShapeContent(mind)
                                for (k in 0..startIdx) {
                                    node3.addPoint(
                                        thisPoints[k].x,
                                        thisPoints[k].y
                                    )
                                }
                                if (entryPoint != null)
                                    node3.addPoint(
                                        entryPoint.x, entryPoint.y
                                    )
                                // A 2-point head piece from a double-arrow line gets arrow 1 and
                                // has its ends swapped by two movePoint calls; each call may also
                                // snap its end to horizontal or vertical.
                                if (style
                                        .arrow == 2 &&
                                    node3.points.size == 2
                                ) {
                                    node3.style.arrow = 1
                                    val p0 =
                                        node3.getPointAt(0)!!
                                    val p1 =
                                        node3.getPointAt(1)!!
                                    node3.movePoint(
                                        p1.x, p1.y, 0
                                    )
                                    node3.movePoint(
                                        p0.x, p0.y, 1
                                    )
                                }
                                node3.copyStyleFrom(this)
                                node3.style.dotted = style.dotted
                                node3.style.closePath = false
                                shapes.add(node3)
                            }
                            return true
                        }
                        insideFlag = 0
                        splitObserved = true
                    }
                }
            }
        }
        // Still inside at the end means the tail was erased. The piece keeps vertices 0 to n-2,
        // drops the last, and ends at the entry point; the same endpoint swap applies to
        // double-arrow lines.
        if (entryPoint != null && insideFlag == 1) {
            val node2 =
                if (isFreehand) OutlineBuilder(
                    mind
                ) else ShapeContent(mind)
            for (k in 0..thisPoints.size - 2) {
                node2.addPoint(
                    thisPoints[k].x,
                    thisPoints[k].y
                )
            }
            if (style.arrow == 2 && node2.points.size == 2) {
                node2.style.arrow = 1
                val p0 = node2.getPointAt(0)!!
                val p1 =
                    node2
                        .getPointAt(
                            1
                        )!!
                node2.movePoint(p1.x, p1.y, 0)
                node2.movePoint(p0.x, p0.y, 1)
            }
            node2.addPoint(
                entryPoint.x, entryPoint.y
            )
            node2.copyStyleFrom(this)
            node2.style.closePath = false
            node2.style.dotted = style.dotted
            shapes.add(node2)
            return true
        }
        // No exit from the erase area was found, so the shape stays whole and no pieces are added.
        return false
    }

    /**
     * Copies the style by encoding it to JSON and decoding it, so the two shapes share no style
     * object. If decoding fails, the error is logged and the current style stays.
     */
    fun copyStyleFrom(
        other: ShapeContent
    ) {
        val defaultStyle = ShapeInfo()
        val encoded = Utils.encodeJsonFormat.encodeToString(
            ShapeInfo.serializer(),
            other.style
        )
        val decoded = try {
            Utils.decodeJsonFormat.decodeFromString(
                ShapeInfo.serializer(),
                encoded
            )
        } catch (e: Exception) {
            XLog.error(defaultStyle.toString() + ", " + e.message)
            null
        }
        if (decoded != null) {
            this.style = decoded
        }
    }

    override fun copy(): Content = ShapeContent()

    override fun getLabel(): String = "ShapeContent"

    override fun isShape(): Boolean = true

    /**
     * Reads the flag onSelectedChanged stores.
     */
    override fun isLocked(): Boolean = style.lock

    /**
     * Draws like drawToPdf but on a Compose canvas. It returns 0 for fewer than two points and
     * DRAW_ONCANVAS_SUCCESS otherwise.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: RenderConfig): Int {
        val viewLocksState = ArrayList(points)
        if (viewLocksState.size < 2) {
            return 0
        }
        val nullableT = if (config.ignoreTransformation) Transformation() else transformation
        val scaleX = nullableT.scaleX
        val scaleY = nullableT.scaleY
        val helperMatrix = Matrix()
        val mat = Matrix()
        mat.timesAssign(matrix)
        helperMatrix.reset()
        val t = this.transformation
        // combine with this content's transformation
        b_2.d(
            t, helperMatrix.values,
            u_2.a(t, helperMatrix.values, t.offsetX), mat.values, helperMatrix.values
        )
        helperMatrix.reset()
        helperMatrix.setTranslate(
            -nullableT.offsetX,
            -nullableT.offsetY
        )
        helperMatrix.preScale(scaleX, scaleY)
        mat.timesAssign(helperMatrix)
        val shapePaint =
            createStrokePaint(mat)
        // The path is built from raw points and mapped once through the full matrix, so the
        // content transformation is not applied twice.
        val shapePath =
            buildPath(true).apply {
                transformPath(
                    mat
                )
            }

        shapePaint.strokeWidth = mat.mapRadius(
            style.strokeWidth
        )

        if (style.square && points.size == 2) shapePaint.strokeCap =
            StrokeCap.Butt
        else shapePaint.strokeCap =
            StrokeCap.Round
        if (style.darken) shapePaint.blendMode =
            BlendMode.Darken
        val shapeColor = style.color
        val layerColor = style.fillColor
        val shapePaint2 = shapePaint.createPaint()
        if (points.size == 2 || layerColor == 0) shapePaint2.alpha = style.alpha
        if (Card.isOpaque(style.fillAlpha) && points.size > 2) {
            shapePaint.style = PaintingStyle.Fill
            shapePaint.color =
                (layerColor and 0x00ffffff or
                        (OpacityByte.of(style.fillAlpha) shl 24)).color
            shapePaint.alpha = style.fillAlpha
            canvas.drawPath(
                shapePath, shapePaint
            )
        }
        if (points.size == 2 && style.arrow > 0) {
            val arrowPaint =
                shapePaint2.createPaint()
            arrowPaint.style = PaintStyle.FILL
            val tempMap = floatArrayOf(
                0f, 0f
            )
            tempMap[0] = viewLocksState.first().x
            tempMap[1] = viewLocksState.first().y
            mat.mapPoints(tempMap)
            val x1 = tempMap[0]
            val y1 = tempMap[1]
            tempMap[0] = viewLocksState.last().x
            tempMap[1] = viewLocksState.last().y
            mat.mapPoints(tempMap)
            val x2 = tempMap[0]
            val y2 = tempMap[1]
            if (style.arrow == 1) {
                canvas.drawArrow(
                    x1,
                    y1,
                    x2,
                    y2, 1f,
                    arrowPaint
                )
            } else {
                canvas.drawBothArrow(
                    x1, y1, x2,
                    y2, arrowPaint
                )
            }
        } else {
            // Unlike the PDF path, the outline is drawn even when the stroke color is 0. Open
            // shapes clamp the alpha to 0.1..1, so they never go fully transparent; closed shapes
            // use the style alpha as it is.
            val shapeProperty = style
            if (shapeProperty.closePath)
                shapePaint2.alpha =
                    shapeProperty.alpha
            else shapePaint2.alpha =
                shapeProperty.alpha
                    .coerceIn(
                        0.1f,
                        1f
                    )
            canvas.drawPath(shapePath, shapePaint2)
        }
        // Once a 4-point square shape's bounds are square to within 1 dp, a dashed cross is drawn
        // through their center. Its width w is 3 dp, with dashes on w and off w²: for w 6 px that
        // is 6 on and 36 off.
        if (isSquare && points.size == 4) {
            val boundsObj = getBounds()
            // dashed cross-hair once the rectangle is a square
            if (Math.abs(
                    boundsObj.width -
                            boundsObj.height
                ) < Utils.dpiTopixel(
                    ComposeContext.compose, 1f
                )
            ) {
                with(shapePaint) {
                    this.color = shapeColor.color
                    alpha = 0.67f
                    style = PaintStyle.STROKE
                    strokeWidth = Utils.dpiTopixel(
                        ComposeContext.compose, 3f
                    )
                    pathEffect =
                        PathEffect.dashPathEffect(
                            floatArrayOf(
                                strokeWidth,
                                strokeWidth * strokeWidth,
                                strokeWidth, strokeWidth * strokeWidth
                            ), 1f
                        )
                }
                val squarePath = Path()
                squarePath.moveTo(
                    boundsObj.left,
                    boundsObj.centerY
                )
                squarePath.lineTo(
                    boundsObj.right,
                    boundsObj.centerY
                )
                squarePath.moveTo(
                    boundsObj.centerX,
                    boundsObj.top
                )
                squarePath.lineTo(
                    boundsObj.centerX,
                    boundsObj.bottom
                )
                squarePath.transformPath(
                    mat
                )
                canvas.drawPath(
                    squarePath, shapePaint
                )
            }
        }
        return DRAW_ONCANVAS_SUCCESS
    }

    /**
     * The layout is the content code, every matrix value, the style as a JSON string, the point
     * count, then x and y for each point. readFrom must read in this same order. The return value
     * is the number of bytes written.
     */
    @Throws(IOException::class)
    override fun writeTo(output: ByteOutputStream): Long {
        val version = CONTENT_CODE
        val offset = output.position
        Utils.writeToStream(version, output)
        for (num in matrix.values) {
            Utils.writeToStream(num, output)
        }
        val shapeString =
            Utils.encodeJsonFormat.encodeToString(ShapeInfo.serializer(), style)
        Utils.writeOutputStreamString(output, shapeString)
        val nsize = points.size
        Utils.writeToStream(nsize, output)
        points.forEach { point ->
            Utils.writeToStream(point.x, output)
            Utils.writeToStream(point.y, output)
        }
        return output.position - offset
    }

    override fun readFrom(input: ByteInputStream, dir: String): Boolean {
        val code = input.readInt32()
        val version = CONTENT_CODE
        // A leading code other than CONTENT_CODE is logged and rejected before anything else is
        // read.
        if (code != version) {
            XLog.error(
                "load " +
                        getLabel() +
                        " version error: " + code
            )
            return false
        }
        val mat = matrix.values
        // Writes the stored values straight into the matrix's own value array.
        for (o in mat.indices) mat[o] = input.readFloat()
        val shapeString = Utils.readInputStreamString(input)
        val defaultStyle = ShapeInfo()
        val shapeObject = try {
            Utils.decodeJsonFormat.decodeFromString(
                ShapeInfo.serializer(),
                shapeString
            )
        } catch (e: Exception) {
            XLog.error(defaultStyle.toString() + ", " + e.message)
            null
        }
        // A style that fails to decode leaves the current style and the reading goes on.
        if (shapeObject != null) {
            style = shapeObject
        }
        // The old points are cleared first; a count of 0 leaves the shape empty but still returns
        // true.
        val count = input.readInt32()
        points.clear()
        repeat(count) {
            val x = input.readFloat()
            val y = input.readFloat()
            addPoint(x, y)
        }
        return true
    }

    /**
     * Recomputed on every call; nothing is cached.
     */
    override fun getBounds(): Rect {
        val bounds = computeBounds()
        return bounds
    }

    override fun dispose() {
    }

    // The forms the shape tool and the shape recognizer call
    /** The points, as the shape tool reads them. */
    fun getPoints(): ArrayList<PointF> = points

    /** The eraser's split test under the names the shapes override it by. */
    open fun canPaint(mind: Mind, path: Path, rect1: Rect, rect2: Rect, sloppy: Boolean, shapes: ArrayList<Content>): Boolean =
        splitAlongPath(mind, path, rect1, rect2, sloppy, shapes)

    /**
     * Runs the same split as canPaint.
     */
    open fun mightPaint(mind: Mind, path: Path, rect1: Rect, rect2: Rect, sloppy: Boolean, shapes: ArrayList<Content>): Boolean =
        splitAlongPath(mind, path, rect1, rect2, sloppy, shapes)

    /** The same test under the name the eraser calls it (EraseAction, its pieces list an ArrayList). */
    fun erase(mind: Mind, path: Path, from: Rect, to: Rect, pixelMode: Boolean, pieces: MutableList<Content>) =
        canPaint(mind, path, from, to, pixelMode, pieces as ArrayList<Content>)

    /** Maps the points by a matrix given as its values. */
    open fun transformPoints(matrix: FloatArray) = transformPoints(Matrix(matrix))

    /** Whether the shape is a line, as the shape recognizer reads it. */
    @get:JvmName("lineShape")
    val isLine: Boolean get() = isLine()

    /**
     * writeTo stores CONTENT_CODE first and readFrom rejects any other leading value; drawOnCanvas
     * returns DRAW_ONCANVAS_SUCCESS after drawing.
     */
    companion object {
        const val DRAW_ONCANVAS_SUCCESS = 1

        const val CONTENT_CODE = 43707
    }
}
