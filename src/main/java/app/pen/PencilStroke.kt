/*
 * Stores a pencil stroke as an ordered list of samples, each an x, y and width, and renders it
 * either as a filled outline or as spaced, tinted brush-bitmap stamps. clearCache walks
 * consecutive samples and records a left and right edge point per segment into pointCache, and
 * rebuildPaths then joins those edge points into closed outline subpaths in composePath, and also
 * in transformedPath when selected. onSelectionChanged runs that pair, in that order, whenever
 * cacheValid is false. applyTransformation keeps an accumulated matrix and remaps points, bounds
 * and paths from untransformed snapshots taken on the first transform. canPaint splits the stroke
 * around a rectangle into new PencilStroke pieces, and writeTo/readFrom store the pen info as JSON
 * followed by the raw samples.
 */
package app.pen

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.createBitmap
import com.dalneren.utils.isOne
import com.dalneren.utils.recycle
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.createFrom
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.freeContains
import com.dalneren.utils.canvas.getAlphaAbs
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.postRotate
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.prepareContains
import com.dalneren.utils.canvas.quadTo
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.canvas.rectToPath
import com.dalneren.utils.canvas.setAntiAlias
import com.dalneren.utils.canvas.setMatrix
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.canvas.transform
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.misc.LeastSquareMethod
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.matrix
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import com.dalneren.utils.storage.toFile
import app.mindmap.ui.Mind
import app.mindmap.ui.CardDrawOptions as RenderModeConfig
import app.parcel.StrokeHitTester
import app.element.Content as CanvasItem
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import app.pen.SmoothCurve.CurveMath
import unnamed.StringFormats

class PencilStroke() : BaseTool() {

    companion object {
        /**
         * Keyed by thread id and shared by every PencilStroke instance; entries are only ever
         * added, by PaintPool.forThread, so each thread keeps its one Paint for the life of the
         * process.
         */
        @JvmField
        val paintCache = HashMap<Long, Paint>()

        @JvmStatic
        fun opacityFor(w: Float, diam: Float): Float {
            val t = w / diam
            val alpha = (t + 0.5f).pow(2) * 0.47f + 0.05f
            val maxAlpha = 0.96f
            val minAlpha = 0.10f
            return alpha.coerceIn(minAlpha, maxAlpha)
        }
    }

    /**
     * One shared paint per thread.
     */
    object PaintPool {
        @JvmStatic
        fun forThread(threadId: Long): Paint {
            return PencilStroke.paintCache.getOrPut(threadId) {
                Paint().apply {
                    isAntiAlias = true
                    strokeJoin = StrokeJoin.Round
                    strokeCap = StrokeCap.Round
                }
            }
        }
    }

    @JvmField
    var originalPath: Path? = null
    @JvmField
    var originalComposePath: androidx.compose.ui.graphics.Path? = null
    @JvmField
    var composePath: androidx.compose.ui.graphics.Path? = null
    @JvmField
    var transformedPath: Path? = null
    @JvmField
    var cacheValid = false
    @JvmField
    var pointCache: PointCache? = null
    @JvmField
    var startIndex = 0

    @JvmField
    var pendingDraws: Int = 0
    @JvmField
    var cachedBitmap: ImageBitmap? = null
    @JvmField
    var previousBitmap: ImageBitmap? = null
    @JvmField
    var bitmapStale: Boolean = false
    @JvmField
    var lastTransform: Transformation? = null
    @JvmField
    var outlineBuilder: OutlineBuilder? = null
    @JvmField
    var originalBounds: Rect? = null
    @JvmField
    val points = ArrayList<Sample>()
    @JvmField
    val cachedBounds = Rect()
    @JvmField
    val lock = Mutex()

    init {
        // Brushes are loaded up front because drawStamp and the stamping loops index
        // BrushCache.brushes by sample position.
        BrushCache.loadBrushes()
    }

    /**
     * Stroke: bounding box is the union of the individual sample bounds,
     * cached in [cachedBounds].
     *
     * @return Rect
     */
    override fun getBounds(): Rect {
        // With no samples the result is an empty Rect, and cachedBounds is left untouched.
        if (points.isEmpty()) return Rect()
        val size = points.size
        val p0 = points.first()
        // single point
        if (size <= 1) {
            // A lone sample gets a square centred on it, at least 2x2, so its bounds are never
            // empty, even when its width is zero.
            val radius = max(p0.strokeWidth, 1.0f)
            return Rect.makeXYWH(p0.x - radius, p0.y - radius, radius * 2, radius * 2)
        }
        // multiple points
        val saved = cachedBounds
        if (saved.isEmpty()) {
            val rect = Rect()
            // A sample's pathBounds, set by applyTransformation from its transformed snapshot, is
            // preferred over boundsOrDefault, but only when that rect is narrower than 500.
            if (p0.hasBounds() && p0.getPaint().pathBounds != null && p0.getPaint().pathBounds!!.width < 500)
                rect.set(p0.getPaint().pathBounds!!)
            else
                rect.set(p0.boundsOrDefault())
            val safe = points.safeList()
            for (k in 1 until safe.size) {
                val p = safe[k]
                if (p.hasBounds() && p.getPaint().pathBounds != null && p.getPaint().pathBounds!!.width < 500) rect.union(
                    p.getPaint().pathBounds!!
                )
                else rect.union(p.boundsOrDefault())
            }
            saved.set(rect)
        }
        // Returns a copy so callers can outset or scale the result, as drawOnCanvas and drawToPdf
        // do, without changing the cache.
        return Rect(saved)
    }

    override fun applyTransformation(
        transform: Transformation,
        undoRedo: Boolean,
        eventEndsInDragStart: Boolean
    ) {
        // Runs first so composePath and transformedPath exist before they are snapshotted as the
        // originals below.
        onSelectionChanged(false)
        val mat = Matrix()
        // The accumulated transform so far. The new scale, offset and rotation are applied on top
        // of it, and the result is mapped onto untransformed snapshots.
        mat.setMatrix(inverseMatrix)
        if (!undoRedo) {
            mat.postScale(transform.scaleX, transform.scaleY)
            val translation = Matrix()
            translation.translate(transform.offsetX, transform.offsetY)
            mat *= translation
            // Rotation pivots on the centre of transform.rotateRect when given, otherwise on the
            // centre of the stroke's current bounds.
            val pivot = transform.rotateRect ?: getBounds()
            mat.postRotate(transform.angle, pivot.centerX, pivot.centerY)
        } else {
            // The undo/redo branch composes the inverse operations: a negated offset, reciprocal
            // scales and a negated angle about the same kind of pivot.
            val dx = -transform.offsetX
            val dy = -transform.offsetY
            val translation = Matrix()
            translation.translate(dx, dy)
            mat *= translation
            mat.postScale(1f / transform.scaleX, 1f / transform.scaleY)
            val pivot = transform.rotateRect ?: getBounds()
            mat.postRotate(-transform.angle, pivot.centerX, pivot.centerY)
        }
        // When the event ends in a drag start, this matrix is applied to the geometry but not
        // stored, so the next call starts again from the previous accumulated matrix.
        if (!eventEndsInDragStart)
            inverseMatrix.setFrom(mat)

        // Now, transform all points
        val points = points.safeList()
        if (points != null) {
            val oldPath = transformedPath

            // Calculate new bounds, cache the old
            if (originalBounds == null) originalBounds = getBounds()
            if (originalPath == null && oldPath != null) originalPath = Path.createFrom(oldPath)
            if (originalComposePath == null) {
                val current = composePath
                if (current != null) originalComposePath =
                    androidx.compose.ui.graphics.Path.createFrom(current)
            }
            val res = Rect(originalBounds!!)

            originalPath?.let {
                transformedPath = it.transformPath(mat)
            }

            val newPath = androidx.compose.ui.graphics.Path.create()
            originalComposePath?.transform(mat, newPath)
            composePath = newPath
            if (newPath != null && newPath.getBounds().isEmpty) cacheValid = false

            // The new bounds come from mapping the original bounds, and cachedBounds is
            // overwritten so getBounds returns them without a recompute.
            mat.mapRect(res)
            cachedBounds.set(res)
            // The cached stamp bitmap no longer matches the geometry. It is handed to
            // previousBitmap, and the next draw waits for pendingDraws before recycling it.
            cachedBitmap?.let {
                previousBitmap = it
                bitmapStale = true
                cachedBitmap = null
            }

            // Update all points from their untransformed snapshot
            for (p in points) {
                // Each sample's snapshot is made the first time it is transformed. Position, width
                // (via mapRadius) and pathBounds are then always recomputed from that snapshot
                // with the accumulated matrix, never from the current values.
                if (p.samplePaint?.snapshot == null) {
                    p.getPaint().snapshot = MindPoint(p)
                }
                val pts = floatArrayOf(p.getPaint().snapshot!!.x, p.getPaint().snapshot!!.y)
                mat.mapPoints(pts)
                p.x = pts[0]
                p.y = pts[1]
                val samplePaint = p.getPaint()
                p.strokeWidth = mat.mapRadius(samplePaint.snapshot!!.radius)

                // Update bounds
                res.set(samplePaint.snapshot!!.bounds)
                mat.mapRect(res)
                if (p.getPaint().pathBounds == null) {
                    p.getPaint().pathBounds = Rect()
                }
                p.getPaint().pathBounds = Rect(res)
            }
            if (!Utils.isFloatEqual(1.0f, 1.0f)) {
                clearCache()
                rebuildPaths(false)
                cacheValid = true
            }
        }
    }

    override fun copy(): CanvasItem {
        // Returns a new PencilStroke with no samples and default pen info.
        val newStroke = PencilStroke()
        return newStroke
    }

    override fun onStart() {
        // Builds the edge points and then the unselected outline, in the order rebuildPaths
        // requires.
        clearCache()
        rebuildPaths(false)
        cacheValid = true
    }

    override fun onSelectionChanged(isSelected: Boolean) {
        val lock = this.lock
        // The check is done twice: first without the lock, as a fast path, and again under it, so
        // a thread that waited on the lock does not repeat a rebuild another thread just finished.
        // The early return inside try still reaches the unlock in finally.
        if (cacheValid) return
        try {
            lock.lock()
            if (cacheValid) return
            clearCache()
            rebuildPaths(isSelected)
            cacheValid = true
        } finally {
            lock.unlock()
        }
    }

    /**
     * Builds the outline paths from the edge points collected by [clearCache].
     */
    fun rebuildPaths(isSelected: Boolean = true) {
        val pLoc = info
        val allPoints = points
        val bounds = Rect()

        // Only selected rebuilds create transformedPath. When unselected, an existing
        // transformedPath is reset and rewound but never refilled, because the path-drawing branch
        // below requires isSelected.
        if (isSelected && transformedPath == null) {
            transformedPath = Path()
        }
        transformedPath?.reset()
        var path = transformedPath ?: Path()
        if (composePath == null) {
            composePath = androidx.compose.ui.graphics.Path.create()
        }
        startIndex = 0
        pointCache?.let { it.valid = false }

        transformedPath?.rewind() ?: run {
            path = Path()
            if (isSelected)
                transformedPath = path
        }
        composePath?.rewind()
        // With one sample or none there is no outline, and the paths are left empty. The
        // single-sample cases in drawOnCanvas and drawToPdf draw a circle or a stamp instead.
        if (allPoints.size <= 1)
            return

        var cache = pointCache
        val strokeWidth = pLoc.strokeWidth

        if (cache == null) {
            cache = PointCache()
            pointCache = cache
        }

        val frontCache = cache.frontPoints
        val backCache = cache.backPoints

        val allPts = allPoints.safeList()
        val cacheSize = frontCache.toList().size
        val pointsSize = allPts.size
        // The samples are already known to number two or more, so the method continues only when
        // clearCache has filled frontPoints. That matters because frontCache.first() below throws
        // on an empty list.
        if (!(cacheSize > 0 && pointsSize > 0 || pointsSize < 1))
            return

        if (startIndex == 0) {
            path = Path()
            if (isSelected)
                transformedPath = path
            composePath = androidx.compose.ui.graphics.Path.create()
            cache.frontCurve = null
            cache.rearCurve = null
        }

        val width = pLoc.strokeWidth
        if (cache.frontCurve == null)
            cache.frontCurve = SketchStroke(strokeWidth, false)
        if (cache.rearCurve == null)
            cache.rearCurve = SketchStroke(strokeWidth, false)

        // Separate smoothing helpers follow the front and back edges. After addPoint, currX/currY
        // hold the newly added end point; the previous values are read before each call so every
        // step can join the old end to the new one.
        val frontHelper = BaseStroke(width)
        val rearHelper = BaseStroke(width)

        if (startIndex == 0) {
            val firstFront = frontCache.firstOrNull()
            if (firstFront != null) {
                val firstRear = backCache.firstOrNull()
                if (firstRear != null) {
                    frontHelper.addPoint(firstFront.x, firstFront.y, MotionEvent.ACTION_DOWN)
                    rearHelper.addPoint(firstRear.x, firstRear.y, MotionEvent.ACTION_DOWN)
                }
            }
        }

        val firstX = frontCache.first().x
        val firstY = frontCache.first().y

        if (cacheSize > startIndex + 1) {
            val limit = cacheSize - 1
            val firstPoint = allPts.firstOrNull() ?: return
            if (allPts.lastOrNull() == null) return
            var i = startIndex + 1
            var isFirstDrawn = true
            var wasPrevClipped = false

            // Each index i adds one closed subpath joining edge pair i-1 to edge pair i, so the
            // outline is a chain of short bands, not a single contour.
            while (i < cacheSize) {
                val isLast = (i == limit)
                // The start cap is only drawn at i == 1 while no segment has been drawn yet. For
                // long strokes, the skip logic below moves the start cap to the first segment that
                // leaves the start area.
                var isStart = (isFirstDrawn && i == 1)

                val origFront = frontCache.getOrNull(i)
                val origRear = if (origFront != null) backCache.getOrNull(i) else null
                if (origFront != null && origRear != null) {
                    val prevFrontX = frontHelper.currX
                    val prevFrontY = frontHelper.currY
                    val prevRearX = rearHelper.currX
                    val prevRearY = rearHelper.currY

                    frontHelper.addPoint(origFront.x, origFront.y, MotionEvent.ACTION_MOVE)
                    rearHelper.addPoint(origRear.x, origRear.y, MotionEvent.ACTION_MOVE)

                    // fromX/Y hold the control point after addPoint()
                    val ctrlFrontX = frontHelper.fromX
                    val ctrlFrontY = frontHelper.fromY
                    val ctrlRearX = rearHelper.fromX
                    val ctrlRearY = rearHelper.fromY

                    val currFrontX = frontHelper.currX
                    val currFrontY = frontHelper.currY
                    val currRearX = rearHelper.currX
                    val currRearY = rearHelper.currY

                    var shouldDraw = true
                    // Long strokes skip leading segments that stay close to the start point
                    val p = if (isFirstDrawn && cacheSize > 12 && !wasPrevClipped) allPts.getOrNull(i) else null
                    if (p != null) {
                        if (Utils.pointDistance(prevFrontX, prevFrontY, firstX, firstY) < p.strokeWidth * 0.4) {
                            shouldDraw = false
                        } else {
                            isFirstDrawn = false
                            isStart = true
                        }
                    }

                    if (shouldDraw && isSelected) {
                        if (isLast) {
                            // End cap: a line across the previous edge pair, then a curve back to
                            // the previous rear point, with its control derived from the midpoint
                            // of the current edge pair.
                            path.moveTo(prevRearX, prevRearY)
                            path.lineTo(prevFrontX, prevFrontY)
                            val midX = (currFrontX + currRearX) / 2
                            val midY = (currFrontY + currRearY) / 2
                            path.quadTo(
                                CurveMath.controlPoint(midX, midX, 2f, midX),
                                CurveMath.controlPoint(midY, midY, 2f, midY),
                                prevRearX, prevRearY
                            )
                        } else if (isStart) {
                            // Start cap: a curve from the current rear point to the current front
                            // point, with its control derived from the first sample and the
                            // current midpoint, closed by a line back to the rear point.
                            path.moveTo(currRearX, currRearY)
                            val midX = (currFrontX + currRearX) / 2
                            val midY = (currFrontY + currRearY) / 2
                            path.quadTo(
                                CurveMath.controlPoint(firstPoint.x, midX, 2f, midX),
                                CurveMath.controlPoint(firstPoint.y, midY, 2f, midY),
                                currFrontX, currFrontY
                            )
                            path.lineTo(currRearX, currRearY)
                            wasPrevClipped = true
                        } else {
                            // Middle band: a line across the current edge pair, a curve along the
                            // rear edge to the previous rear point, a line across the previous
                            // pair, and a curve along the front edge back to the start.
                            path.moveTo(currFrontX, currFrontY)
                            path.lineTo(currRearX, currRearY)
                            path.quadTo(ctrlRearX, ctrlRearY, prevRearX, prevRearY)
                            path.lineTo(prevFrontX, prevFrontY)
                            path.quadTo(ctrlFrontX, ctrlFrontY, currFrontX, currFrontY)
                        }
                    }

                    // Draw for composePath only if kept
                    if (shouldDraw) {
                        composePath?.let { cpath ->
                            if (isLast) {
                                cpath.moveTo(prevRearX, prevRearY)
                                cpath.lineTo(prevFrontX, prevFrontY)
                                val midX = (currFrontX + currRearX) / 2
                                val midY = (currFrontY + currRearY) / 2
                                cpath.quadTo(
                                    CurveMath.controlPoint(midX, midX, 2f, midX),
                                    CurveMath.controlPoint(midY, midY, 2f, midY),
                                    prevRearX, prevRearY
                                )
                            } else if (isStart) {
                                cpath.moveTo(currRearX, currRearY)
                                val midX = (currFrontX + currRearX) / 2
                                val midY = (currFrontY + currRearY) / 2
                                cpath.quadTo(
                                    CurveMath.controlPoint(firstPoint.x, midX, 2f, midX),
                                    CurveMath.controlPoint(firstPoint.y, midY, 2f, midY),
                                    currFrontX, currFrontY
                                )
                                cpath.lineTo(currRearX, currRearY)
                            } else {
                                cpath.moveTo(currFrontX, currFrontY)
                                cpath.lineTo(currRearX, currRearY)
                                cpath.quadTo(ctrlRearX, ctrlRearY, prevRearX, prevRearY)
                                cpath.lineTo(prevFrontX, prevFrontY)
                                cpath.quadTo(ctrlFrontX, ctrlFrontY, currFrontX, currFrontY)
                            }
                        }
                    }
                }
                i++
            }
        }

        startIndex = cacheSize - 1
        if (startIndex > 13 && cache.valid) {
            cache.valid = false
            startIndex = 0
        }
        if (isSelected)
            path.close()
        composePath?.close()
        // bounds was never filled, so this empties cachedBounds and forces the next getBounds to
        // recompute the sample union.
        cachedBounds.set(bounds)
    }

    /**
     * Collects the left and right edge points of every segment into [pointCache].
     */
    fun clearCache() {
        // Both edge lists end up empty before the walk, whether the cache was just created or
        // already existed.
        val cache = pointCache
        if (cache == null) {
            pointCache = PointCache()
        }
        if (cache != null) {
            cache.frontPoints.clear()
            cache.backPoints.clear()
        }
        cacheValid = true
        val size = points.size
        if (size <= 0) return
        val first = points.first()
        val strokeWidth = info.strokeWidth
        // An oversized first sample is shrunk to half the pen width
        if (size > 3) {
            if (first.strokeWidth > strokeWidth * 1.5) {
                first.strokeWidth = strokeWidth / 2
            } else {
                val second = points[1]
                if (first.strokeWidth > second.strokeWidth * 1.5f) {
                    first.strokeWidth = strokeWidth / 2
                }
            }
        }
        val transformation = Transformation()
        if (outlineBuilder == null) {
            outlineBuilder = OutlineBuilder().also { it.state = OutlineState() }
        }
        // Each index handles the segment to the next sample, so the last index produces nothing.
        for (index in 0 until size) {
            val next = index + 1
            val rect = Rect()
            val count = points.size
            if (index < count && next < count) {
                val scaleX = transformation.scaleX
                if (!transformation.mathEquals(lastTransform)) {
                    val matrix = Matrix()
                    val scaleY = transformation.scaleY
                    val offsetX = transformation.offsetX
                    val offsetY = transformation.offsetY
                    val translated = Rect()
                    val bounds = getBounds()
                    translated.left = bounds.left * scaleX - bounds.left - offsetX
                    translated.top = bounds.top * scaleY - bounds.top - offsetY
                    matrix.setTranslate(translated.left, translated.top)
                    matrix.preScale(scaleX, scaleY, bounds.left, bounds.top)
                }
                val last = lastTransform
                if (last == null) {
                    lastTransform = Transformation(transformation)
                } else {
                    last.set(transformation)
                }
                val segmentRect = Rect()
                val current = points.getOrNull(index)
                if (current != null) {
                    val following = points.getOrNull(next)
                    if (following != null) {
                        val builder = outlineBuilder
                        if (builder != null) {
                            val state = builder.state
                            if (state != null) {
                                val x0 = current.x
                                val y0 = current.y
                                val x1 = following.x
                                val y1 = following.y
                                if (!x1.isNaN() && !y1.isNaN()) {
                                    // Distances are measured from the last sample that produced
                                    // edge points, which is the first sample when none has yet.
                                    val lastSample = state.lastSample ?: points.first()
                                    val distance = OutlineBuilder.distance(lastSample, following)
                                    val cmp = if (distance < 0.5f) -1 else if (distance == 0.5f) 0 else 1
                                    // A segment whose end sample lies less than 0.5 from the last
                                    // accepted sample is skipped entirely and adds no edge points,
                                    // except for the first segment. The edge lists can therefore
                                    // be shorter than the sample list.
                                    if (cmp >= 0 || index == 0) {
                                        state.lastSample = following
                                        // Edges are placed at half of 1.2 times each sample's
                                        // width on either side of the centre line.
                                        val startWidth = current.strokeWidth * 1.2f
                                        val endWidth = following.strokeWidth * 1.2f
                                        val startLeftX: Float
                                        val startLeftY: Float
                                        val startRightX: Float
                                        val startRightY: Float
                                        // After the first segment, a segment starts at the
                                        // previous segment's end edge stored in state, so
                                        // neighbouring bands share an edge and leave no gap.
                                        if (index > 0) {
                                            startRightX = state.rightX
                                            startLeftX = state.leftX
                                            startRightY = state.rightY
                                            startLeftY = state.leftY
                                        } else {
                                            // The perpendicular offset is (sin, -cos) times the
                                            // half width. For a segment from (0,0) to (10,0) with
                                            // both widths 10, each half width is 6 and the angle
                                            // is 0, so the corners are right (0,-6), left (0,6),
                                            // left (10,6) and right (10,-6). The fifth corner
                                            // repeats the first.
                                            val angle = atan2(y1 - y0, x1 - x0)
                                            val halfStart = startWidth / 2
                                            val sx = halfStart * sin(angle)
                                            val sy = halfStart * cos(angle)
                                            val halfEnd = endWidth / 2
                                            val ex = sin(angle) * halfEnd
                                            val ey = cos(angle) * halfEnd
                                            val corners = ArrayList<PointF>()
                                            corners.add(PointF(x0 + sx, y0 - sy))
                                            corners.add(PointF(x0 - sx, y0 + sy))
                                            corners.add(PointF(x1 - ex, y1 + ey))
                                            corners.add(PointF(x1 + ex, y1 - ey))
                                            corners.add(PointF(x0 + sx, y0 - sy))
                                            startLeftX = corners[1].x
                                            state.leftX = startLeftX
                                            startLeftY = corners[1].y
                                            state.leftY = startLeftY
                                            startRightX = corners[0].x
                                            state.rightX = startRightX
                                            startRightY = corners[0].y
                                            state.rightY = startRightY
                                        }
                                        var endLeftX: Float
                                        var endLeftY: Float
                                        var endRightX: Float
                                        var endRightY: Float
                                        // A negative cmp can only reach here for the first
                                        // segment. There the end edge collapses onto its start
                                        // edge.
                                        if (cmp < 0) {
                                            endLeftX = state.leftX
                                            endLeftY = state.leftY
                                            endRightX = state.rightX
                                            endRightY = state.rightY
                                        } else {
                                            val angle = atan2(y1 - y0, x1 - x0)
                                            val halfStart = startWidth / 2
                                            val sx = sin(angle) * halfStart
                                            val sy = cos(angle) * halfStart
                                            val halfEnd = endWidth / 2
                                            val ex = sin(angle) * halfEnd
                                            val ey = halfEnd * cos(angle)
                                            val corners = ArrayList<PointF>()
                                            corners.add(PointF(x0 + sx, y0 - sy))
                                            corners.add(PointF(x0 - sx, y0 + sy))
                                            corners.add(PointF(x1 - ex, y1 + ey))
                                            corners.add(PointF(x1 + ex, y1 - ey))
                                            corners.add(PointF(x0 + sx, y0 - sy))
                                            endLeftX = corners[2].x
                                            endLeftY = corners[2].y
                                            endRightX = corners[3].x
                                            endRightY = corners[3].y
                                            // Any non-finite end corner coordinate falls back to
                                            // the centre of the following sample.
                                            if (endLeftX.isNaN() || endLeftX.isInfinite()) {
                                                endLeftX = following.x
                                            }
                                            if (endLeftY.isNaN() || endLeftY.isInfinite()) {
                                                endLeftY = following.y
                                            }
                                            if (endRightX.isNaN() || endRightX.isInfinite()) {
                                                endRightX = following.x
                                            }
                                            if (endRightY.isNaN() || endRightY.isInfinite()) {
                                                endRightY = following.y
                                            }
                                        }
                                        // The end edge is stored so the next accepted segment
                                        // starts from it.
                                        state.leftX = endLeftX
                                        state.leftY = endLeftY
                                        state.rightX = endRightX
                                        state.rightY = endRightY
                                        val segmentBounds = current.boundsOrDefault()
                                        segmentBounds.outset(startWidth / 2)
                                        if (pointCache == null) {
                                            pointCache = PointCache()
                                        }
                                        val pc = pointCache
                                        if (pc != null) {
                                            val back = pc.backPoints
                                            val front = pc.frontPoints
                                            // The first accepted segment adds both its start and
                                            // end edges, and later ones add only their end edge,
                                            // so n accepted segments leave n + 1 points in each
                                            // list.
                                            if (index == 0) {
                                                front.add(PointF(startLeftX, startLeftY))
                                                back.add(PointF(startRightX, startRightY))
                                                front.add(PointF(endLeftX, endLeftY))
                                                back.add(PointF(endRightX, endRightY))
                                            } else {
                                                front.add(PointF(endLeftX, endLeftY))
                                                back.add(PointF(endRightX, endRightY))
                                            }
                                        }
                                        segmentBounds.outset(if (strokeWidth < 3.0f) 2.0f else strokeWidth)
                                        segmentRect.set(segmentBounds)
                                    }
                                }
                            }
                        }
                    }
                }
                rect.set(segmentRect)
            }
        }
        // Dropping the builder means the next clearCache starts with no last accepted sample and
        // no running edge.
        outlineBuilder?.state = null
        outlineBuilder = null
        cachedBounds.setEmpty()
    }

    fun createPaint(): Paint {
        // Returns the calling thread's shared Paint with color and alpha taken from the pen info
        // and a stroke width of 1.
        val paint = PaintPool.forThread(com.dalneren.utils.Thread.currentId())
        paint.color = getColor(info.color)
        paint.alpha = getAlphaAbs(info.alpha)
        paint.strokeWidth = 1.0f
        return paint
    }

    /**
     * Render the stamps list onto the canvas.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transform: Transformation, config: RenderModeConfig): Int {
        val paint = createPaint()

        val points = points
        val stampsSize = points.size
        val baseInk = info
        // In template mode the stroke is drawn as the filled outline; otherwise it is stamped with
        // brush bitmaps.
        val showSelection = config.isTemplate

        var success = 1

        if (showSelection) {
            val p: Paint = createPaint()
            val count = points.size
            // Rebuilds the selected outline if the cache is invalid; a valid cache keeps whatever
            // paths already exist.
            onSelectionChanged(true)
            p.setAntiAlias(true)
            Transformation(transform)
            if (count == 1) {
                val barePaint = createPaint()
                barePaint.style = PaintingStyle.Fill
                val origin = points.first()
                p.style = PaintingStyle.Fill
                val diam = origin.strokeWidth
                // A single sample becomes a filled circle whose radius is its width, and nothing
                // is drawn below 0.2.
                if (!(diam < 0.2f))
                    canvas.drawCircle(origin.x, origin.y, diam, p)
            } else {
                p.alpha = getAlphaAbs(baseInk.alpha)
                p.style = PaintingStyle.Fill
                p.strokeWidth = 0f
                p.filterQuality = FilterQuality.Low
                // drawUsingComposePath fills the live path; otherwise a copy of it is filled, and
                // a null copy yields a return value of 0.
                if (config.drawUsingComposePath && composePath != null) {
                    val path = composePath
                    p.color = getColor(baseInk.color)
                    canvas.drawPath(path!!, p)
                } else {
                    composePath?.let { current ->
                        val path: androidx.compose.ui.graphics.Path? =
                            if (current != null) androidx.compose.ui.graphics.Path.createFrom(current) else null
                        p.color = getColor(baseInk.color)
                        if (path == null) {
                            success = 0
                        } else {
                            canvas.drawPath(path, p)
                        }
                    }
                }
            }
            // composePath is released after each template draw, so it only exists again after the
            // next rebuild.
            composePath?.reset()
            composePath = null
            return success
        }
        onSelectionChanged(false)
        if (points.size == 0)
            return 0
        // A single sample is one stamp whose size is its width times scaleX. Below 0.2 nothing is
        // drawn, and control falls through to return 1.
        if (stampsSize == 1) {
            // single dot
            val scaledTransform = Transformation(transform)
            val bareInk = createPaint()
            bareInk.style = PaintingStyle.Fill
            val origin = points.first()
            paint.style = PaintingStyle.Fill
            val diam = origin.strokeWidth * scaledTransform.scaleX
            if (!(diam < 0.2f)) {
                drawStamp(canvas, 0, origin.x, origin.y, diam, paint, diam)
                return 1
            }
        } else {
            // Bulk mode for >1 dot
            var lastX = points.first().x
            var lastY = points.first().y
            val p = paint
            p.isAntiAlias = false
            p.filterQuality = FilterQuality.None
            val color = baseInk.color
            BrushCache.loadBrushes()
            val stamps: Array<ImageBitmap>
            // Tinted brush sets are cached per color. The first use of a color draws every brush
            // through a tint color filter into a new bitmap and stores the array.
            if (TintedBitmapCache.cache.containsKey(color)) {
                stamps = TintedBitmapCache.cache[color]!!
            } else {
                val tinted = BrushCache.brushes.map { brushBitm ->
                    val b = createBitmap(brushBitm.width, brushBitm.height).also {
                        val tintCanvas = createCanvas(it)
                        val rect = it.rect()
                        val tintPaint = Paint().also { tp ->
                            tp.colorFilter = ColorFilter.tint(getColor(color))
                        }
                        tintCanvas.drawBitmapNative(brushBitm, rect, rect, tintPaint)
                        tintCanvas.destory()
                    }
                    b.prepareToDraw()
                    b
                }
                TintedBitmapCache.cache[color] = tinted.toTypedArray()
                stamps = tinted.toTypedArray()
            }
            val scaled = baseInk

            val scaleX: Float = transform.scaleX
            // The bitmap area is the stroke bounds scaled by scaleX and outset on every side by
            // the pen width times scaleX.
            val bounds: Rect = getBounds().scale(scaleX)
            val padding = scaled.strokeWidth * (1) * scaleX
            bounds.outset(padding)

            val threshold = 500f * 500f
            // The cached bitmap is used only when the padded area is at most 250000. For example,
            // 400 x 600 = 240000 is cached, while 600 x 600 = 360000 is stamped straight onto the
            // canvas below.
            if (!(bounds.height * bounds.width > threshold)) {
                // Small strokes are rendered once into a cached bitmap
                if (bitmapStale) {
                    val start = Utils.currentTime()
                    // Waits for other draws of the old bitmap to finish, polling every 10 ms and
                    // giving up after 1000 ms, before recycling it.
                    while (pendingDraws > 0) {
                        Utils.sleep(10L)
                        if (Utils.currentTime() - start > 1000L) {
                            break
                        }
                    }
                    previousBitmap?.recycle()
                    previousBitmap = null
                }
                val cached = cachedBitmap
                // The cached bitmap is retired when its width differs from the current bounds
                // width by more than 30 percent. For example, with a cached width of 100, a bounds
                // width of 140 gives 40/140 ≈ 0.29 and keeps it, while 150 gives 50/150 ≈ 0.33 and
                // rebuilds it.
                if (cached != null && abs(cached.width - bounds.width) / bounds.width > 0.3) {
                    previousBitmap = cached
                    bitmapStale = true
                    cachedBitmap = null
                }
                val bitmap = cachedBitmap ?: bounds.createBitmap()
                pendingDraws++
                if (cachedBitmap == null) {
                    val bitmapCanvas = createCanvas(bitmap)
                    val first = points.first()
                    var lastStampX = first.x
                    var lastStampY = first.y
                    val brushCount = BrushCache.brushes.size
                    val count = points.size
                    // Stamping starts at index 1; the first sample only seeds the spacing
                    // reference.
                    var i = 1
                    while (i < count) {
                        val sample = points[i]
                        val radius = sample.strokeWidth
                        // Each stamp is a square of side 4 times the radius times scaleX, centred
                        // on the scaled sample and shifted into bitmap coordinates by the bounds
                        // origin less half the padding.
                        val stampSize = 4 * radius * scaleX
                        val stampPad = radius * 2 * scaleX
                        val x = sample.x * scaleX
                        val y = sample.y * scaleX
                        val scaledRadius = radius * scaleX
                        val dx = x - lastStampX
                        val dy = y - lastStampY
                        val dist = dy * dy + dx * dx
                        // A sample is stamped only when its squared distance from the last stamped
                        // point reaches (1.7 r)^2, where r is the scaled radius, or (1.445 r)^2
                        // when r is below 2. With r = 4 the limit is 6.8, so a sample 5 away (25 <
                        // 46.24) is skipped and one 7 away (49) is stamped.
                        val minDist = scaledRadius * 1.7
                        val skip = if (scaledRadius < 2.0f) {
                            val smallDist = minDist * 0.85
                            dist < smallDist * smallDist
                        } else {
                            dist < minDist * minDist
                        }
                        if (!skip) {
                            val dst = Rect.makeFromCenter(x, y, stampSize, stampSize)
                            val half = padding / 2
                            dst.offsetBy(-bounds.left + half, -bounds.top + half)
                            // Brush textures cycle by sample index modulo the brush count.
                            val stamp = TintedBitmapCache.getTintedBitmap(i % brushCount, baseInk.color)
                            if (stamp != null) {
                                val src = stamp.rect()
                                val stampPaint = Paint()
                                // stampPad / scaleX is twice the radius, so a radius of 2 with a
                                // pen width of 4 gives a ratio of 1 and an alpha of 0.96.
                                stampPaint.alpha = opacityFor(stampPad / scaleX, baseInk.strokeWidth)
                                stampPaint.isAntiAlias = false
                                stampPaint.filterQuality = FilterQuality.None
                                bitmapCanvas.drawBitmapNative(stamp, src, dst, stampPaint, true)
                            }
                            lastStampX = x
                            lastStampY = y
                        }
                        i++
                    }
                    bitmapCanvas.destory()
                    cachedBitmap = bitmap
                }
                val dst = bitmap.rect().clone()
                val mapped = Rect(dst)
                dst.set(
                    transform.scaleX * dst.left - transform.offsetX,
                    transform.scaleY * dst.top - transform.offsetY,
                    transform.scaleX * dst.right - transform.offsetX,
                    transform.scaleY * dst.bottom - transform.offsetY
                )
                if (!transform.scaleX.isOne || !transform.scaleY.isOne) {
                    transform.matrix.mapRect(mapped)
                }
                val displayRect = dst.clone()
                val display = Matrix()
                display.setFrom(getMatrix())
                display.mapRect(displayRect)
                val strokeBounds = getBounds()
                val origin = strokeBounds.clone()
                origin.set(
                    (transform.offsetX + origin.left) / transform.scaleX,
                    (transform.offsetY + origin.top) / transform.scaleY,
                    (transform.offsetX + origin.right) / transform.scaleX,
                    (transform.offsetY + origin.bottom) / transform.scaleY
                )
                // The bitmap is drawn into the stroke bounds outset by the pen width, in stroke
                // coordinates; outset changes only the copy returned by getBounds.
                canvas.drawBitmapNative(bitmap, bitmap.rect(), strokeBounds.outset(padding / scaleX), Paint(), true)
                pendingDraws--
                return 1
            }

            // Large strokes are stamped straight onto the canvas at unscaled sample coordinates,
            // with side 2 times the radius and the same spacing rule. The first sample is compared
            // with itself, so with a positive radius it is skipped.
            for ((idx, dp) in points.withIndex()) {
                val dpX = dp.x
                val dpY = dp.y
                val radius = dp.strokeWidth
                val size = 2 * radius

                val dx = dpX - lastX
                val dy = dpY - lastY
                val dist = dy * dy + dx * dx
                val maxDist = radius * 1.7

                val skip = if (radius < 2.0f) {
                    val minDist = maxDist * 0.85
                    dist < minDist * minDist
                } else {
                    dist < maxDist * maxDist
                }

                if (!skip) {
                    lastX = dpX
                    lastY = dpY

                    val dst = Rect.makeFromCenter(dpX, dpY, size)

                    val brushIndex = (idx % stamps.size)
                    val stamp = stamps.getOrNull(brushIndex)
                    if (stamp != null) {
                        val src = stamp.rect()
                        // The alpha uses the stamp side 2r against the pen width, so r equal to
                        // half the pen width gives 0.52.
                        p.alpha = opacityFor(size, scaled.strokeWidth)
                        canvas.drawBitmapNative(stamp, src, dst, p, true)
                    }
                }
            }
        }
        return success
    }

    fun drawStamp(
        canvas: Canvas,
        dpFrom: Int,
        x: Float,
        y: Float,
        diam: Float,
        paint: Paint,
        size: Float
    ) {
        // A no-op when no brushes are loaded. Otherwise one tinted brush, chosen by dpFrom modulo
        // the brush count, is drawn as a square of side diam centred on (x, y), with its alpha
        // computed from size against the pen width.
        val dst = Rect.makeFromCenter(x, y, diam)
        val brushSize = BrushCache.brushes.size
        if (brushSize > 0) {
            val idx = dpFrom % brushSize
            val stamp = TintedBitmapCache.getTintedBitmap(idx, info.color)
            if (stamp != null) {
                val src = stamp.rect()
                paint.alpha = opacityFor(size, info.strokeWidth)
                paint.filterQuality = FilterQuality.None
                canvas.drawBitmapNative(stamp, src, dst, paint, true)
            }
        }
    }

    override fun getLabel(): String = "Pencil"

    override fun getPriority(): Int {
        // Ranks strokes by their sample count.
        return points.size
    }

    override fun getPoints(): List<PointF> {
        val points = points.safeList()
        return points.map { p -> PointF(p.x, p.y) }
    }

    /**
     * The two corners are normalized into rect, but that rect is only consulted for a
     * single-sample stroke. Longer strokes are tested against the segment from (x1, y1) to (x2,
     * y2).
     */
    override fun isInside(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        if (points.size >= 1) {
            val rect = Rect()
            if (x1 < x2) {
                rect.left = x1
                rect.right = x2
            } else {
                rect.left = x2
                rect.right = x1
            }
            if (y1 < y2) {
                rect.top = y1
                rect.bottom = y2
            } else {
                rect.top = y2
                rect.bottom = y1
            }
            val first = points[0]
            var lastX = first.x
            var lastY = first.y
            if (points.size != 1) {
                for ((i, sample) in points.withIndex()) {
                    if (i != 0) {
                        if (StrokeHitTester.segmentsIntersect(lastX, lastY, sample.x, sample.y, x1, y1, x2, y2)) {
                            return true
                        }
                        // Only move the segment start after a noticeable distance
                        if (Utils.pointDistance(lastX, lastY, sample.x, sample.y) > 8.0f) {
                            lastX = sample.x
                            lastY = sample.y
                        }
                    }
                }
                return false
            }
            // A single sample hits when its bounds intersect the rectangle or lie inside it.
            return Rect.intersects(rect, first.boundsOrDefault()) || rect.contains(first.boundsOrDefault())
        }
        return false
    }

    override fun canPaint(
        mind: Mind,
        referencingPath: androidx.compose.ui.graphics.Path,
        eventBounds: Rect,
        eventRect: Rect,
        doMove: Boolean,
        toolsStream: ArrayList<CanvasItem>): Boolean {

        val stamps = points
        val N = stamps.size
        if (N == 0)
            return false

        // In move mode only the segment between the two rects' centres is tested against the
        // stroke, and nothing is split.
        if (doMove) {
            // Did a move on this tool, use center point only
            val centerX = eventBounds.centerX
            val centerY = eventBounds.centerY
            val boundsX = eventRect.centerX
            val boundsY = eventRect.centerY
            if (!isInside(centerX, centerY, boundsX, boundsY))
                return false
            return true
        }

        val samplePoint = stamps[0]

        // Build the selection path for the contains check
        val lassoPath = androidx.compose.ui.graphics.Path.rectToPath(eventBounds, eventRect)

        Rect(eventRect)
        // From here on the caller's eventRect is enlarged to the union of both rects, and every
        // crossing test below uses that enlarged rect.
        eventRect.union(eventBounds)

        // Index of the first sample not yet handed to a split stroke
        var contained: Int
        // First check if tap point inside lasso
        if (lassoPath.contains(samplePoint.x - 0.0f, samplePoint.y - 0.0f)) {
            if (N == 1)
                return true
            contained = 1
        } else {
            contained = 0
        }
        var crossed = contained != 0

        var corner: Sample? = null
        val selRect = Rect()

        // Walks segments. A crossing segment that starts at the first unconsumed sample just
        // consumes it; any other crossing closes off the run of outside samples before it. For
        // example, with 10 samples and segments 4 and 5 crossing, samples 0–3 become a piece,
        // contained becomes 5 and then 6, and samples from 6 (or 5, see below) form the trailing
        // piece.
        for (seg in 1 until N) {
            val s1 = stamps[seg]
            val s0 = stamps[seg - 1]
            if (SystemUtils.isLineIntersectRectangle(
                    s0.x, s0.y, s1.x, s1.y,
                    eventRect.left, eventRect.top, eventRect.right, eventRect.bottom
                )
            ) {
                crossed = true
                if (contained == seg) {
                    contained++
                    continue
                } else {
                    val segCount = seg - contained
                    // A run becomes a new stroke only when it holds at least two samples; shorter
                    // runs are dropped.
                    if (segCount > 1) {
                        val bonusClone = PencilStroke()
                        val trigList = actions?.safeList()
                        bonusClone.info.copyFrom(info)
                        bonusClone.actions = trigList
                        bonusClone.owner = WeakReference(mind)
                        selRect.setEmpty()
                        val focus = bonusClone.points
                        if (corner != null) {
                            // corner is the exit point found after the previous crossing. It is
                            // prepended only when more than 2 away from the run's first sample,
                            // and is otherwise discarded.
                            if (OutlineBuilder.distance(corner, stamps[contained]) > 2.0f) {
                                focus.add(corner.copy())
                                corner = null
                            }
                        }
                        var idx = contained
                        while (idx < seg) {
                            val copiedSamp = stamps[idx].copy()
                            selRect.union(copiedSamp.boundsOrDefault())
                            focus.add(copiedSamp)
                            idx++
                        }
                        if (seg > 0) {
                            // Close the piece where the crossing segment enters the rectangle
                            val smoothCurve = SmoothCurve()
                            val prevPt = stamps[seg - 1].copy()
                            smoothCurve.begin(prevPt, s1.copy())
                            // The curve is sampled every 4/distance of its parameter, about every
                            // 4 units along the chord; a distance of 20 tests t = 0, 0.2, …, 0.8.
                            // The first point inside the rectangle becomes the piece's last sample
                            // and takes s1's width and snapshot radius.
                            val interval = 1.0f / OutlineBuilder.distance(prevPt, s1) * 4
                            smoothCurve.append(stamps[seg].copy())
                            corner = null
                            var t = 0.0f
                            while (t < 1.0f) {
                                val curveSample = smoothCurve.sampleAt(t)
                                if (eventRect.contains(curveSample.x, curveSample.y)) {
                                    corner = curveSample
                                    break
                                }
                                t += interval
                            }
                            if (corner != null) {
                                corner.strokeWidth = s1.strokeWidth
                                if (s1.samplePaint != null && s1.getPaint().snapshot != null && corner.getPaint().snapshot != null) {
                                    corner.getPaint().snapshot!!.radius = s1.getPaint().snapshot!!.radius
                                }
                                focus.add(corner)
                            }
                            corner = null
                        }
                        if (seg + 1 < N) {
                            // Find where the stroke leaves the rectangle again
                            val nextCurve = SmoothCurve()
                            val paintParams = stamps[seg + 1].copy()
                            paintParams.x = (s1.x + paintParams.x) / 2
                            paintParams.y = (s1.y + paintParams.y) / 2
                            nextCurve.begin(s1, paintParams)
                            val gap = OutlineBuilder.distance(paintParams, s1)
                            val interval = 1.0f / gap * 4
                            nextCurve.append(stamps[seg + 1])
                            nextCurve.prepare()
                            var t = if (gap < Utils.dpiTopixel(ComposeContext.compose, 1.0f)) 0.99f else 0.0f
                            while (t < 1.0f) {
                                val p = nextCurve.sampleAt(t)
                                if (!eventRect.contains(p.x, p.y) && !Utils.isFloatEqual(0.0f, t)) {
                                    corner = p
                                    break
                                }
                                t += interval
                            }
                        }
                        bonusClone.cachedBounds.set(selRect)
                        // Each piece gets its edge points and selected outline built immediately
                        // and is marked valid, so it can be drawn without another rebuild.
                        bonusClone.clearCache()
                        bonusClone.rebuildPaths()
                        bonusClone.cacheValid = true
                        toolsStream.add(bonusClone)
                    }
                    // Samples up to seg are consumed: the run through seg-1 went to the piece, and
                    // seg is the crossing segment's end.
                    contained = seg + 1
                }
            }
        }
        val total = stamps.size
        if (crossed && contained < total) {
            val trailingClone = PencilStroke()
            val trigList = actions?.safeList()
            trailingClone.info.copyFrom(info)
            trailingClone.actions = trigList
            trailingClone.owner = WeakReference(mind)
            selRect.setEmpty()
            // When earlier pieces exist in toolsStream and more than two samples were consumed,
            // the trailing piece starts one sample earlier.
            if (contained > 2 && !toolsStream.isEmpty())
                contained--
            else if (corner == null && toolsStream.isEmpty() && total > 1) {
                val smoothCurve = SmoothCurve()
                var maxSplice = if (contained > 2) contained - 2 else contained
                if (maxSplice >= stamps.size - 2) maxSplice = stamps.size - 2
                val prevPt = stamps[maxSplice]
                val nextPt = stamps[maxSplice + 1].copy()
                smoothCurve.begin(prevPt, nextPt)
                val interval = 1.0f / OutlineBuilder.distance(nextPt, prevPt) * 4
                if (total > maxSplice + 2)
                    smoothCurve.append(stamps[maxSplice + 2])
                else {
                    // Extrapolate along the last segment for short strokes
                    val outCount = 5
                    val interPts = DoubleArray(outCount)
                    val skipList = DoubleArray(outCount)
                    var count = 0
                    var t = 0.0f
                    while (t < 1.0f) {
                        val pw = smoothCurve.sampleAt(t)
                        if (count >= 5)
                            break
                        skipList[count] = pw.x.toDouble()
                        interPts[count] = pw.y.toDouble()
                        count++
                        t += 0.19f
                    }
                    val deltaX = (skipList[4] - skipList[3]).toFloat()
                    val deltaY = (interPts[4] - interPts[3]).toFloat()
                    val lsm = LeastSquareMethod(skipList, interPts, 2)
                    if (abs(deltaX) > abs(deltaY)) {
                        val targetX = prevPt.x + deltaX
                        smoothCurve.appendPoint(
                            targetX,
                            lsm.fit(targetX.toDouble()).toFloat(),
                            prevPt.strokeWidth
                        )
                    } else {
                        val targetY = prevPt.y + deltaY
                        smoothCurve.appendPoint(
                            lsm.solve(targetY.toDouble()).toFloat(),
                            targetY,
                            prevPt.strokeWidth
                        )
                    }
                }
                var t = 0.0f
                while (t < 1.0f) {
                    val curveSample = smoothCurve.sampleAt(t)
                    if (!eventRect.contains(curveSample.x, curveSample.y) && !Utils.isFloatEqual(0.0f, t)) {
                        corner = curveSample
                        break
                    }
                    t += interval
                }
                // The trailing piece also starts one sample earlier in this case.
                contained--
            }

            val focus = trailingClone.points
            // As with the middle pieces, the exit point is prepended only when more than 2 away
            // from the first trailing sample.
            if (corner != null && OutlineBuilder.distance(corner, stamps[contained]) > 2.0f) {
                focus.add(corner.copy())
            }
            var sampleIndex = contained
            while (sampleIndex < total) {
                val latestSample = stamps[sampleIndex].copy()
                selRect.union(latestSample.boundsOrDefault())
                focus.add(latestSample)
                sampleIndex++
            }
            trailingClone.cachedBounds.set(selRect)
            trailingClone.clearCache()
            trailingClone.rebuildPaths()
            trailingClone.cacheValid = true
            toolsStream.add(trailingClone)
        }
        // True when any segment touched the rectangle, or when the first sample was inside; the
        // pieces are added to toolsStream and this stroke's own samples are left as they were.
        return crossed
    }

    override fun intersects(supplied: androidx.compose.ui.graphics.Path, eventRect: Rect): Boolean {
        val path = supplied
        path.prepareContains()
        // The prepareContains done above is released on every return path.
        return if (eventRect.contains(getBounds())) {
            path.freeContains()
            true
        } else {
            for (stamp in points.safeList()) {
                if (path.contains(stamp.x, stamp.y)) {
                    path.freeContains()
                    return true
                }
            }
            path.freeContains()
            false
        }
    }

    override fun drawToPdf(mind: Mind, pdf: XPdfCanvas, zoom: Float, transformation: Transformation, config: RenderModeConfig) {

        val basePaint = createPaint()
        val stamps = points
        val stampsSize = stamps.size

        if (stampsSize >= 1) {
            // onSelectionChanged only rebuilds when cacheValid is false, so clearing it here
            // forces the selected outline to be built when transformedPath is missing.
            if (transformedPath == null) cacheValid = false

            onSelectionChanged(true)
            basePaint.color = getColor(info.color)
            basePaint.setAntiAlias(true)

            val scaledTransformation = Transformation(transformation)

            if (stampsSize == 1) {
                val barePaint = createPaint()
                barePaint.style = PaintingStyle.Fill
                val origin = stamps.first()
                basePaint.style = PaintingStyle.Fill
                val diam = origin.strokeWidth * scaledTransformation.scaleX
                if (!(diam < 0.2f)) {
                    // A single sample becomes a filled PDF circle whose radius is its width times
                    // scaleX, skipped below 0.2.
                    pdf.addCircle(origin.x, origin.y, diam)
                    pdf.setColorFill(info.color)
                    pdf.fill()
                }
            } else {
                basePaint.alpha = getAlphaAbs(info.alpha)
                val scaleX: Float = scaledTransformation.scaleX
                val matrix = Matrix()
                val scaleY: Float = scaledTransformation.scaleY
                val offsetX: Float = scaledTransformation.offsetX
                val offsetY: Float = scaledTransformation.offsetY
                val id0 = Rect()
                val bounds0: Rect = getBounds()
                id0.left = bounds0.left * scaleX - bounds0.left - offsetX
                id0.top = bounds0.top * scaleY - bounds0.top - offsetY
                matrix.setTranslate(id0.left, id0.top)
                matrix.preScale(scaleX, scaleY, bounds0.left, bounds0.top)
                basePaint.style = PaintingStyle.Fill
                // The stamp bitmap is rendered at scale 1 when Utils.isIOS is set and at scale 2
                // otherwise, with padding scaled to match.
                val scaleFactor = if (Utils.isIOS) 1.0f else 2.0f
                val scaledBounds = getBounds().scale(scaleFactor)
                val padding = info.strokeWidth * 1 * scaleFactor
                scaledBounds.outset(padding)
                val bitmap = scaledBounds.createBitmap()
                val scaledCanvas = createCanvas(bitmap)

                val firstPt = stamps.first()
                var lastX = (firstPt.x)
                var lastY = (firstPt.y)
                val dpFrom = 1
                val stampsSize1 = stamps.size
                for (idx in dpFrom until stampsSize1) {
                    val dp = stamps[idx]
                    val dpX = (dp.x)
                    val dpY = (dp.y)
                    val dpR = (dp.strokeWidth)
                    val dpSize = 4 * dpR * scaleFactor
                    val dpPad = dpR * 2 * scaleFactor
                    val dpXModScale = (dpX * scaleFactor)
                    val dpYModScale = (dpY * scaleFactor)
                    val dpRModScale = (dpR * scaleFactor)
                    val dx = (dpXModScale - lastX)
                    val dy = (dpYModScale - lastY)
                    val dist = (dy * dy + dx * dx)
                    // Skip samples closer than the stamp spacing
                    val dxMin = (dpRModScale * 1.7)
                    val dxMinSmall = (dxMin * 0.85)
                    // This follows the same spacing rule as drawOnCanvas, written as a draw
                    // condition: at least 1.7 times the scaled radius from the last stamp, or
                    // 1.445 times when that radius is below 2.
                    val shouldDraw = (dpRModScale < 2f && dist >= (dxMinSmall * dxMinSmall)) || dist >= (dxMin * dxMin)
                    if (shouldDraw) {
                        val dst = Rect.makeFromCenter(dpXModScale, dpYModScale, dpSize, dpSize)
                        val bad = Rect().apply {
                            set(dst)
                            offsetBy(-(scaledBounds.left) + (padding / 2), -(scaledBounds.top) + (padding / 2))
                        }
                        val size = BrushCache.brushes.size
                        val fidx = idx % size
                        val stamp = TintedBitmapCache.getTintedBitmap(fidx, info.color)
                        if (stamp != null) {
                            val src = stamp.rect()
                            val paint = Paint().also {
                                it.alpha = opacityFor(dpPad / scaleFactor, info.strokeWidth)
                                // opacityFor never returns below 0.10, so this floor only repeats
                                // that limit.
                                if (it.alpha < 0.1) {
                                    it.alpha = 0.1f
                                }
                                it.isAntiAlias = false
                                it.filterQuality = FilterQuality.None
                            }
                            scaledCanvas.drawBitmapNative(stamp, src, bad, paint, true)
                        }
                        lastX = dpXModScale
                        lastY = dpYModScale
                    }
                }
                scaledCanvas.destory()
                val src = bitmap.rect().clone()
                val dry = Rect(src)
                src.set(
                    transformation.scaleX * src.left - transformation.offsetX,
                    transformation.scaleY * src.top - transformation.offsetY,
                    transformation.scaleX * src.right - transformation.offsetX,
                    transformation.scaleY * src.bottom - transformation.offsetY
                )
                if (!(transformation.scaleX.isOne) || !(transformation.scaleY.isOne)) {
                    transformation.matrix.mapRect(dry)
                }
                val neuDry = src.clone()
                val mAux = Matrix()
                mAux.setFrom(getMatrix())
                mAux.mapRect(neuDry)
                pdf.saveState()

                val bounds = getBounds()
                val copy = bounds.clone()
                copy.set(
                    (transformation.offsetX + copy.left) / transformation.scaleX,
                    (transformation.offsetY + copy.top) / transformation.scaleY,
                    (transformation.offsetX + copy.right) / transformation.scaleX,
                    (transformation.offsetY + copy.bottom) / transformation.scaleY
                )

                val isHarmony = Utils.isHarmony
                // With Utils.isHarmony the bitmap is drawn into the PDF directly. Otherwise it is
                // written to a temporary PNG, the PDF draws from that file, and the file is
                // deleted; the bitmap is recycled in both cases.
                if (isHarmony) {
                    pdf.drawImage(bitmap, bounds.outset(padding / scaleFactor))
                    bitmap.recycle()
                } else {
                    // Other platforms embed the stamps through a temporary PNG file
                    val filePath = StringFormats.format(Mind.Storage.newTempPath(), ".png")

                    BitmapUtils.saveBitmapToPngFile(
                        bitmap,
                        filePath
                    )
                    bitmap.recycle()
                    pdf.drawImage(
                        filePath,
                        bounds.outset(padding / scaleFactor)
                    )
                    filePath.toFile().delete()
                }

                pdf.newPath()
                pdf.restoreState()
                // The selected outline is released after export and only returns with the next
                // selected rebuild.
                transformedPath?.reset()
                transformedPath = null
            }
        }
    }

    override fun dispose() {
        // Releases both paths, both bitmaps and the edge points, and clears the samples, leaving
        // an empty stroke that rebuilds on next use.
        composePath?.reset()
        composePath = null
        transformedPath?.reset()
        transformedPath = null
        points.clear()
        cacheValid = false
        pointCache?.backPoints?.clear()
        pointCache?.frontPoints?.clear()
        pointCache = null
        cachedBitmap?.recycle()
        cachedBitmap = null
        previousBitmap?.recycle()
        previousBitmap = null
    }

    override fun writeTo(ostream: ByteOutputStream): Long {
        var position1: Long
        try {
            // The layout written is two fixed Int32 values, the pen info as a JSON string (empty
            // when info is null), the sample count, and then x, y and width as floats for each
            // sample. The return value is the number of bytes written, or -1 if any step throws.
            onSelectionChanged(false)
            val start = ostream.position
            Utils.writeToStream(43707, ostream)
            Utils.writeToStream(23205, ostream)
            val infoJson = info?.let {
                Utils.encodeJsonFormat.encodeToString(PenInfo.serializer(), it)
            } ?: ""
            Utils.writeOutputStreamString(ostream, infoJson)
            val allPoints = points.safeList()
            val size = allPoints.size
            Utils.writeToStream(size, ostream)
            for (point in allPoints) {
                Utils.writeToStream(point.x, ostream)
                Utils.writeToStream(point.y, ostream)
                Utils.writeToStream(point.strokeWidth, ostream)
            }
            position1 = ostream.position - start
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            position1 = -1
        }
        return position1
    }

    override fun readFrom(
        input: ByteInputStream,
        dir: String
    ): Boolean {
        try {
            // The two leading Int32 values are read and discarded without being checked.
            input.readInt32()
            input.readInt32()
            val jsonString = Utils.readInputStreamString(input)
            val fallback = PenInfo()
            val penInfo: PenInfo? =
                try {
                    Utils.decodeJsonFormat.decodeFromString(PenInfo.serializer(), jsonString)
                } catch (e: Exception) {
                    val errMsg = "$fallback, ${e.message}"
                    XLog.error(errMsg)
                    null
                }
            // Pen info that fails to decode is logged, and the stroke keeps its current info.
            if (penInfo != null) {
                info.copyFrom(penInfo)
            }
            else {
                val errMsg = "load>> $jsonString"
                XLog.error(errMsg)
            }
            var count = input.readInt32()
            // A negative count, or one whose samples (three floats each) can't fit in the rest of
            // the stream, is treated as corrupt and reads no samples; any other count reads exactly
            // the samples that writeTo wrote.
            if (count < 0 || count * 12L + input.position > input.length()) {
                count = 0
            }
            // Samples are appended to the existing list, which is not cleared first.
            for (item in 0 until count) {
                val sample = Sample()
                sample.x = input.readFloat()
                sample.y = input.readFloat()
                sample.strokeWidth = input.readFloat()
                points.add(sample)
            }
        }
        catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        }

        // A stroke read without an id gets a generated one before returning.
        if (id.length == 0) {
            generateId()
        }
        return true
    }

    // The form the shape recognizer uses
    /** The samples, as the shape recognizer fills them. */
    val samples: ArrayList<Sample> get() = points
}
