package app.pen

import action.CardAction
import app.element.Content
import app.mindmap.ui.CardDrawOptions as DrawConfig
import app.mindmap.ui.Mind
import app.parcel.StrokeHitTester

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path as ComposePath
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.PointerEventType

import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.Path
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
import com.dalneren.utils.isZero
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream
import com.dalneren.utils.toRect

import java.io.IOException

/**
 * A stroke drawn at half opacity, stored as a list of points. Its paths are rebuilt lazily from
 * those points, and dirty2 records that the cached path matches them. Most public methods call
 * onSelectionChanged(false) first so they always work on a built path.
 */
class MarkShape : BaseTool() {

    /**
     * Union of the per-point dirty rects. buildPath, addPoint, appendPoint and applyTransformation
     * fill it, and getBounds returns it as is only when it is non-empty.
     */
    @JvmField var strokeBounds: Rect? = null
    /**
     * Platform path produced by a BaseStroke. Only a build with default true or
     * applyTransformation sets it, and drawToPdf consumes it and sets it back to null.
     */
    @JvmField var canvasPath: Path? = null
    /**
     * Path used for drawing, transforming and bounds. It is either converted from canvasPath or
     * taken directly from a SketchStroke.
     */
    @JvmField var composePath: ComposePath? = null
    /**
     * Set to true once buildPath has run, and while it is true onSelectionChanged skips
     * rebuilding. It is cleared by clear(), by drawToPdf when canvasPath is null, and by
     * applyTransformation when the transformed path has empty bounds.
     */
    @JvmField var dirty2 = false

    /**
     * Serialises the check-then-build in onSelectionChanged so that concurrent callers build the
     * path only once.
     */
    @JvmField val pathLock = Mutex()

    @JvmField var points: MutableList<StrokePoint>? = mutableListOf()
    /**
     * The points as they were before the first transformation. Every later applyTransformation
     * maps from these rather than from its previous output, until clear() drops them.
     */
    @JvmField var snapshotPoints: ArrayList<StrokePoint>? = null
    /**
     * Stroke width captured together with the snapshot. Each transformation maps it through the
     * matrix to get the new width.
     */
    @JvmField var radius: Float = 0f
    /**
     * Held for the whole of buildPath.
     */
    @JvmField val lock = Mutex()

    /**
     * Walks consecutive point pairs and returns true at the first segment that
     * StrokeHitTester.segmentsIntersect reports as meeting the query segment (x1,y1)-(x2,y2). With
     * fewer than two points there is no segment, so the result is false.
     */
    override fun isInside(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        onSelectionChanged(false)
        val pts = points ?: return false
        if (pts.size < 2) return false

        val prevPt = pts.firstOrNull() ?: return false
        var px = prevPt.x
        var py = prevPt.y
        for (i in 1 until pts.size) {
            val cur = pts.getOrNull(i) ?: continue
            val cx = cur.x
            val cy = cur.y
            if (StrokeHitTester.segmentsIntersect(px, py, cx, cy, x1, y1, x2, y2)) {
                return true
            }
            // Slides the window so the next segment starts where this one ended.
            px = cx
            py = cy
        }
        return false
    }

    /**
     * With fullCache set, this only tests the segment between the two rect centres. Otherwise it
     * cuts the stroke into new MarkShape pieces around the area covered by the two rects, adds
     * each finished piece to pens, and returns whether any segment reached that area.
     */
    override fun canPaint(
        mind: Mind,
        alienPath: ComposePath,
        srcRect: Rect,
        dstRect: Rect,
        fullCache: Boolean,
        pens: ArrayList<Content>
    ): Boolean {
        onSelectionChanged(false)

        val lineWidth = info.width
        // Both rects grow by a third of the stroke width so that stroke edges near a border still
        // count. For example, width 9 gives an outset of 3 on every side.
        val offset = lineWidth / 3
        val srcRect2 = Rect(srcRect)
        val dstRect2 = Rect(dstRect)
        srcRect2.outset(offset)
        dstRect2.outset(offset)
        points?.let {
            val size = it.size
            if (size > 0) {
                // Starting from an empty Rect, the two unions leave this covering both grown
                // rects.
                val unionRect = Rect()
                unionRect.union(srcRect2)
                unionRect.union(dstRect2)

                // build a path from the two rects
                val rectPath = Rect.toPath(srcRect2, dstRect2)

                val current = points
                if (current == null || current.size < 1) return false
                if (fullCache) {
                    val isInside =
                        isInside(
                            srcRect.centerX,
                            srcRect.centerY,
                            dstRect.centerX,
                            dstRect.centerY
                        )
                    // A miss falls through to the final return false.
                    if (isInside) {
                        return true
                    }
                } else {
                    // The working piece starts with the stroke's first point and a copy of the
                    // action list. Pieces started later get no actions.
                    var aPen = MarkFactory.create(
                        mind,
                        info,
                        actions?.let { list -> ArrayList(list) })

                    /**
                     * whether any segment touches the two rects
                     */
                    var hit = false

                    val first = current.firstOrNull() ?: return false
                    aPen.appendPoint(first)
                    val pathMeasure = PathMeasure()
                    for (i in 1 until size) {
                        val point = current.getOrNull(i)
                        if (point == null) {
                            continue
                        }
                        val pointBound = point.bounds
                        if (pointBound == null) {
                            continue
                        }
                        // A point whose bounds miss both the rect path and the union rect is
                        // carried into the current piece. An empty piece receives a fresh point
                        // with an empty rect; otherwise the original point object is shared.
                        if (!Rect.isRectIntersectPath(pointBound, rectPath) && pointBound.intersect(unionRect) == null) {
                            if (aPen.priority() == 0) {
                                aPen.addPoint(point.x, point.y, Rect())
                            } else {
                                aPen.appendPoint(point)
                            }
                        } else {
                            // The segment from the previous point to this one. It is sampled below
                            // at each whole unit of length, so a segment shorter than 1 yields no
                            // samples.
                            val path = ComposePath.create()
                            if (i >= 1) {
                                val point2 = current.getOrNull(i - 1)
                                if (point2 != null) {
                                    path.moveTo(point2.x, point2.y)
                                    path.lineTo(point.x, point.y)
                                }
                            }
                            pathMeasure.setPath(path, false)
                            val length = (pathMeasure.length).toInt()
                            var prevPoint = false
                            // An outside sample that is the segment's last one appends the
                            // original point rather than the sample position.
                            for (j in 0 until length) {
                                val position = pathMeasure.getPosition(j.toFloat())
                                val (x, y) = position
                                val contains = unionRect.contains(x, y)
                                // A sample inside the area ends the current piece: the sample is
                                // added, the piece is built, its bounds are emptied, it goes into
                                // pens, and a new empty piece begins. The exception is the very
                                // first sample of the first segment while the piece holds only one
                                // point; in that case the piece is simply discarded.
                                if (contains) {
                                    if (aPen.priority() != 0) {
                                        if (aPen.priority() == 1 && j.toFloat().isZero() && i == 1) {
                                            aPen = MarkFactory.create(
                                                mind, info, null
                                            )
                                        } else {
                                            // build the pen and save it to the list, then start a new one
                                            aPen.addPoint(x, y, Rect())
                                            aPen.buildPath(true)
                                            aPen.strokeBounds?.setEmpty()
                                            pens.add(aPen)
                                            aPen = MarkFactory.create(
                                                mind, info, null
                                            )
                                        }
                                        prevPoint = true
                                    }
                                } else if (j >= length - 1) {
                                    // end of the segment: append the original point
                                    aPen.addPoint(point.x, point.y, Rect())
                                } else if (prevPoint || aPen.priority() == 0) {
                                    // After leaving the area, or while the piece is still empty,
                                    // an outside sample reopens the piece at that position.
                                    val previous = current.getOrNull(i - 1)
                                    if (previous != null) {
                                        aPen.addPoint(x, y, Rect())
                                        val prevVector =
                                            previous.x - x
                                        val nextVector = pathMeasure.getPosition(
                                            pathMeasure.length
                                        ).x - previous.x
                                        if (prevVector > 0 && nextVector > 0 || prevVector < 0 && nextVector < 0) {
                                            // both vectors point the same way: keep the segment end as well
                                            aPen.addPoint(
                                                point.x,
                                                point.y,
                                                Rect()
                                            )
                                        }
                                    }
                                    prevPoint = false
                                }
                            }
                            // Any segment whose point touched the area counts as a hit, even if
                            // none of its samples fell inside.
                            hit = true
                        }
                    }
                    // Only a leftover piece with at least two points is kept; a single trailing
                    // point is dropped.
                    if (aPen.priority() > 1) {
                        // build the pen and save it to the list
                        aPen.buildPath(true)
                        aPen.strokeBounds?.setEmpty()
                        pens.add(aPen)
                    }
                    return hit
                }
            }
        }
        return false
    }

    /**
     * Combines the stored matrix with the transformation, or with its inverse steps in reverse
     * order when isEnd is set. It then moves the cached path, remaps the snapshot points, and
     * rebuilds the stroke path from them.
     */
    override fun applyTransformation(
        transformation: Transformation,
        isEnd: Boolean,
        force: Boolean
    ) {
        val matrix = Matrix()
        val currentMatrix = getMatrix()
        matrix.setMatrix(currentMatrix)
        if (!isEnd) {
            matrix.postScale(transformation.scaleX, transformation.scaleY)
            matrix *= Matrix().apply { translate(transformation.offsetX, transformation.offsetY) }
            // Rotation is about the centre of rotateRect when given, otherwise about the shape's
            // current bounds.
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(
                transformation.angle,
                rotateRect.centerX,
                rotateRect.centerY
            )
        } else {
            // 先恢复于0坐标系
            matrix *= Matrix().apply { translate(-transformation.offsetX, -transformation.offsetY) }
            // 恢复于1，1坐标系
            matrix.postScale(1f / transformation.scaleX, 1f / transformation.scaleY)
            // 恢复于角度
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(
                -transformation.angle,
                rotateRect.centerX,
                rotateRect.centerY
            )
        }
        // The path is transformed in place and strokeBounds is reset to its new bounds. An empty
        // result clears dirty2 so that onSelectionChanged below rebuilds from the points.
        composePath?.let { path ->
            path.transformPath(matrix)
            if (strokeBounds == null) {
                strokeBounds = Rect()
            }
            val newBounds = path.getBounds()
            strokeBounds?.set(newBounds.toRect())
            if (newBounds.isEmpty) {
                dirty2 = false
            }
        }
        // With force set, the stored matrix stays as it was, so the next call starts again from
        // the same base.
        if (!force) {
            currentMatrix.setFrom(matrix)
        }
        onSelectionChanged(false)

        if (this.points == null) {
            this.points = mutableListOf()
        }
        val list = this.points?.safeList() ?: mutableListOf()
        // The snapshot is taken once, together with the width, on the first transformation after
        // creation or clear().
        if (this.snapshotPoints == null) {
            this.snapshotPoints = ArrayList(list)
            this.radius = info.width
        }
        val snapshot = this.snapshotPoints!!
        val size = snapshot.size
        this.strokeBounds?.setEmpty()
        var pressure = PointerEventType.Unknown

        // The width always comes from the snapshot width passed through mapRadius, so repeated
        // calls never compound it.
        val mappedRadius = matrix.mapRadius(this.radius)
        val oldPointer = BaseStroke(mappedRadius)
        info.width = mappedRadius

        list.clear()
        for (i in 0 until size) {
            val newPoint = StrokePoint()
            val originalPoint = this.snapshotPoints!![i]
            val destPoints = floatArrayOf(originalPoint.x, originalPoint.y)
            matrix.mapPoints(destPoints)
            newPoint.x = destPoints[0]
            newPoint.y = destPoints[1]
            // The first point sends DOWN, the last sends UP and the others send MOVE. A single
            // point sends only DOWN, because i == 0 is tested first.
            pressure = if (i == 0) {
                MotionEvent.ACTION_DOWN
            } else if (i == size - 1) {
                MotionEvent.ACTION_UP
            } else MotionEvent.ACTION_MOVE
            oldPointer.onPointer(newPoint.x, newPoint.y, pressure)

            val dirty = Rect()
            newPoint.bounds = dirty
            // Padding is the width truncated to Int, halved, plus 3: width 9 gives 4 + 3 = 7. The
            // first point keeps an empty rect.
            if (i != 0) {
                oldPointer.addToDirty(
                    dirty, (info.width.toInt() / 2 + 3).toFloat()
                )
            }
            this.strokeBounds?.union(dirty)
            list.add(newPoint)
        }
        // The new list is swapped in while holding the monitor of the list it replaces.
        this.points?.let { current ->
            synchronized(current) {
                this.points = list
            }
        }

        // Both paths are taken from the BaseStroke that was just fed, so the shape counts as built
        // for drawing and export.
        canvasPath = oldPointer.strokePath
        composePath = canvasPath?.toComposePath()
    }

    /**
     * Builds with default true, so both canvasPath and composePath exist from the start.
     */
    override fun onStart() {
        buildPath(true)
    }

    /**
     * The unlocked test lets the common already-built case skip the lock. The second test after
     * locking stops a thread that was waiting from building again. The early return still unlocks
     * through finally.
     */
    override fun onSelectionChanged(default: Boolean) {
        if (dirty2) return
        try {
            pathLock.lock()
            if (dirty2) return
            buildPath(default)
        } finally {
            pathLock.unlock()
        }
    }

    /**
     * The point count, or -1 when there is no list. canPaint treats 0 as an empty piece.
     */
    override fun getPriority(): Int = points?.size ?: -1

    fun priority(): Int = getPriority()

    /**
     * Overwrites every paint setting on each call, so a paint shared through config keeps nothing
     * from earlier drawing. Returns 1 even when there is no path.
     */
    override fun drawOnCanvas(
        mind: Mind,
        canvas: Canvas,
        transformation: Transformation,
        config: DrawConfig
    ): Int {
        onSelectionChanged(false)
        composePath?.let {
            val paint = config.paint ?: Paint()
            paint.blendMode = BlendMode.SrcOver
            paint.pathEffect = null
            paint.strokeWidth = info.width
            paint.style = PaintingStyle.Stroke
            paint.color = getColor(info.color)
            paint.isAntiAlias = true
            paint.alpha = 0.5f
            paint.strokeCap = StrokeCap.Round
            paint.strokeJoin = StrokeJoin.Round
            canvas.drawPath(it, paint)
        }
        return 1
    }

    override fun drawToPdf(
        mind: Mind,
        canvas: XPdfCanvas,
        scale: Float,
        transformation: Transformation,
        config: DrawConfig
    ) {
        // Only a build with default true sets canvasPath. Clearing dirty2 therefore forces
        // onSelectionChanged(true) to make one.
        if (canvasPath == null) {
            dirty2 = false
        }

        onSelectionChanged(true)
        val canvasPath2 = canvasPath ?: return
        val paint = Paint()

        paint.strokeWidth = info.width
        paint.style = PaintingStyle.Stroke
        // OR-ing with 0xff shl 24 sets the top byte of the colour int to 0xff before the alpha is
        // set to half.
        paint.color = getColor(info.color or (0xff shl 24))
        paint.alpha = 0.5f
        paint.isAntiAlias = true
        paint.strokeCap = StrokeCap.Round
        paint.strokeJoin = StrokeJoin.Round
        canvas.setPaint(paint)

        canvas.dashPathEffect(0.1f)
        canvas.newPath()
        canvas.addPath(canvasPath2)

        canvas.stroke()
        // The path is consumed: the next export finds it null and rebuilds it.
        canvasPath?.reset()
        canvasPath = null
    }

    /**
     * Returns true at once when rect contains the whole bounds. Otherwise returns true if path
     * contains any point, and prepareContains is paired with freeContains on both exits. An empty
     * point list gives false unless rect contains the bounds.
     */
    override fun intersects(path: ComposePath, rect: Rect): Boolean {
        val list = points?.safeList() ?: return false
        if (!rect.contains(getBounds())) {
            path.prepareContains()
            for (point in list) {
                if (path.contains(point.x, point.y)) {
                    path.freeContains()
                    return true
                }
            }
            path.freeContains()
            return false
        }
        return true
    }

    /**
     * Resetting dirty2 lets the next access rebuild from the now empty list. Dropping the snapshot
     * makes the next transformation take a new one.
     */
    fun clear() {
        points?.clear()
        snapshotPoints = null
        canvasPath?.reset()
        composePath?.reset()
        dirty2 = false
    }

    override fun getLabel(): String = "Mark"

    /**
     * Returns a copy of a non-empty cached rect. Otherwise it uses the path bounds grown by the
     * width on every side: path 10..20 with width 4 gives 6..24. If that is still empty and there
     * are at least two points, it takes the union of the points. The result is written back only
     * when strokeBounds already exists.
     */
    override fun getBounds(): Rect {
        val current = this.strokeBounds
        if (current != null && !current.isEmpty()) {
            return current.copy()
        }
        val bounds = Rect()
        composePath?.let {
            bounds.set(it.getBounds().toRect())
            bounds.outset(info.width)
        }
        val points = this.points
        if (points != null && points.size > 1 && bounds.isEmpty()) {
            val size = points.size
            for (i in 0 until size) {
                val point = points[i]
                bounds.union(point.x, point.y)
            }
        }
        this.strokeBounds?.set(bounds)
        return bounds
    }

    /**
     * The new point owns the given rect. strokeBounds is created if missing and grown by that
     * rect.
     */
    fun addPoint(x: Float, y: Float, dirty: Rect) {
        if (points == null) {
            points = mutableListOf()
        }
        val point = StrokePoint()
        point.x = x
        point.y = y
        point.bounds = dirty
        points?.add(point)

        if (strokeBounds == null) strokeBounds = Rect()
        strokeBounds?.union(dirty)
    }


    /**
     * Stores the given object itself, so it is shared with any list it came from, and a later
     * buildPath on this shape replaces its bounds there too.
     */
    fun appendPoint(point: StrokePoint) {
        if (points == null) {
            points = mutableListOf()
        }
        points?.add(point)

        if (strokeBounds == null) strokeBounds = Rect()
        point.bounds?.run {
            strokeBounds?.union(this)
        }
    }


    /**
     * Returns plain coordinates, or an empty list when there are no points.
     */
    override fun getPoints(): List<PointF> {
        return points?.run {
            // iterate over the points and return a list of points
            this.safeList()?.map {
                PointF(it.x, it.y)
            }
        } ?: emptyList()

    }

    /**
     * 根据点重新计算path值
     */
    fun buildPath(default: Boolean) {
        // A null point list returns before the lock is taken and leaves the paths untouched.
        if (this.strokeBounds == null) {
            this.strokeBounds = Rect()
        }
        val points = this.points?.safeList() ?: return
        lock.lock()
        val size = points.size
        this.strokeBounds?.setEmpty()
        // default true uses a BaseStroke, whose path becomes canvasPath; otherwise a SketchStroke
        // supplies a ComposePath directly.
        val oldPointer: BaseStroke = if (default) {
            BaseStroke(info.width)
        } else {
            SketchStroke(info.width, false)
        }

        var pressure = PointerEventType.Unknown
        if (points.isNotEmpty()) {
            for (i in 0 until size) {
                points[i]?.apply {
                    pressure = if (i == 0) {
                        // 轨迹的第一个点
                        MotionEvent.ACTION_DOWN
                    } else if (i == size - 1) {
                        // 轨迹的最后一个点
                        MotionEvent.ACTION_UP
                    } else MotionEvent.ACTION_MOVE
                    oldPointer.onPointer(this.x, this.y, pressure)

                    // Each point's bounds are replaced with a fresh rect, padded by width / 2 + 3
                    // as a float: width 9 gives 7.5.
                    val dirty = Rect()
                    this.bounds = dirty
                    if (i != 0) {
                        oldPointer.addToDirty(
                            dirty, info.width / 2 + 3
                        )
                    }
                    this@MarkShape.strokeBounds?.union(this.bounds!!)
                }
            }
        }

        // default true sets both paths. Otherwise only composePath changes, and any earlier
        // canvasPath stays.
        if (default) {
            canvasPath = oldPointer.getPath() as? Path
            composePath = canvasPath?.toComposePath()
        } else {
            composePath = oldPointer.getPath() as? ComposePath
        }
        // Marks the path as matching the points so onSelectionChanged stops rebuilding.
        dirty2 = true
        lock.unlock()
    }


    /**
     * 快速创建
     */
    object MarkFactory {
        /**
         * Copies info and the action list, gives the new shape fresh empty bounds and an empty
         * point list, so its priority is 0, and assigns a new id.
         */
        fun create(
            manager: Mind,
            info: PenInfo,
            dirtyList: List<CardAction>?
        ): MarkShape {
            val newPen = MarkShape()
            newPen.info.copyFrom(info)
            // assign the dirtyList if not null
            newPen.actions = dirtyList?.toMutableList()
            newPen.strokeBounds = Rect()

            // start with an empty list of points
            newPen.points = mutableListOf()

            newPen.generateId()

            return newPen
        }
    }

    /**
     * Returns a new MarkShape with default state, carrying none of this shape's info or points.
     */
    override fun copy() = MarkShape()

    /**
     * Reads a leading Int that is skipped, a JSON PenInfo string, a point count and then an x,y
     * float pair for each point. It always returns true.
     */
    override fun readFrom(input: ByteInputStream, dir: String): Boolean {
        // object length, not used here
        input.readInt32()

        val oldTimeInfo = Utils.readInputStreamString(input)
        var penInfo: PenInfo? = PenInfo()

        try {
            // When decoding fails, the error is logged and the current info is kept.
            penInfo = Utils.decodeJsonFormat.decodeFromString(PenInfo.serializer(), oldTimeInfo)
        } catch (e: Exception) {
            XLog.error("$penInfo, ${e.message}")
            penInfo = null
        }

        penInfo?.let {
            info.copyFrom(it)
        }

        val pointSize = input.readInt32()
        // ignore a point count that cannot fit in the stream (8 bytes per point)
        if (pointSize > 0 && pointSize <= input.length() / 8) {
            val points: MutableList<StrokePoint> = ArrayList()
            for (i in 0 until pointSize) {
                val x = input.readFloat()
                val y = input.readFloat()
                points.add(StrokePoint(x, y))
            }
            this.points = points
        }

        // assign a tag if none was read
        if (id.isEmpty()) {
            generateId()
        }
        return true
    }

    @Throws(IOException::class)
    override fun writeTo(output: ByteOutputStream): Long {
        onSelectionChanged(false)
        // save the current position
        val oldPosition = output.position

        // write the data tag
        Utils.writeToStream(43707, output)
        // write the pen information
        val penInfoStr = info?.let {
            Utils.encodeJsonFormat.encodeToString(PenInfo.serializer(), it)
        } ?: ""
        Utils.writeOutputStreamString(
            output, penInfoStr
        )

        // write the points
        this.points?.run {
            this.safeList()?.apply {
                Utils.writeToStream(this.size, output)
                this.forEach {
                    Utils.writeToStream(it.x, output)
                    Utils.writeToStream(it.y, output)
                }
            }
        }

        // return the difference between start and end position
        return output.position - oldPosition
    }
}
