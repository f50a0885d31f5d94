/*
 * Holds a fountain-pen stroke as a list of samples (x, y, width) and turns it into filled outline
 * paths for screen drawing, PDF output, erasing, hit testing and binary storage. prepareOutline
 * trims crowded tail samples and walks each pair of neighbouring samples through buildSegment,
 * which collects left and right edge points in the PointCache using an OutlineBuilder state that
 * lives only for that pass. rebuildOutline then asks the PathOutliner to stroke the samples into
 * composePath and, when asked, outlinePath, and recomputes boundingRect. needsRefresh is set by
 * these builds and checked under a mutex in onSelectionChanged, so drawing and writing trigger a
 * rebuild only while it is false. Transforms remap the samples from a saved untransformed copy,
 * and erasing splits the stroke into new FountainStroke pieces that are rebuilt the same way.
 */
package app.pen

import app.parcel.StrokeHitTester
import app.mindmap.ui.Mind
import app.mindmap.ui.RenderConfig
import app.element.Content as Element

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PathAction
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.createFrom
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
import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.ByteOutputStream

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class FountainStroke : BaseTool() {
    /**
     * Keeps one Paint per id, created on first request with anti-aliasing and round joins and
     * caps; createPaint passes the current thread id, so every stroke drawn on the same thread
     * shares and overwrites one Paint object.
     */
    class PaintCache {
        companion object {
            // One shared paint per thread id.
            fun getPaint(id: Long): Paint {
                var paint = paintCache[id]

                if (paint == null) {
                    paint = Paint().apply {
                        isAntiAlias = true
                        strokeJoin = StrokeJoin.Round
                        strokeCap = StrokeCap.Round
                    }
                    // Stored so later calls with the same id return this same object; callers must
                    // set color, alpha and style each time because earlier settings stay on it.
                    paintCache[id] = paint
                }
                return paint
            }
        }
    }

    /**
     * Samples in drawing order. It is null only after dispose, when getPointList hands out a fresh
     * empty list that is not kept, so anything added to it then is lost.
     */
    private var points: ArrayList<Sample>? = ArrayList()
    /**
     * Turns the sample list into filled paths through its dualSink, composeSink and canvasSink
     * targets in rebuildOutline.
     */
    private val smoother: PathOutliner = PathOutliner()

    /**
     * Left and right edge points collected segment by segment in buildSegment; created lazily and
     * cleared at the start of prepareOutline.
     */
    private var outlineCache: PointCache? = null

    /**
     * Cached stroke bounds; empty means getBounds must recompute them from the samples.
     * prepareOutline empties it and rebuildOutline fills it from the sample positions grown by
     * their widths.
     */
    private val boundingRect: Rect = Rect()

    /**
     * Outline in the utility Path type, built only when rebuildOutline runs with buildOutline
     * true; drawToPdf fills it and then resets and drops it.
     */
    private var outlinePath: com.dalneren.utils.canvas.Path? = null
    /**
     * Compose outline drawn on screen; applyTransformation replaces it with a transformed copy of
     * the untransformed compose path.
     */
    private var composePath: Path? = null
    /**
     * The composePath object that cachedPath was copied from, compared by reference in
     * drawOnCanvas; rebuild clears it so a rebuilt path is copied again.
     */
    private var lastComposePath: Path? = null
    private var cachedPath: Path? = null

    /**
     * True once the outline has been built; onSelectionChanged rebuilds only while it is false.
     * drawToPdf sets it back to false when outlinePath is missing or empty, applyTransformation
     * when the transformed compose path has empty bounds, and dispose always.
     */
    private var needsRefresh: Boolean = false
    /**
     * Guards the rebuild in onSelectionChanged so two threads do not build the same paths at once.
     */
    private val lock: Mutex = Mutex()

    fun getPointList(): MutableList<Sample> {
        return points ?: ArrayList()
    }

    companion object {
        /**
         * Shared by all strokes, keyed by the id given to PaintCache.getPaint.
         */
        val paintCache = HashMap<Long, Paint>()

        /**
         * Rebuilds the edge point cache of pen: clears it, trims crowded tail samples of strokes
         * with more than 25 samples, then runs buildSegment over each pair of neighbouring samples
         * with a fresh OutlineBuilder state, which is released again at the end. Marks the pen as
         * built and empties boundingRect, so the next getBounds or rebuildOutline sets the bounds
         * again.
         */
        fun prepareOutline(pen: FountainStroke) {
            val cache: PointCache? = pen.outlineCache

            // A newly created cache starts empty; an existing one is cleared in place, so earlier
            // edge points never mix into this pass.
            if (cache == null) {
                pen.outlineCache = PointCache()
            }
            if (cache != null) {
                cache.leftPoints.clear()
                cache.rightPoints.clear()
            }

            // Set before the empty check, so a stroke with no samples also counts as built.
            pen.needsRefresh = true

            val pointCount = pen.getPointList().size
            if (pointCount <= 0) {
                return
            }

            val startPoint: Sample = pen.getPointList().first()

            val width = pen.info.width

            if (pen.getPointList().size > 25) {
                // Look for a tail point about one pen width away from the end; the points
                // crowding the end before it are dropped.
                val lastPoint = pen.getPointList().last()

                // Distances in this trimming use |dx| + |dy| to the last sample, not straight-line
                // length. With width 10 the cutoff is 6 and minDiff starts at 10.
                val cutoff = 0.6f * width
                var minDiff = 1 * width
                // Only the last 8 samples are searched; with 30 samples that is indices 22 to 29,
                // the last one included.
                val tailStart = pointCount - 8
                var index = tailStart
                var best = -1

                while (true) {
                    if (index < pointCount) {
                        val localPoint = pen.getPointList()[index]

                        val tempTotal = abs(localPoint.y - lastPoint.y) + abs(localPoint.x - lastPoint.x)
                        val absDiff = abs(tempTotal - width)

                        // A sample within 0.5 of exactly one width stops the search at that index.
                        // With width 10 and tail distances 10.2, 9, 7, 5, 4, 2, 1, 0, the first
                        // stops it, and the samples at 5, 4, 2 and 1 (under the cutoff 6) are
                        // removed while the last sample stays.
                        if (absDiff < 0.5f) {
                            break
                        }

                        // Samples at or under the cutoff are candidates and the one nearest to one
                        // width is kept as best. The first sample beyond the cutoff that is not a
                        // one-width match ends the search with best, so a tail whose first checked
                        // sample is 12 away is left alone.
                        if (!(tempTotal > cutoff)) {
                            if (absDiff < minDiff) {
                                best = index
                                minDiff = absDiff
                            }
                            index++
                            continue
                        }
                    }
                    index = best
                    break
                }

                // A positive index means an exact one-width sample or a best candidate was found;
                // -1 means nothing is trimmed.
                if (index > 0) {
                    val removeIds = ArrayList<Int>()

                    // The loop stops before pointCount - 1, so the last sample is never removed.
                    val totalCount = pointCount - 1
                    for (n in tailStart until totalCount) {
                        val localPoint = pen.getPointList()[n]
                        val tempTotal = abs(localPoint.y - lastPoint.y) + abs(localPoint.x - lastPoint.x)

                        if (tempTotal < cutoff) {
                            removeIds.add(n)
                        }
                    }

                    // Removed from the highest index down so the indices still to be removed stay
                    // valid.
                    for (i in (removeIds.size - 1) downTo 0) {
                        pen.getPointList().removeAt(removeIds[i])
                    }
                }
            }

            val transformation: Transformation = Transformation()

            // buildSegment reads and writes its running edge state through this builder and
            // returns empty bounds without it.
            if (pen.outlineBuilder == null) {
                pen.outlineBuilder = OutlineBuilder().also { it.state = OutlineState() }
            }

            // One buildSegment call per neighbouring pair, in order, because each segment starts
            // from the end edges the previous one stored.
            for (index in 0 until pointCount) {
                val next = index + 1
                Utils.currentTime()
                val rect = Rect()
                // pointCount was taken before trimming, so each step rechecks the current size;
                // steps past the new end do nothing.
                val currentSize = pen.getPointList().size
                if (index < currentSize && next < currentSize) {
                    val scaleX = transformation.scaleX

                    if (!transformation.mathEquals(pen.lastTransformation)) {
                        val m = Matrix()
                        val scaleY = transformation.scaleY
                        val offsetX = transformation.offsetX
                        val offsetY = transformation.offsetY
                        val transform = Rect()
                        val penBounds = pen.getBounds()
                        transform.left = penBounds.left * scaleX - penBounds.left - offsetX
                        transform.top = penBounds.top * scaleY - penBounds.top - offsetY
                        m.setTranslate(transform.left, transform.top)
                        m.preScale(scaleX, scaleY, penBounds.left, penBounds.top)
                    }

                    // lastTransformation keeps a copy of the transformation last used: created
                    // once, then updated in place.
                    val last = pen.lastTransformation
                    if (last == null) {
                        pen.lastTransformation = transformation.clone()
                    } else {
                        last.set(transformation)
                    }

                    val bounds = pen.buildSegment(width, index, next)

                    if (bounds.isNotEmpty()) {
                        rect.set(bounds)
                    }
                }
            }

            // Ends the pass: the OutlineBuilder and its state are released, and buildSegment
            // returns empty bounds until a new builder with state is set.
            val builder = pen.outlineBuilder
            if (builder != null) {
                builder.state = null
            }
            pen.outlineBuilder = null

            pen.boundingRect.setEmpty()
        }

        /**
         * Strokes the samples of pen into its paths with the PathOutliner and recomputes
         * boundingRect. With buildOutline true one strokeOutline call fills composePath and
         * outlinePath together; with it false only composePath is filled, after thinning the first
         * samples. release also clears cache.complete and rewinds the existing paths first, and
         * clears the edge points and mesh arrays afterwards. At least two samples are needed; with
         * fewer, the paths are only reset or rewound.
         */
        fun rebuildOutline(
            pen: FountainStroke,
            release: Boolean,
            buildOutline: Boolean = true,
        ) {
            // The timing log is written only when the logger reports itself enabled.
            val logger = TimeLog(false)
            if (logger.enable) {
                logger.startTime = Utils.currentTime()
                XLog.dbg("")
            }

            val rect = Rect()

            if (buildOutline && pen.outlinePath == null) {
                pen.outlinePath = com.dalneren.utils.canvas.Path()
            }
            if (buildOutline) {
                pen.outlinePath?.reset()
            }

            val outline = if (buildOutline) {
                pen.outlinePath ?: com.dalneren.utils.canvas.Path()
            } else {
                com.dalneren.utils.canvas.Path()
            }

            if (pen.composePath == null) {
                pen.composePath = Path.create()
            }

            // For a release build, the paths already held are emptied before anything new is
            // written into them.
            if (release) {
                pen.outlineCache?.let { cache ->
                    cache.complete = false
                }

                val current = pen.outlinePath
                if (current != null) {
                    current.rewind()
                } else if (buildOutline) {
                    pen.outlinePath = outline
                }

                pen.composePath?.rewind()
            }

            if (pen.getPointList().size > 1) {
                val firstPoint = pen.getPointList().firstOrNull()
                if (firstPoint != null) {
                    var temp: List<Sample> = pen.getPointList()

                    if (release) {
                        temp = temp.safeList()
                    }

                    // nibBias falls back to 0.55 when the pen has no owner or settings. shadeWidth
                    // = max(1 - nibBias, 0.1) * width, so width 10 with bias 0.55 gives 4.5, and
                    // any bias of 0.9 or more gives 1.
                    val nibBias = pen.owner?.get()?.penSettings?.nibBias ?: 0.55f

                    val shadeWidth: Float = (1.0f - nibBias).coerceAtLeast(0.1f) * pen.info.width

                    val smoother = pen.smoother
                    if (buildOutline) {
                        // Both the compose path and the outline path.
                        val pathCompose = pen.composePath ?: Path.create().also {
                            pen.composePath = it
                        }

                        val pathOd = pen.outlinePath ?: com.dalneren.utils.canvas.Path().also {
                            pen.outlinePath = it
                        }

                        // Both paths are rewound so the outliner writes into empty paths.
                        pathCompose.rewind()
                        pathOd.rewind()

                        // dualSink is pointed at both paths, so the single strokeOutline call
                        // below writes them together.
                        val strokeBuilder = smoother.dualSink
                        strokeBuilder.composePath = pathCompose
                        strokeBuilder.basePath = pathOd

                        smoother.strokeOutline(temp, strokeBuilder, shadeWidth)
                    } else {
                        // Compose path only.
                        var pathStroke: Path = pen.composePath ?: Path()

                        // Half the shade width is the lowest width the start thinning may set:
                        // shadeWidth 4.5 gives 2.25.
                        val maxShadeOffset = shadeWidth.coerceAtLeast(0.0f) * 0.5f

                        // Thin out a blob at the start of the stroke.
                        if (temp.size > 10) {
                            // If sample 1 is at least 0.8 of sample 7's width, samples 0 to 6 get
                            // max(0.6 * width7, maxShadeOffset); width7 8 with floor 2.25 gives
                            // 4.8. Otherwise the same test against sample 5 sets samples 0 to 4 to
                            // max(0.7 * width5, floor). Without release, temp is the point list
                            // itself, so the new widths stay in the stroke's samples.
                            if (temp[1].width > temp[7].width * 0.8f) {
                                val findGreatest = max(temp[7].width * 0.6f, maxShadeOffset)
                                for (i in 0 until 7) {
                                    temp[i].width = findGreatest
                                }
                            } else if (temp[1].width > temp[5].width * 0.8f) {
                                val findGreatest = max(temp[5].width * 0.7f, maxShadeOffset)
                                for (i in 0 until 5) {
                                    temp[i].width = findGreatest
                                }
                            }
                        }

                        pathStroke.rewind()

                        val paintBuilder = smoother.composeSink
                        paintBuilder.path = pathStroke
                        smoother.strokeOutline(temp, paintBuilder, shadeWidth)

                        // composePath is set to the path just filled, which is a new Path if none
                        // existed.
                        pen.composePath = pathStroke

                        if (buildOutline) {
                            var paintOd = pen.outlinePath ?: com.dalneren.utils.canvas.Path()

                            paintOd.rewind()
                            val oddPaintBuilder = smoother.canvasSink
                            oddPaintBuilder.path = paintOd

                            smoother.strokeOutline(temp, oddPaintBuilder, shadeWidth)

                            pen.outlinePath = paintOd
                        }
                    }

                    // Bounds start at the first sample and grow by every sample's full width on
                    // each side, not half of it: a sample at (100, 50) with width 4 covers 96 to
                    // 104 by 46 to 54.
                    var minX: Float = firstPoint.x
                    var minY: Float = firstPoint.y
                    var maxX: Float = minX
                    var maxY: Float = minY

                    // Bounds of all points grown by their widths.
                    for (point in temp) {
                        val half = point.width

                        val left = point.x - half
                        if (left < minX) minX = left

                        val top = point.y - half
                        if (top < minY) minY = top

                        val right = point.x + half
                        if (right > maxX) maxX = right

                        val bottom = point.y + half
                        if (bottom > maxY) maxY = bottom
                    }

                    rect.set(minX, minY, maxX, maxY)

                    // This is what getBounds returns from now on, until prepareOutline empties it
                    // again.
                    pen.boundingRect.set(rect)

                    max(0, temp.size - 2)

                    // After a release build the edge points and mesh arrays are dropped; the paths
                    // already hold the result.
                    if (release) {
                        pen.outlineCache?.let {
                            it.leftPoints?.clear()
                        }
                        pen.outlineCache?.let {
                            it.rightPoints?.clear()
                        }
                        val cache = pen.outlineCache
                        if (cache != null) {
                            cache.meshIndices = null
                        }
                        if (cache != null) {
                            cache.meshVertices = null
                        }
                    }

                    if (logger.enable) {
                        val message = "end outline: " + buildOutline + ", true, release=" + release + ", [" +
                                temp.firstOrNull().toString() + "]"
                        val elapsed = Utils.currentTime() - logger.startTime
                        XLog.dbg("$message: ${elapsed}ms")
                    }
                }
            }
        }
    }

    private var lastTransformation : Transformation? = null
    /**
     * Exists only during prepareOutline, which creates it with a fresh OutlineState and releases
     * it at the end.
     */
    private var outlineBuilder: OutlineBuilder? = null

    /**
     * Untransformed bounds, outline and compose path, captured on the first applyTransformation
     * call; every later transform maps these saved copies.
     */
    private var originalBounds: Rect? = null
    private var originalPath: com.dalneren.utils.canvas.Path? = null
    private var originalComposePath: Path? = null

    /**
     * Maps the stroke by a matrix built from inverseMatrix plus scale, offset and rotation about
     * the centre of rotateRect or the stroke bounds, or undoes them when inverse is set. The
     * matrix is applied to the saved untransformed paths and bounds and to each sample's saved
     * position, width and bounds. keepMatrix leaves inverseMatrix unchanged, so the result is not
     * carried into the next call.
     */
    override fun applyTransformation(transformation: Transformation, inverse: Boolean, keepMatrix: Boolean) {
        // Builds the outline first if it is not built yet, so the untransformed paths captured
        // below exist.
        onSelectionChanged(true)

        val matrix = Matrix()
        matrix.setMatrix(inverseMatrix)

        // Forward order: scale, then the offset, then rotation by angle around the rotation
        // centre.
        if (!inverse) {
            matrix.postScale(transformation.scaleX, transformation.scaleY)
            val offsetX = transformation.offsetX
            val offsetY = transformation.offsetY
            val translate = Matrix()
            translate.translate(offsetX, offsetY)
            matrix *= translate
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(transformation.angle, rotateRect.centerX, rotateRect.centerY)
        } else {
            // The inverse negates the offset, uses reciprocal scales and the negative angle; a
            // scale of 2 becomes 0.5.
            val offsetX = -transformation.offsetX
            val offsetY = -transformation.offsetY
            val translate = Matrix()
            translate.translate(offsetX, offsetY)
            matrix *= translate
            matrix.postScale(1f / transformation.scaleX, 1f / transformation.scaleY)
            val rotateRect = transformation.rotateRect ?: getBounds()
            matrix.postRotate(-transformation.angle, rotateRect.centerX, rotateRect.centerY)
        }

        if (!keepMatrix) {
            inverseMatrix.setFrom(matrix)
        }

        val list = getPointList().safeList()

        // The untransformed state is kept so that each transform starts from the original.
        val outline = this.outlinePath
        val original = originalBounds ?: getBounds().also { originalBounds = it }
        if (originalPath == null && outline != null) {
            originalPath = com.dalneren.utils.canvas.Path.createFrom(outline)
        }
        if (originalComposePath == null) {
            val compose = composePath
            if (compose != null) {
                originalComposePath = Path.createFrom(compose)
            }
        }

        val rect = Rect(original)

        val originalOutline = originalPath
        if (originalOutline != null) {
            outlinePath = originalOutline.transformPath(matrix)
        }

        val path = Path.create()
        originalComposePath?.transform(matrix, path)
        composePath = path
        // An empty transformed compose path leaves the stroke unbuilt, so the next
        // onSelectionChanged rebuilds it from the moved samples.
        if (path.getBounds().isEmpty) {
            needsRefresh = false
        }

        // The stroke bounds become the mapped untransformed bounds.
        matrix.mapRect(rect)
        boundingRect.set(rect)

        // Each sample keeps its first position, radius and bounds as a MindPoint origin in its
        // cache, and every transform maps that origin, so positions always derive from it rather
        // than from the previous result.
        for (point in list) {
            if (point.cache?.origin == null) {
                point.obtainCache().origin = MindPoint(point)
            }
            val x = point.obtainCache().origin!!.x
            val coords = floatArrayOf(x, point.obtainCache().origin!!.y)
            matrix.mapPoints(coords)
            point.x = coords[0]
            point.y = coords[1]

            val cache = point.obtainCache()
            // The width follows the matrix through mapRadius, and the sample bounds follow through
            // mapRect.
            point.width = matrix.mapRadius(cache.origin!!.radius)
            rect.set(cache.origin!!.bounds)
            matrix.mapRect(rect)
            if (point.obtainCache().bounds == null) {
                point.obtainCache().bounds = Rect()
            }
            point.obtainCache().bounds?.set(rect)
        }

        if (!Utils.isFloatEqual(1.0f, 1.0f)) {
            rebuild(false)
        }
    }

    override fun rebuildPath() {
        rebuild(false)
    }

    /**
     * Erases the part of the stroke along the eraser sweep from rect1 to rect2 and adds the
     * remaining pieces to pens as new FountainStroke objects. Returns true when any segment
     * crosses rect2 once it is grown to include rect1, or when the first sample lies in the swept
     * area. With deferPenConversion it only tests whether the stroke crosses the line between the
     * two rectangle centres and builds no pieces.
     */
    override fun canPaint(
        mind: Mind,
        path: Path,
        rect1: Rect,
        rect2: Rect,
        deferPenConversion: Boolean,
        pens: ArrayList<Element>
    ): Boolean {
        val size = getPointList().size
        if (size == 0) return false

        val mPoints = getPointList()

        if (deferPenConversion) {
            return isInside(rect1.centerX, rect1.centerY, rect2.centerX, rect2.centerY)
        }

        // Split the stroke into the pieces that lie outside the erased area.
        val firstPoint = mPoints[0]
        // erasePath is used only for the first sample; after the union, rect2 covers both
        // rectangles and is the area for every segment test.
        val erasePath = Path.rectToPath(rect1, rect2)
        Rect(rect2)
        rect2.union(rect1)

        // lastIndex is the first sample not yet placed in a piece; a first sample inside the
        // erased area is skipped by starting at 1.
        var lastIndex: Int
        if (erasePath.contains(firstPoint.x - 0.0f, firstPoint.y - 0.0f)) {
            if (size == 1) {
                return true
            }
            lastIndex = 1
        } else {
            lastIndex = 0
        }

        val pathRect = Rect()
        var intersection = lastIndex != 0
        // A point on the curve just past the erased area, carried over to start the next piece.
        var pending: Sample? = null
        val penInfo = this.info

        var i = 1
        while (i < size) {
            val point = mPoints[i]
            val i1 = i - 1
            val pointB = mPoints[i1]
            if (SystemUtils.isLineIntersectRectangle(
                    pointB.x, pointB.y, point.x, point.y,
                    rect2.left, rect2.top, rect2.right, rect2.bottom
                )
            ) {
                // While crossing segments follow each other, lastIndex only moves past them, so no
                // piece is made between them.
                if (lastIndex == i) {
                    ++lastIndex
                } else {
                    // A piece is made only when more than one sample lies between lastIndex and i:
                    // lastIndex 3 and i 7 copy samples 3 to 6.
                    if (i - lastIndex > 1) {
                        // Each piece copies the pen info and actions and is owned by mind through
                        // a weak reference.
                        val pen = FountainStroke()
                        val attachmentsCopy = this.actions?.safeList()
                        pen.info.copyFrom(penInfo)
                        pen.actions = attachmentsCopy
                        pen.owner = WeakReference(mind)
                        pathRect.setEmpty()

                        // The carried exit point starts the piece only when it is more than 2 from
                        // the piece's first sample.
                        val carried = pending
                        if (carried != null) {
                            val startPoint = getPointList()[lastIndex]
                            if (OutlineBuilder.distance(carried, startPoint) > 2.0f) {
                                pen.getPointList().add(carried.clone())
                                pending = null
                            }
                        }

                        while (lastIndex < i) {
                            val copy = getPointList()[lastIndex].clone()
                            pathRect.union(copy.boundsOrDefault())
                            pen.getPointList().add(copy)
                            lastIndex++
                        }

                        if (i > 0) {
                            // End the piece where the curve enters the erased area.
                            val curve = SmoothCurve()
                            val startPoint = getPointList()[i1].clone()
                            curve.advance(startPoint, point.clone())
                            // The curve is stepped by 4 divided by the segment length, about every
                            // 4 units along it: a segment of length 20 is stepped by 0.2.
                            val normal = 1.0f / OutlineBuilder.distance(startPoint, point) * 4
                            curve.add(getPointList()[i].clone())

                            var p = 0.0f
                            var cut: Sample?
                            while (true) {
                                if (!(p < 1.0f)) {
                                    cut = null
                                    break
                                }
                                cut = curve.pointAt(p)
                                if (rect2.contains(cut.x, cut.y)) {
                                    break
                                }
                                p += normal
                            }

                            if (cut != null) {
                                cut.width = point.width
                                pen.getPointList().add(cut)
                            }
                            pending = null
                        }

                        val nextIndex = i + 1
                        if (nextIndex < size) {
                            // Remember where the curve leaves the erased area for the next piece.
                            val curve = SmoothCurve()
                            // The curve runs from sample i to the midpoint of samples i and i + 1,
                            // then towards sample i + 1.
                            val mid = getPointList()[nextIndex].clone()
                            val sumX = point.x + mid.x
                            val two = 2f
                            mid.x = sumX / two
                            mid.y = (point.y + mid.y) / two
                            curve.advance(point, mid)
                            val distance = OutlineBuilder.distance(mid, point)
                            val normal = 1.0f / distance * 4
                            curve.add(getPointList()[nextIndex])
                            curve.prepare()

                            // For a half-segment shorter than one dp in pixels the search starts
                            // at 0.99; p = 0 is never accepted, so the exit point is never sample
                            // i itself.
                            var p = if (distance < Utils.dpiTopixel(ComposeContext.compose, 1.0f)) 0.99f else 0.0f
                            while (p < 1.0f) {
                                val sample = curve.pointAt(p)
                                if (!rect2.contains(sample.x, sample.y) && !Utils.isFloatEqual(0.0f, p)) {
                                    pending = sample
                                    break
                                }
                                p += normal
                            }
                        }

                        // Each piece gets the union of its copied sample bounds, then builds its
                        // edges and paths before it is handed out.
                        pen.boundingRect.set(pathRect)
                        prepareOutline(pen)
                        rebuildOutline(pen, true)
                        pen.needsRefresh = true
                        pens.add(pen)
                    }
                    // Samples up to i are used up, whether or not a piece was made.
                    lastIndex = i + 1
                }
                intersection = true
            }
            i++
        }

        // Tail piece: the samples after the last erased segment.
        val newSize = getPointList().size
        if (intersection && lastIndex < newSize) {
            val pen = FountainStroke()
            val attachmentsCopy = this.actions?.safeList()
            pen.info.copyFrom(penInfo)
            pen.actions = attachmentsCopy
            pen.owner = WeakReference(mind)
            pathRect.setEmpty()

            // When no piece was made yet or the tail starts within the first three samples, an
            // exit point is searched near lastIndex; otherwise the tail starts one sample earlier,
            // at the end sample of the last crossing segment.
            if (lastIndex <= 2 || pens.isEmpty()) {
                if (pending == null && pens.isEmpty() && newSize > 1) {
                    val curve = SmoothCurve()
                    // from is two samples before lastIndex when possible and at most size - 2, so
                    // from and from + 1 are valid: with 10 samples and lastIndex 6, from is 4.
                    var from = if (lastIndex > 2) lastIndex - 2 else lastIndex
                    if (from >= getPointList().size - 2) {
                        from = getPointList().size - 2
                    }
                    val anchor = getPointList()[from]
                    val following = getPointList()[from + 1].clone()
                    curve.advance(anchor, following)
                    val normal = 1.0f / OutlineBuilder.distance(following, anchor) * 4

                    val after = from + 2
                    if (newSize <= after) {
                        // No point left after the segment: extrapolate one with a least squares fit.
                        val ys = DoubleArray(5)
                        val xs = DoubleArray(5)
                        var count = 0
                        // Five curve samples at p = 0, 0.19, 0.38, 0.57 and 0.76 feed a degree-2
                        // fit; the step from the fourth to the fifth sets the direction.
                        var p = 0.0f
                        while (p < 1.0f) {
                            val sample = curve.pointAt(p)
                            if (count >= 5) {
                                break
                            }
                            xs[count] = sample.x.toDouble()
                            ys[count] = sample.y.toDouble()
                            count++
                            p += 0.19f
                        }

                        val dx = (xs[4] - xs[3]).toFloat()
                        val dy = (ys[4] - ys[3]).toFloat()

                        val leastSquareMethod = LeastSquareMethod(xs, ys, 2)
                        // The new point moves from the anchor by that last step along the axis
                        // with the larger change, and the other coordinate comes from the fitted
                        // curve.
                        if (abs(dx) > abs(dy)) {
                            val x2 = anchor.x + dx
                            curve.addPoint(x2, leastSquareMethod.fit(x2.toDouble()).toFloat(), anchor.width)
                        } else {
                            val y1 = anchor.y + dy
                            curve.addPoint(leastSquareMethod.solve(y1.toDouble()).toFloat(), y1, anchor.width)
                        }
                    } else {
                        curve.add(getPointList()[after])
                    }

                    // Same exit search as in the loop above; lastIndex then steps back one so the
                    // tail also holds the sample before it.
                    var p = 0.0f
                    while (p < 1.0f) {
                        val sample = curve.pointAt(p)
                        if (!rect2.contains(sample.x, sample.y) && !Utils.isFloatEqual(0.0f, p)) {
                            pending = sample
                            break
                        }
                        p += normal
                    }
                    lastIndex--
                }
            } else {
                lastIndex--
            }

            val carried = pending
            if (carried != null) {
                val startPoint = getPointList()[lastIndex]
                if (OutlineBuilder.distance(carried, startPoint) > 2.0f) {
                    pen.getPointList().add(carried.clone())
                }
            }

            while (lastIndex < newSize) {
                val copy = getPointList()[lastIndex].clone()
                pathRect.union(copy.boundsOrDefault())
                pen.getPointList().add(copy)
                lastIndex++
            }

            pen.boundingRect.set(pathRect)
            prepareOutline(pen)
            rebuildOutline(pen, true)
            pen.needsRefresh = true
            pens.add(pen)
        }

        // The pieces themselves reach the caller through pens.
        return intersection
    }

    /**
     * Adds the edge points of the segment from sample pCurrent to pNext into outlineCache and
     * returns its padded bounds, or empty bounds when the segment is skipped or cannot be built.
     * Edges sit perpendicular to the segment at 0.6 of each sample's width; the end-side pair is
     * saved in the OutlineBuilder state as the next segment's start edges, so segments must be
     * built in order within one pass.
     */
    fun buildSegment(width: Float, pCurrent: Int, pNext: Int) : Rect {
        val bounds2 = Rect()

        val boundsPoint = getPointList().getOrNull(pCurrent) ?: return bounds2
        val boundsPoint2 = getPointList().getOrNull(pNext) ?: return bounds2
        val contextBuilder = outlineBuilder?.state ?: return bounds2

        val boundsSx = boundsPoint.x
        val boundsSy = boundsPoint.y
        val boundsEx = boundsPoint2.x
        val boundsEy = boundsPoint2.y

        if (boundsEx.isNaN() || boundsEy.isNaN()) {
            // Invalid sample values.
            return bounds2
        }

        // The last sample accepted as a segment end, or the first sample before any;
        // distToLastPoint is how far pNext has moved since then.
        val clampMax = contextBuilder.lastPoint ?: getPointList().first()
        val distToLastPoint = OutlineBuilder.distance(clampMax, boundsPoint2)

        // A quarter of the pen width: width 8 gives 2.
        val widthOffsetHalf = 0.5f * width / 2.0f

        // Turning angle at the current point, in degrees.
        val distBetweenTwoLastPoints: Float
        val bounds3 = getPointList().getOrNull(pCurrent - 1)
        if (bounds3 != null) {
            val interpolationX1 = bounds3.x - boundsSx
            val interpolationY1 = bounds3.y - boundsSy

            val interpolationX2 = boundsEx - boundsSx
            val interpolationY2 = boundsEy - boundsSy

            // Cosine of the angle at the current sample between the vectors to the previous and
            // next samples; 180 minus that angle is the turn, so a straight line gives 0 and a
            // full reversal 180.
            val dotProduct = (interpolationY1 * interpolationY2 + interpolationX1 * interpolationX2) /
                    (sqrt(interpolationY1 * interpolationY1 + interpolationX1 * interpolationX1) *
                            sqrt(interpolationY2 * interpolationY2 + interpolationX2 * interpolationX2))

            distBetweenTwoLastPoints = abs(180 - com.dalneren.utils.Math.toDegrees(acos(dotProduct)))
        } else {
            distBetweenTwoLastPoints = 0.0f
        }

        // Segments that would make a sharp turn or a tiny step at the ends are skipped.
        if ((pCurrent == -1 || pNext >= 8 || getPointList().size <= 10 ||
                    pNext >= getPointList().size - 1 ||
                    !(OutlineBuilder.distance(getPointList().first(), boundsPoint2) < width * 1.2f) ||
                    !(distBetweenTwoLastPoints > 60.0f) || !(distToLastPoint < width / 3)) &&
            (getPointList().size <= 20 || pNext <= getPointList().size - 8 ||
                    pNext >= getPointList().size - 2 ||
                    !(distBetweenTwoLastPoints > 50.0f) || !(distToLastPoint < width / 3)) &&
            (!(distToLastPoint < widthOffsetHalf) ||
                    pCurrent == 0 && (needsRefresh || pNext == getPointList().size - 1) ||
                    !(distBetweenTwoLastPoints < 20.0f))
        ) {
            // Reached unless a skip case holds: with over 10 samples, pNext below 8 within 1.2
            // widths of the first sample, turning over 60 degrees after less than a third width;
            // with over 20 samples, pNext among the last 8 but not the last two, turning over 50
            // degrees after less than a third width; or anywhere, under a quarter width with a
            // turn under 20 degrees, unless it is the first segment of a built pen or the last
            // segment.
            val useSharpTip = pCurrent > 3 && distBetweenTwoLastPoints > 70.0f && distToLastPoint > 0.2f * width

            // A sharp tip is used after the fourth sample when the turn exceeds 70 degrees and the
            // step exceeds 0.2 widths; this segment's end becomes the reference for the next
            // distance test.
            contextBuilder.lastPoint = boundsPoint2

            // Edges sit 0.6 width to each side: width 5 puts them 3 away.
            val startWidth = boundsPoint.width * 1.2f
            val endWidth = boundsPoint2.width * 1.2f

            val rightX: Float
            val leftX: Float
            val rightY: Float
            val leftY: Float

            // Later segments start from the end edges stored by the previous segment, so the
            // outline stays joined.
            if (pCurrent > 0) {
                rightX = contextBuilder.rightX
                leftX = contextBuilder.leftX
                rightY = contextBuilder.rightY
                leftY = contextBuilder.leftY
            } else {
                // First segment: edges at the start point.
                val tempAtan = atan2(boundsEy - boundsSy, boundsEx - boundsSx)
                val halfStart = startWidth / 2
                val sinStart = sin(tempAtan) * halfStart
                val cosStart = halfStart * cos(tempAtan)
                val halfEnd = endWidth / 2
                val sinEnd = sin(tempAtan) * halfEnd
                val cosEnd = cos(tempAtan) * halfEnd

                val corners = ArrayList<PointF>()
                // Corner 0 is the start offset by (+sin, -cos) and corner 1 by (-sin, +cos), the
                // two sides of the direction; for a segment along +x the corners sit half the
                // scaled width above and below the start, and the fifth repeats the first.
                corners.add(PointF(boundsSx + sinStart, boundsSy - cosStart))
                corners.add(PointF(boundsSx - sinStart, boundsSy + cosStart))
                corners.add(PointF(boundsEx - sinEnd, boundsEy + cosEnd))
                corners.add(PointF(boundsEx + sinEnd, boundsEy - cosEnd))
                corners.add(PointF(boundsSx + sinStart, boundsSy - cosStart))

                leftX = corners[1].x
                contextBuilder.leftX = leftX
                leftY = corners[1].y
                contextBuilder.leftY = leftY
                rightX = corners[0].x
                contextBuilder.rightX = rightX
                rightY = corners[0].y
                contextBuilder.rightY = rightY
            }

            val dy = boundsEy - boundsSy
            val dx = boundsEx - boundsSx
            val tempAtan = atan2(dy, dx)
            val halfStart = startWidth / 2
            val sinStart = sin(tempAtan) * halfStart
            val cosStart = cos(tempAtan) * halfStart
            val halfEnd = endWidth / 2
            val sinEnd = sin(tempAtan) * halfEnd
            val cosEnd = halfEnd * cos(tempAtan)

            val corners = ArrayList<PointF>()
            corners.add(PointF(boundsSx + sinStart, boundsSy - cosStart))
            corners.add(PointF(boundsSx - sinStart, boundsSy + cosStart))
            corners.add(PointF(boundsEx - sinEnd, boundsEy + cosEnd))
            corners.add(PointF(boundsEx + sinEnd, boundsEy - cosEnd))
            corners.add(PointF(boundsSx + sinStart, boundsSy - cosStart))

            // The end corners become the new left (corner 2) and right (corner 3) edges stored for
            // the next segment.
            var eh = corners[2].x
            var sl = corners[2].y
            var el = corners[3].x
            var sh = corners[3].y

            // A non-finite corner coordinate falls back to the end sample's own coordinate.
            if (eh.isNaN() || eh.isInfinite()) {
                eh = boundsPoint2.x
            }
            if (sl.isNaN() || sl.isInfinite()) {
                sl = boundsPoint2.y
            }
            if (el.isNaN() || el.isInfinite()) {
                el = boundsPoint2.x
            }
            if (sh.isNaN() || sh.isInfinite()) {
                sh = boundsPoint2.y
            }

            contextBuilder.leftX = eh
            contextBuilder.leftY = sl
            contextBuilder.rightX = el
            contextBuilder.rightY = sh

            // Bounds start from the start sample's bounds grown by half the scaled width.
            val overRect = boundsPoint.boundsOrDefault()
            overRect.outset(halfStart)

            if (outlineCache == null) {
                outlineCache = PointCache()
            }
            val cache = outlineCache
            if (cache != null) {
                val rightPoints = cache.rightPoints
                val leftPoints = cache.leftPoints

                // The first segment adds its start and end edges; later ones add only their end
                // edges, since their start equals the previous end.
                if (pCurrent == 0) {
                    leftPoints.add(PointF(leftX, leftY))
                    rightPoints.add(PointF(rightX, rightY))
                    leftPoints.add(PointF(eh, sl))
                    rightPoints.add(PointF(el, sh))
                } else {
                    if (useSharpTip || cache.sharpTip) {
                        // Extra edge points shape a sharp tip at strong turns.
                        val clampMin = if (cache.sharpTip) 0.8f else -1.6f
                        val offsetX = dx * clampMin
                        val offsetY = clampMin * dy
                        leftPoints.add(PointF(eh + offsetX, sl + offsetY))
                        rightPoints.add(PointF(offsetX + el, offsetY + sh))
                    }
                    leftPoints.add(PointF(eh, sl))
                    rightPoints.add(PointF(el, sh))
                }
            }

            // Remembered so the following segment adds the forward point.
            outlineCache?.sharpTip = useSharpTip

            // Add padding when needed.
            overRect.outset(if (width < 3f) 2f else width)
            bounds2.set(overRect)
        }

        return bounds2
    }

    /**
     * Full rebuild: edge cache first, then a release build of the paths, where changeAppearance
     * decides whether outlinePath is built as well as composePath. Clearing lastComposePath makes
     * drawOnCanvas copy the new compose path.
     */
    fun rebuild(changeAppearance: Boolean) {
        prepareOutline(this)
        rebuildOutline(this, true, changeAppearance)
        lastComposePath = null

        needsRefresh = true
    }

    /**
     * Runs buildSegment for each pair from (from, from + 1) up to (to - 1, to) and returns the
     * union of their bounds, or empty bounds when to is not above from. Each step also records the
     * transformation in lastTransformation. Needs an OutlineBuilder with state, since buildSegment
     * returns empty bounds without one.
     */
    fun buildSegments(canvas: Canvas, from: Int, to: Int, paint: Paint, transformation: Transformation): Rect {
        val rect = Rect()
        var next = from + 1
        if (next <= to) {
            while (true) {
                val segmentPaint = createPaint()
                val index = next - 1
                val width = info.width
                Utils.currentTime()
                val segmentRect = Rect()
                val size = getPointList().size
                if (index < size && next < size) {
                    val scaleX = transformation.scaleX

                    if (!transformation.mathEquals(lastTransformation)) {
                        val m = Matrix()
                        val scaleY = transformation.scaleY
                        val offsetX = transformation.offsetX
                        val offsetY = transformation.offsetY
                        val transform = Rect()
                        val strokeBounds = getBounds()
                        transform.left = strokeBounds.left * scaleX - strokeBounds.left - offsetX
                        transform.top = strokeBounds.top * scaleY - strokeBounds.top - offsetY
                        m.setTranslate(transform.left, transform.top)
                        m.preScale(scaleX, scaleY, strokeBounds.left, strokeBounds.top)
                    }

                    val last = lastTransformation
                    if (last == null) {
                        lastTransformation = transformation.clone()
                    } else {
                        last.set(transformation)
                    }

                    val bounds = buildSegment(width, index, next)
                    if (bounds.isNotEmpty()) {
                        segmentRect.set(bounds)
                    }
                }
                rect.union(segmentRect)
                // The loop ends after the segment that reaches to: from 2 and to 5 build 2-3, 3-4
                // and 4-5.
                if (next == to) {
                    return rect
                }
                next++
            }
        }
        return rect
    }

    /**
     * Builds the paths while needsRefresh is false. isAnim is passed to rebuild as
     * changeAppearance, so true also builds outlinePath and false builds only composePath.
     */
    override fun onSelectionChanged(isAnim: Boolean) {
        val mutex = lock
        // Builds the outline once; the second check runs under the lock.
        if (needsRefresh) {
            return
        }
        try {
            mutex.lock()
            // Rechecked after locking, so a thread that waited while another built does not build
            // again.
            if (needsRefresh) return
            rebuild(isAnim)
            needsRefresh = true
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns the thread's shared Paint with the stroke's color and alpha and stroke width 1;
     * other fields such as style keep whatever the last user set.
     */
    fun createPaint(): Paint {
        val paint = PaintCache.getPaint(com.dalneren.utils.Thread.currentId())
        val info = this.info
        paint.color = getColor(info.color)
        paint.alpha = getAlphaAbs(info.alpha)
        paint.strokeWidth = 1f
        return paint
    }

    /**
     * Priority is the sample count.
     */
    override fun getPriority(): Int {
        return getPointList().size
    }

    override fun getPoints(): List<PointF> {
        val list = getPointList().safeList()
        return list.map { PointF(it.x, it.y) }
    }

    override fun copy(): Element {
        return FountainStroke()
    }

    /**
     * Hit test against the line from (sampleX, sampleY) to (x1, y1). A single sample hits when its
     * bounds meet or lie inside the box spanned by the line; longer strokes hit when a stroke
     * segment crosses the line.
     */
    override fun isInside(
        sampleX: Float,
        sampleY: Float,
        x1: Float,
        y1: Float
    ): Boolean {
        if (getPointList().size < 1) {
            return false
        }

        // The box spanned by the two line ends, ordered so left ≤ right and top ≤ bottom.
        val clickBounds = Rect()

        if (sampleX < x1) {
            clickBounds.left = sampleX
            clickBounds.right = x1
        } else {
            clickBounds.left = x1
            clickBounds.right = sampleX
        }
        if (sampleY < y1) {
            clickBounds.top = sampleY
            clickBounds.bottom = y1
        } else {
            clickBounds.top = y1
            clickBounds.bottom = sampleY
        }

        val first = getPointList()[0]
        var currentX = first.x
        var currentY = first.y
        // A single point hits when its bounds meet the box.
        if (getPointList().size == 1) {
            return Rect.intersects(clickBounds, first.boundsOrDefault()) ||
                    clickBounds.contains(first.boundsOrDefault())
        }
        // Otherwise test the line segments, skipping points closer than 8 to the last used one.
        for ((index, point) in getPointList().withIndex()) {
            if (index != 0) {
                if (StrokeHitTester.segmentsIntersect(
                        currentX, currentY, point.x, point.y,
                        sampleX, sampleY, x1, y1
                    )
                ) {
                    return true
                }
                // The start point moves on only after a step longer than 8, so short steps are
                // tested as parts of one longer chord from the last kept point.
                val dist = Utils.pointDistance(currentX, currentY, point.x, point.y)
                if (dist > 8.0f) {
                    currentX = point.x
                    currentY = point.y
                }
            }
        }
        return false
    }

    /**
     * Returns the cached boundingRect, recomputing it from the samples when empty. Samples more
     * than 20000 from the first sample in x or y are removed from the stroke; per-sample cached
     * bounds are used only when narrower than 500.
     */
    override fun getBounds(): Rect {
        if (getPointList().isEmpty()) {
            return Rect()
        }
        val pLen = getPointList().size
        val pFirst = getPointList().first()
        if (pLen <= 1) {
            // A single point has a square centred on it, of side twice max(width, 1), as its dot
            // is drawn.
            val r = max(pFirst.width, 1f)
            return Rect.makeXYWH(pFirst.x - r, pFirst.y - r, r * 2, r * 2)
        }
        val bounds = this.boundingRect
        if (bounds.isEmpty()) {
            val firstX = getPointList().first().x
            val firstY = getPointList().first().y

            val localBounds = Rect()
            // Uses the cached bounds if they exist and are narrower than 500.
            if (pFirst.hasBounds() && pFirst.obtainCache().bounds != null) {
                if (pFirst.obtainCache().bounds!!.width < 500f) {
                    localBounds.set(pFirst.obtainCache().bounds!!)
                } else {
                    localBounds.set(pFirst.boundsOrDefault())
                }
            } else {
                localBounds.set(pFirst.boundsOrDefault())
            }
            val newPoints = getPointList().safeList()
            val pLen2 = newPoints.size
            val outliers = ArrayList<Sample>()

            for (index in 1 until pLen2) {
                val point = newPoints[index]

                // With the first sample at x 0, a sample at x 25000 is an outlier and is removed
                // from the stroke.
                if (!(abs(point.x - firstX) > 20000f) && !(abs(point.y - firstY) > 20000f)) {
                    if (point.hasBounds() && point.obtainCache().bounds != null &&
                        point.obtainCache().bounds!!.width < 500f
                    ) {
                        localBounds.union(point.obtainCache().bounds!!)
                        continue
                    }
                    localBounds.union(point.boundsOrDefault())
                } else {
                    outliers.add(point)
                }
            }
            // Removing outliers changes the samples, so the edge cache is rebuilt; prepareOutline
            // empties boundingRect, which the next line then sets.
            if (!outliers.isEmpty()) {
                getPointList().removeAll(outliers)
                prepareOutline(this)
            }
            bounds.set(localBounds)
        }
        bounds.sort()
        return Rect(bounds)
    }

    /**
     * Fills the stroke into a PDF canvas with its color and alpha. Forces a rebuild that includes
     * outlinePath when it is missing or empty, then fills outlinePath; a single sample is drawn as
     * a circle instead. outlinePath is reset and dropped after each multi-sample fill.
     */
    override fun drawToPdf(mind: Mind, canvas: XPdfCanvas, zoomScale: Float, transformation: Transformation, config: RenderConfig) {
        val paint = createPaint()

        val size = getPointList().size
        if (size >= 1) {
            val outline = this.outlinePath

            if (outline != null) {
                // A missing or empty outline clears needsRefresh so the call below rebuilds with
                // isAnim true, which also builds outlinePath.
                val actions: List<PathAction>? = outline.actions
                if (actions != null && actions.size == 0) {
                    needsRefresh = false
                }
            } else {
                needsRefresh = false
            }

            // Refresh if needed.
            onSelectionChanged(true)

            val nf = info
            paint.color = getColor(nf.color)

            paint.setAntiAlias(true)

            val zoomMatrix = Transformation(transformation)

            if (size != 1) {
                // Multiple samples.
                paint.alpha = getAlphaAbs(nf.alpha)

                val scaleX = zoomMatrix.scaleX
                val m = Matrix()
                val scaleY = zoomMatrix.scaleY
                val offsetX = zoomMatrix.offsetX
                val offsetY = zoomMatrix.offsetY

                val r2 = Rect()
                val strokeBounds = getBounds()
                r2.left = strokeBounds.left * scaleX - strokeBounds.left - offsetX
                r2.top = strokeBounds.top * scaleY - strokeBounds.top - offsetY

                m.setTranslate(r2.left, r2.top)
                m.preScale(scaleX, scaleY, strokeBounds.left, strokeBounds.top)

                paint.style = PaintingStyle.Fill

                val path = this.outlinePath
                if (path != null) {
                    canvas.newPath()
                    canvas.addPath(path)
                    canvas.setPaint(paint)
                }
                canvas.fill()

                // Because the outline is released here, the next drawToPdf finds it null and
                // rebuilds it.
                this.outlinePath?.reset()

                outlinePath = null
                return
            }

            // One sample only.
            val dotPaint = createPaint()
            dotPaint.style = PaintingStyle.Fill

            val point = getPointList().first()

            paint.style = PaintingStyle.Fill

            // The radius is scaled by scaleX only: width 2 at scale 1.5 gives 3; radii below 0.2
            // are not drawn.
            val radius = zoomMatrix.scaleX * point.width
            if (!(radius < 0.2f)) {
                canvas.addCircle(point.x, point.y, radius)
                canvas.setColorFill(nf.color)
                canvas.fill()
            }
        }
    }

    /**
     * Draws the stroke on a Compose canvas, building composePath first if needed with isAnim
     * false, so outlinePath is not built. A single sample is a filled circle whose radius is its
     * width, skipped below 0.2. Returns 0 only when the cached copy is missing, 1 otherwise.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: RenderConfig): Int {
        val paint = createPaint()

        val size = getPointList().size

        // Refresh if needed.
        onSelectionChanged(false)

        paint.setAntiAlias(true)

        Transformation(transformation)

        if (size == 1) {
            val dotPaint = createPaint()
            dotPaint.style = PaintingStyle.Fill

            val point = getPointList().first()

            paint.style = PaintingStyle.Fill

            val dotWidth = point.width
            if (!(dotWidth < 0.2F)) {
                canvas.drawCircle(point.x, point.y, dotWidth, paint)
                return 1
            }
        } else {
            val info = this.info
            paint.alpha = getAlphaAbs(info.alpha)
            paint.style = PaintingStyle.Fill
            paint.strokeWidth = 0f
            paint.filterQuality = FilterQuality.Low

            // Direct drawing uses the compose path itself; otherwise a copy is drawn that is only
            // re-created when composePath points to a different object or has been rebuilt.
            if (config.drawUsingComposePath && composePath != null) {
                paint.color = getColor(info.color)
                canvas.drawPath(composePath!!, paint)

                return 1
            }

            val path = composePath
            if (path != null) {
                // Draw a copy that is only renewed when the compose path changes.
                if (lastComposePath != path) {
                    cachedPath = null
                    cachedPath = Path.createFrom(path)
                    lastComposePath = path
                }

                paint.color = getColor(info.color)
                val localPath = cachedPath ?: return 0
                canvas.drawPath(localPath, paint)
            }
        }

        return 1
    }

    /**
     * True when the stroke bounds lie inside rect or any sample lies inside path; prepareContains
     * and freeContains bracket the containment tests, and freeContains runs on both exits.
     */
    override fun intersects(path: Path, rect: Rect) : Boolean {
        path.prepareContains()

        if (!rect.contains(getBounds())) {
            val iterator = getPointList().safeList().iterator()
            var point: Sample
            do {
                if (!iterator.hasNext()) {
                    path.freeContains()
                    return false
                }
                point = iterator.next()
            } while (!path.contains(point.x, point.y))
        }

        path.freeContains()
        return true
    }

    /**
     * Reads the layout writeTo produces: two 32-bit values that are read and not checked, the pen
     * info as a JSON string, a count, then x, y and width floats per sample, appended to the
     * current point list. Bad JSON is logged and leaves info as it was. Any stream error is logged
     * and returns false.
     */
    override fun readFrom(input: ByteInputStream, dir: String): Boolean {
        try {
            input.readInt32()
            input.readInt32()
            val json = Utils.readInputStreamString(input)
            val root: PenInfo? = try {
                Utils.decodeJsonFormat.decodeFromString(PenInfo.serializer(), json)
            } catch (e: Exception) {
                XLog.error(PenInfo::class.simpleName + ", " + e.message)
                null
            }
            if (root != null) {
                info.copyFrom(root)
            } else {
                XLog.error("load>> $json")
            }

            var leng = input.readInt32()
            // A count above 50000 is treated as 0, so no samples are read.
            if (leng > 50000) leng = 0

            // Each sample is three floats.
            if (leng * 12 + input.position <= input.length()) {
                for (q in 0 until leng) {
                    val sample = Sample()
                    sample.x = input.readFloat()
                    sample.y = input.readFloat()
                    sample.width = input.readFloat()
                    getPointList().add(sample)
                }
            }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        }
        // A stroke loaded without an id gets a generated one.
        if (id.length == 0) {
            generateId()
        }
        return true
    }

    /**
     * Writes the layout readFrom reads and returns the number of bytes written, or -1 after
     * logging an error. composePath is built first if needed.
     */
    override fun writeTo(output: ByteOutputStream): Long {
        try {
            onSelectionChanged(false)

            val beforeBlock = output.position

            Utils.writeToStream(43707, output)
            Utils.writeToStream(23205, output)

            // Info.
            val nf = info
            val x = if (nf != null) {
                Utils.encodeJsonFormat.encodeToString(PenInfo.serializer(), nf)
            } else {
                ""
            }
            Utils.writeOutputStreamString(output, x)

            // The count and the samples come from the same list, so the count always matches the
            // samples written.
            val safeserie : List<Sample> = getPointList().safeList()

            Utils.writeToStream(safeserie.size, output)

            // Samples...
            for (it in safeserie) {
                Utils.writeToStream(it.x, output)
                Utils.writeToStream(it.y, output)
                Utils.writeToStream(it.width, output)
            }

            // The byte count is the stream position difference across this block.
            return output.position - beforeBlock
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return -1L
        }
    }

    /**
     * Releases paths, samples and the edge cache. After this, getPointList returns a new empty
     * list on each call, and needsRefresh false lets the next onSelectionChanged run a rebuild on
     * that empty list.
     */
    override fun dispose() {
        composePath?.reset()
        composePath = null

        lastComposePath = null
        cachedPath = null

        outlinePath?.reset()
        outlinePath = null

        getPointList().clear()
        points = null
        needsRefresh = false

        outlineCache?.rightPoints?.clear()
        outlineCache?.leftPoints?.clear()

        outlineCache = null
    }

    override fun getLabel(): String {
        return "Fountain"
    }
}
