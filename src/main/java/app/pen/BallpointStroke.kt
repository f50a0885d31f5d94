package app.pen

import action.CardAction
import app.element.Content
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.PointerEventType
import app.parcel.StrokeHitTester
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.isZero
import com.dalneren.utils.toRect
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.freeContains
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapPoints
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.postRotate
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.prepareContains
import com.dalneren.utils.canvas.setMatrix
import com.dalneren.utils.canvas.toComposePath
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import java.io.IOException
import com.dalneren.utils.canvas.Path as AndroidPath

/**
 * A freehand stroke built with `BaseStroke`, with persistence,
 * hit-testing, PDF export and transformation support.
 *
 * [points] stores the stroke coordinates used for drawing, hit-testing and
 * persistence.
 *
 * [path] holds the [AndroidPath] built by BaseStroke.
 * [cachedPoints] is a snapshot of the points taken at the first
 * transformation; later transformations are applied to this snapshot.
 *
 * <ul>
 *   <li><b>A point:</b> an `(x, y)` coordinate</li>
 *   <li><b>A stroke:</b> an ordered collection of points from ACTION_DOWN
 *       to ACTION_UP</li>
 *   <li><b>Bounds:</b> the rectangle enclosing all points</li>
 * </ul>
 */
class BallpointStroke() : Pen() {
    val dataLock = Mutex()
    private val renderLock = Mutex()
    internal var points: MutableList<StrokePoint>? = mutableListOf<StrokePoint>()
    private var strokeBounds: Rect? = null

    /** Whether [path] and [composePath] are up to date with [points]. */
    private var valid: Boolean = false

    /** Stroke path built by BaseStroke, used for PDF export. */
    internal var path: AndroidPath? = null

    /** Compose [Path] drawn by [drawOnCanvas]. */
    private var composePath: Path? = null

    /** Points snapshot taken at the first transformation. */
    private var cachedPoints: ArrayList<StrokePoint>? = null

    private var radius = 0f

    /**
     * Applies a combined affine transformation to the stroke.
     *
     * Transforms the drawn path and rebuilds the points from the cached
     * snapshot.
     *
     * @param transformation Scale, offset and rotation to apply.
     * @param reversed When `true` applies the inverse transformation.
     * @param withUpdatingCache When `false` the resulting matrix is stored
     *                          as the inverse matrix.
     */
    override fun applyTransformation(
        transformation: Transformation,
        reversed: Boolean,
        withUpdatingCache: Boolean
    ) {
        val matrix = Matrix()
        // The new matrix starts from the stored inverse matrix, so each transformation builds on
        // the one before. When withUpdatingCache is false, the result is written back into that
        // same inverse matrix.
        val inverseMatrix = getInverseMatrix()
        matrix.setMatrix(inverseMatrix)
        if (!reversed) {
            matrix.postScale(transformation.scaleX, transformation.scaleY)
            matrix *= Matrix().apply { translate(transformation.offsetX, transformation.offsetY) }
            // Rotation pivots on the centre of rotateRect when one is given. Otherwise it uses the
            // centre of the current stroke bounds.
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(transformation.angle, rotateRect.centerX, rotateRect.centerY)
        }
        else {
            matrix *= Matrix().apply { translate(-transformation.offsetX, -transformation.offsetY) }
            // The reverse branch translates first and then divides the scale. A scale of zero
            // would give infinite factors here.
            matrix.postScale(1f / transformation.scaleX, 1f / transformation.scaleY)
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(-transformation.angle, rotateRect.centerX, rotateRect.centerY)
        }
        (composePath)?.let {
            it.transformPath(matrix)
            if (strokeBounds == null) {
                strokeBounds = Rect()
            }
            val rectf = it.getBounds()
            strokeBounds?.set(rectf.toRect())
            // An empty path after the transform marks the stroke invalid, so the next
            // onSelectionChanged rebuilds it from the points.
            if (rectf.isEmpty) {
                valid = false
            }
        }
        if (!withUpdatingCache) {
            inverseMatrix.setFrom(matrix)
        }
        onSelectionChanged(false)
        if (points == null) {
            points = mutableListOf<StrokePoint>()
        }
        val pointsSnapshot = points?.safeList() ?: ArrayList()
        // The snapshot and the base radius are captured once, at the first transformation. Every
        // later matrix is applied to these original points and this width, not to the already
        // transformed ones.
        if (cachedPoints == null) {
            cachedPoints = ArrayList()
            cachedPoints?.addAll(pointsSnapshot)
            radius = info.width
        }
        val cached = cachedPoints!!
        val n = cached.size
        strokeBounds?.setEmpty()
        val action = PointerEventType.Unknown
        var r = radius
        // The width is scaled by the same matrix as the points. It is then stored in info.width,
        // so drawing and hit margins follow the new size.
        r = matrix.mapRadius(r)
        val baseStroke = BaseStroke(r)
        info.width = r
        // The list is emptied and then refilled below with the mapped copies of the cached points.
        pointsSnapshot.clear()

        for (i in 0 until n) {
            val point = StrokePoint()
            val src = cached[i]
            val mapped = floatArrayOf(src.x, src.y)
            matrix.mapPoints(mapped)
            point.x = mapped[0]
            point.y = mapped[1]
            // The pointer action comes from the index: the first point is DOWN, the last is UP and
            // the rest are MOVE. With a single point, index 0 matches first, so it gets DOWN and
            // never UP.
            val actionEvent = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                n - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }

            baseStroke.onPointer(point.x, point.y, actionEvent)
            val pts = Rect()
            point.bounds = pts
            if (i != 0) {
                // The dirty area is grown by half the width plus 3. For example, width 10 gives 5
                // + 3 = 8. The first point gets no dirty area.
                baseStroke.addToDirty(pts, (info.width.toInt() / 2 + 3).toFloat())
            }
            strokeBounds?.also { it.union(pts) }
            pointsSnapshot.add(point)
        }

        points?.let {
            synchronized(it) {
                // The new list replaces the old one under the old list's monitor. Readers holding
                // the old list see it unchanged.
                points = pointsSnapshot
            }
        }
        path = baseStroke.path
        composePath = path?.toComposePath()
    }

    override fun rebuildPath() {
        buildPath(true)
    }

    override fun onSelectionChanged(exit: Boolean) {
        val renderLock = renderLock
        // This check runs without the lock to avoid locking on every draw. The check repeats after
        // the lock is taken because another caller may have rebuilt the path while this one
        // waited.
        if (valid) return
        try {
            renderLock.lock()
            if (valid) return
            buildPath(exit)
        } finally {
            renderLock.unlock()
        }
    }

    override fun getPriority(): Int {
        // The result is -1 when the stroke has no point list and 0 when the list is empty. The
        // fragment logic above uses 0 to mean an empty fragment.
        return points?.size ?: -1
    }

    override fun getPoints(): List<PointF> {
        return points?.safeList()?.map {
            PointF(it.x, it.y)
        }?: emptyList()
    }

    /**
     * Splits this stroke against the area spanned by [rect] and [bounds].
     *
     * Both rectangles are outset by a third of the stroke width. When
     * [isMoving] is `true` only checks whether the segment between the two
     * rectangle centres crosses the stroke. Otherwise the parts of the stroke
     * outside the area are collected as new fragments.
     *
     * @param rect First rectangle of the area.
     * @param bounds Second rectangle of the area.
     * @param isMoving When `true` only tests for a crossing; when `false`
     *                 splits the stroke into fragments.
     * @param fragments Receives the resulting [BallpointStroke] fragments.
     * @return `true` if the stroke was crossed or split.
     */
    override fun canPaint(
        mind: Mind,
        path: Path, rect: Rect, bounds: Rect,
        isMoving: Boolean,
        fragments: ArrayList<Content>
    ): Boolean {
        onSelectionChanged(false)
        // Both rectangles grow by a third of the stroke width, so a touch near the edge of a thick
        // stroke still counts. For example, width 9 outsets by 3.
        val radius = info.width / 3
        val innerRect = Rect(rect)
        val outerRect = Rect(bounds)
        innerRect.outset(radius)
        outerRect.outset(radius)
        val pathSnapshot = this@BallpointStroke.points ?: return false
        val size = pathSnapshot.size

        if (size > 0) {
            val area = Rect()
            area.union(innerRect)
            area.union(outerRect)
            val clipPath = Rect.toPath(innerRect, outerRect)
            val points = this@BallpointStroke.points
            if (points != null && points.size >= 1) {
                if (isMoving) {
                    if (this@BallpointStroke.isInside(
                            rect.centerX,
                            rect.centerY,
                            bounds.centerX,
                            bounds.centerY
                        )
                    ) {
                        return true
                    }
                } else {
                    // Only the first fragment keeps a copy of the actions. Fragments started after
                    // a cut are created with no actions.
                    val actionsCopy = actions?.let { ArrayList(it) }
                    var fragment = newInstance(mind, info, actionsCopy)

                    val startPoint = points.firstOrNull() ?: return false
                    fragment.appendPoint(startPoint)
                    val measure = PathMeasure()
                    var isChanged = false

                    // Segments whose point bounds miss the area are copied into the current
                    // fragment as they are. Segments that touch the area are walked one unit of
                    // length at a time.
                    for (i in 1 until size) {
                        val newPoint = points.getOrNull(i) ?: continue
                        val currentStrokeRect = newPoint.bounds ?: continue
                        if (Rect.isRectIntersectPath(currentStrokeRect, clipPath) ||
                            currentStrokeRect.intersect(area) != null
                        ) {
                            val segmentPath = Path.create()
                            if (i >= 1) {
                                val prev = points.getOrNull(i - 1)
                                prev?.let {
                                    segmentPath.moveTo(it.x, it.y)
                                    segmentPath.lineTo(newPoint.x, newPoint.y)
                                }
                            }
                            measure.setPath(segmentPath, false)
                            val distance = measure.length.toInt()
                            var intersected = false
                            // The number of samples is the segment length truncated to an integer.
                            // A segment shorter than 1 is never sampled, so none of the branches
                            // below run for it.
                            for (j in 0 until distance) {
                                val offset = j.toFloat()
                                val pos = measure.getPosition(offset)
                                val x = pos.x
                                val y = pos.y
                                if (area.contains(x, y)) {
                                    // Priority is the fragment's point count. A fragment is closed
                                    // and stored when a sample falls inside the area, and a new
                                    // fragment starts after it.
                                    if (fragment.getPriority() != 0) {
                                        // When the area covers the very start of the stroke, the
                                        // lone start point is discarded instead of becoming a
                                        // one-point fragment.
                                        if (fragment.getPriority() == 1 && offset.isZero() && i == 1) {
                                            fragment = newInstance(mind, info, null)
                                        } else {
                                            fragment.addPoint(x, y, Rect())
                                            fragment.buildPath(true)
                                            fragment.bounds?.let { it.setEmpty() }
                                            fragments.add(fragment)
                                            fragment = newInstance(mind, info, null)
                                        }
                                        intersected = true
                                    }
                                } else if (j >= distance - 1) {
                                    fragment.addPoint(newPoint.x, newPoint.y, Rect())
                                } else if (intersected || fragment.getPriority() == 0) {
                                    val previousPoint = points.getOrNull(i - 1)
                                    if (previousPoint != null) {
                                        fragment.addPoint(x, y, Rect())
                                        // The end point is added only when the sample and the
                                        // segment end lie on the same side of the previous point
                                        // along x.
                                        val distanceFromCurrent = previousPoint.x - x
                                        val distanceToEnd = measure.getPosition(measure.length).x - previousPoint.x
                                        if ((distanceFromCurrent > 0 && distanceToEnd > 0) ||
                                            (distanceFromCurrent < 0 && distanceToEnd < 0)
                                        ) {
                                            fragment.addPoint(newPoint.x, newPoint.y, Rect())
                                        }
                                    }
                                    intersected = false
                                }
                            }
                            isChanged = true
                        } else {
                            if (fragment.getPriority() == 0) {
                                fragment.addPoint(newPoint.x, newPoint.y, Rect())
                            } else {
                                fragment.appendPoint(newPoint)
                            }
                        }
                    }

                    // A trailing fragment is kept only when it has more than one point.
                    if (fragment.getPriority() > 1) {
                        fragment.buildPath(true)
                        fragment.bounds?.let { it.setEmpty() }
                        fragments.add(fragment)
                    }

                    return isChanged
                }
            }
        }
        return false
    }

    fun addPoint(x: Float, y: Float, bounds: Rect) {
        if (points == null) {
            points = mutableListOf()
        }
        points?.add(StrokePoint().apply {
            this.x = x
            this.y = y
            this.bounds = bounds
        })
        if (this.strokeBounds == null) {
            this.strokeBounds = Rect()
        }
        this.strokeBounds?.let { it.union(bounds) }
    }

    /**
     * Appends a [StrokePoint] as it is, adding its [StrokePoint.bounds]
     * to the stroke bounds when present.
     */
    fun appendPoint(point: StrokePoint) {
        if (points == null) {
            points = mutableListOf()
        }
        points?.add(point)

        if (this.strokeBounds == null) {
            this.strokeBounds = Rect()
        }

        point.bounds?.let { this.strokeBounds?.union(it) }
    }

    /**
     * Rebuilds the stroke's draw path from all points and recomputes the
     * per-point dirty areas and the stroke bounds.
     *
     * @param exit When `true` uses [BaseStroke] and stores both [path] and
     *             [composePath]; when `false` uses [SketchStroke] and stores
     *             only [composePath].
     */
    fun buildPath(exit: Boolean) {
        if (strokeBounds == null) {
            strokeBounds = Rect()
        }
        // With no point list, this returns early and leaves valid unchanged, so the next call
        // tries to build again.
        val allPoints = points?.safeList() ?: return
        val lock = dataLock
        lock.lock()
        val baseStroke: BaseStroke
        val n = allPoints.size
        strokeBounds?.setEmpty()

        var action = PointerEventType.Unknown
        // When exit is true, BaseStroke produces the path used for export. Otherwise SketchStroke
        // produces only the on-screen Compose path.
        baseStroke = if (exit) BaseStroke(info.width) else SketchStroke(info.width, false)
        if (!allPoints.isEmpty())
            for (i in 0 until n) {
                val baseStrokePoint = allPoints[i] ?: continue
                action = when (i) {
                    0 -> MotionEvent.ACTION_DOWN
                    n - 1 -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }

                baseStroke.onPointer(baseStrokePoint.x, baseStrokePoint.y, action)
                val pts = Rect()
                baseStrokePoint.bounds = pts
                if (i != 0) {
                    // This uses the same dirty margin as in applyTransformation: half the width
                    // plus 3.
                    baseStroke.addToDirty(pts, info.width / 2 + 3)
                }
                strokeBounds?.let { it.union(baseStrokePoint.bounds!!) }
            }

        if (exit) {
            path = baseStroke.obtainPath() as? AndroidPath
            composePath = path?.toComposePath()
        } else {
            composePath = baseStroke.obtainPath() as? Path
        }
        this.valid = true
        lock.unlock()
    }

    override fun intersects(path: Path, bounds1: Rect): Boolean {
        val allPoints = points?.safeList() ?: return false
        // When the area fully contains the stroke bounds, the stroke intersects without checking
        // points. Otherwise the stroke intersects only if at least one point lies inside the path.
        if (!bounds1.contains(getBounds())) {
            path.prepareContains()
            for (p in allPoints) {
                if (path.contains(p.x, p.y)) {
                    path.freeContains()
                    return  true
                }
            }
            path.freeContains()
            return false
        }
        return true
    }

    /**
     * Draws this stroke into a PDF canvas by streaming its [AndroidPath].
     * The path is rebuilt via [onSelectionChanged] when it has been
     * consumed by a previous export, and is released afterwards.
     *
     * @param canvas PDF graphics canvas.
     * @param config Canvas configuration.
     */
    override fun  drawToPdf(mind: Mind, canvas: XPdfCanvas,
                            scaledStroke: Float, transformation: Transformation,
                            config: CardDrawOptions) {
        // A previous export leaves path null, so marking the stroke invalid forces it to be
        // rebuilt with exit true.
        if (path == null) {
            valid = false
        }
        onSelectionChanged(true)
        val oldPath = path
        if (oldPath != null) {
            val paint = Paint()
            paint.strokeWidth = info.width
            paint.style = PaintingStyle.Stroke
            // The colour's alpha byte is forced to full, so the PDF line is always opaque.
            paint.color = getColor(info.color or 0xFF000000.toInt())
            paint.alpha = 1f
            paint.isAntiAlias = true
            paint.strokeCap = StrokeCap.Round
            paint.strokeJoin = StrokeJoin.Round
            canvas.setPaint(paint)
            canvas.dashPathEffect(0.1f)
            canvas.newPath()
            canvas.addPath(oldPath)
            canvas.stroke()
        }
        // The export path is released after drawing. Later exports rebuild it.
        path?.reset()
        path = null
    }

    override fun dispose() {
        points?.clear()
        cachedPoints?.clear()
        path?.reset()
        composePath?.reset()
        valid = false
    }

    override fun getLabel(): String {
        return "Ballpoint"
    }

    override fun isInside(x: Float, y: Float, margin: Float, priority: Float): Boolean {
        onSelectionChanged(false)
        val points = points ?: return false
        val size = points.size
        // Hit-testing needs at least one segment, so strokes with fewer than two points are never
        // hit.
        if (size < 2) return false
        val current = points.firstOrNull() ?: return false
        var lastX = current.x
        var lastY = current.y
        var i = 1
        while (i < size) {
            val pt = points.getOrNull(i)
            if (pt != null) {
                val pickX = pt.x
                val pickY = pt.y
                if (StrokeHitTester.segmentsIntersect(
                        lastX,
                        lastY,
                        pickX,
                        pickY,
                        x,
                        y,
                        margin,
                        priority
                    )
                ) return true
                lastX = pickX
                lastY = pickY
            }
            i++
        }
        return  false
    }

    companion object Factory {

        /**
         * Creates an empty [BallpointStroke] ready to receive points
         * progressively via [addPoint].
         */
        fun newInstance(manager: Mind, info: PenInfo, actions: List<CardAction>?): BallpointStroke {
            val newBallpoint = BallpointStroke()
            newBallpoint.info.copyFrom(info)
            // The actions are copied, so the new stroke does not share the caller's list.
            newBallpoint.actions = actions?.toMutableList()
            newBallpoint.strokeBounds = Rect()
            newBallpoint.points = mutableListOf()
            newBallpoint.generateId()
            return newBallpoint
        }

        /**
         * Creates a new [BallpointStroke] from a list of [PointF] coordinates.
         *
         * Each point is appended directly; the path is built lazily when the
         * stroke is first drawn.
         *
         * @param info Visual properties of the new stroke.
         * @param pointList Points of the new stroke.
         * @param actions Actions attached to the new stroke.
         * @return New [BallpointStroke].
         */
        fun createFromPoints(
            manager: Mind, info: PenInfo, pointList: List<PointF>,
            actions: List<CardAction>
        ): BallpointStroke {
            val newBallpoint = BallpointStroke()
            newBallpoint.strokeBounds = Rect()
            newBallpoint.points = mutableListOf()
            newBallpoint.generateId()

            val n = pointList.size
            newBallpoint.info.copyFrom(info)
            for (pt in pointList) {
                val baseStrokePoint = StrokePoint(pt.x, pt.y)
                newBallpoint.appendPoint( baseStrokePoint)
            }
            newBallpoint.actions = actions.toMutableList()
            return newBallpoint
        }
    }

    /**
     * Reads the stroke from [ByteInputStream].
     *
     * Format:
     * - Int32 : header (ignored)
     * - String: encoded [PenInfo] JSON
     * - Int32 : number of points
     * - For each point:
     *   - Float: x
     *   - Float: y
     *
     * @param input Source binary stream.
     * @return `true` always.
     */
    override fun readFrom(input: ByteInputStream, dir: String): Boolean {
        val version = input.readInt32()
        val infoStr = Utils.readInputStreamString(input)
        val thickness = PenInfo()
        // When the JSON cannot be decoded, the error is logged and the existing info is kept.
        val decoded = try {
            Utils.decodeJsonFormat.decodeFromString(PenInfo.serializer(), infoStr)
        } catch (e: Exception) {
            XLog.error("$thickness, ${e.message}")
            null
        }
        decoded?.let { info.copyFrom(it) }

        // Each point is (x, y) only.
        val pointCount = input.readInt32()
        // Each point takes 8 bytes (two 32-bit floats), so a count above length / 8 cannot fit in
        // the stream and is rejected. For example, a 400-byte stream accepts at most 50 points. A
        // count of zero, a negative count or an oversized count leaves the current points
        // untouched, and the coordinates are not read.
        if (pointCount > 0 && pointCount <= input.length() / 8) {
            val pts = ArrayList<StrokePoint>()
            repeat(pointCount) {
                val x = input.readFloat()
                val y = input.readFloat()
                pts.add(StrokePoint(x, y))
            }
            this@BallpointStroke.points = pts
        }

        // Loaded strokes with no id get a new one, so every stroke ends up with an id.
        if (id.isEmpty()) {
            generateId()
        }

        return true
    }

    override fun copy(): BallpointStroke {
        val clone = BallpointStroke()
        return clone
    }

    /**
     * Direct Canvas.drawPath using the pre-built BaseStroke Path.
     * Lazily rebuilds if stale (e.g. after erasing or drag).
     */
    override fun drawOnCanvas(
        mind: Mind,
        canvas: Canvas, transformation: Transformation, config: CardDrawOptions
    ): Int {
        onSelectionChanged(false)
        // This returns 1 whether or not a path was available to draw.
        val p = composePath ?: return 1
        var customPaint = config.paint
        if (customPaint == null)
            customPaint = Paint()
        // The shared paint from config is overwritten on every call, so any setting on it other
        // than these fields carries over.
        customPaint.blendMode = BlendMode.SrcOver
        customPaint.pathEffect = null
        customPaint.strokeWidth = info.width
        customPaint.style = PaintingStyle.Stroke
        customPaint.color = getColor(info.color)
        customPaint.isAntiAlias = true
        customPaint.strokeCap = StrokeCap.Round
        customPaint.strokeJoin = StrokeJoin.Round
        canvas.drawPath(p, customPaint)
        return 1
    }

    override fun getBounds(): Rect {
        strokeBounds?.let {
            // Bounds wider or taller than 10000 are treated as unusable. The bounds are emptied
            // and the points are cleared, so the stroke stops drawing and hit-testing.
            if (it.width > 10000f || it.height > 10000f) {
                it.setEmpty()
                points?.clear()
                return it
            }
            if (!it.isEmpty()) return it.copy()
        }
        val boundsRect = Rect()
        composePath?.let {
            boundsRect.set(it.getBounds().toRect())
            boundsRect.outset(info.width)

        }
        // The same 10000 limit applies to bounds taken from the path. It clears the points here
        // too, before the point-based fallback below gets a chance to run.
        if (boundsRect.width > 10000f || boundsRect.height > 10000f) {
            boundsRect.setEmpty()
            points?.clear()
        }
        val points = points
        // This fallback only runs when the path gave no bounds. It needs at least two points, so a
        // single-point stroke gets empty bounds.
        if (points != null && points.size > 1 && boundsRect.isEmpty()) {
            val n = points.size
            for (i in 0 until n) {
                val point = points[i]
                boundsRect.union(point.x, point.y)
            }
        }
        strokeBounds?.set(boundsRect)
        return boundsRect
    }

    /**
     * Writes the stroke to [ByteOutputStream].
     *
     * Format:
     * - Int32 : header
     * - String: encoded [PenInfo] JSON
     * - Int32 : N = number of points
     * - For each point:
     *   - Float: x
     *   - Float: y
     *
     * @param output Destination binary stream.
     * @return Number of bytes written.
     */
    @Throws(IOException::class)
    override fun writeTo(output: ByteOutputStream): Long {
        onSelectionChanged(false)
        val start = output.getPosition()
        // This header value is written first. readFrom reads it back as an Int32 and then ignores
        // it, so changing it does not affect loading.
        Utils.writeToStream(43707, output)

        val json = info?.let {
            Utils.encodeJsonFormat.encodeToString(PenInfo.serializer(), it)
        } ?: ""
        Utils.writeOutputStreamString(output, json)
        points?.safeList()?.let { pointsCopy ->
            Utils.writeToStream(pointsCopy.size, output)
            pointsCopy.forEach {
                Utils.writeToStream(it.x, output)
                Utils.writeToStream(it.y, output)
            }
        }
        val total = (output.getPosition() - start)
        return total
    }
}
