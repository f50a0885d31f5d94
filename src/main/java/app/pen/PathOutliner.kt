/*
 * Turns a list of pen samples into one closed outline. strokeOutline drops samples too close to
 * the last kept one, gives each point a width that changes gradually and tapers at both ends, and
 * averages tangents. It then offsets each point to a left and right edge, smooths both edges, and
 * emits right-edge start, start cap, left edge, end cap and reversed right edge through a
 * PathSink. The PathSink classes forward those commands to a Compose path, a canvas Path or both.
 * Working arrays are fields grown by ensureCapacity, so every call overwrites what the previous
 * one left, including the arrays geometry points to. A single remaining point becomes a circle,
 * and an empty list draws nothing.
 */
package app.pen

import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.canvas.addCircle
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PathOutliner {
    /**
     * The path commands that strokeOutline and addRoundCap issue, so the outline code is
     * independent of which path type receives it.
     */
    interface PathSink {
        fun moveTo(x: Float, y: Float)
        fun lineTo(x: Float, y: Float)
        fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float)
        fun addCircle(x: Float, y: Float, r: Float)
        fun close()
    }

    /**
     * Forwards each command to a Compose path. path is lateinit and must be assigned before the
     * first command, or Kotlin throws UninitializedPropertyAccessException.
     */
    class ComposePathSink : PathSink {
        lateinit var path: androidx.compose.ui.graphics.Path
        override fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
        override fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
        override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.quadraticBezierTo(x1, y1, x2, y2) }
        override fun addCircle(x: Float, y: Float, r: Float) { path.addCircle(x, y, r, PathDirection.CW) }
        override fun close() { path.close() }
    }

    /**
     * Same forwarding for the canvas Path type, whose quadTo takes the control and end points
     * directly.
     */
    class CanvasPathSink : PathSink {
        lateinit var path: Path
        override fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
        override fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
        override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.quadTo(x1, y1, x2, y2) }
        override fun addCircle(x: Float, y: Float, r: Float) { path.addCircle(x, y, r, PathDirection.CW) }
        override fun close() { path.close() }
    }

    /**
     * Sends every command to both paths in the same order, so the two outlines match. Both
     * lateinit paths must be set before use.
     */
    class DualPathSink : PathSink {
        lateinit var composePath: androidx.compose.ui.graphics.Path
        lateinit var basePath: Path
        override fun moveTo(x: Float, y: Float) {
            composePath.moveTo(x, y); basePath.moveTo(x, y)
        }
        override fun lineTo(x: Float, y: Float) {
            composePath.lineTo(x, y); basePath.lineTo(x, y)
        }
        override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
            composePath.quadraticBezierTo(x1, y1, x2, y2); basePath.quadTo(x1, y1, x2, y2)
        }
        override fun addCircle(x: Float, y: Float, r: Float) {
            composePath.addCircle(x, y, r, PathDirection.CW); basePath.addCircle(x, y, r, PathDirection.CW)
        }
        override fun close() {
            composePath.close(); basePath.close()
        }
    }

    /**
     * Holds references to the arrays strokeOutline used, not copies. They are the outliner's
     * reused buffers, may be longer than the point count and change on the next call. Points are
     * x, y, width triples; widths are one value per point; tangents and smoothed edges are x, y
     * pairs.
     */
    data class OutlineGeometry(
        var processedPoints: FloatArray,
        var taperedWidths: FloatArray,
        var tangents: FloatArray,
        var smoothLeft: FloatArray,
        var smoothRight: FloatArray,
    )

    /**
     * One sink of each kind kept by the outliner. Their path fields still need assigning before
     * strokeOutline writes through them.
     */
    val composeSink = ComposePathSink()
    val canvasSink = CanvasPathSink()
    val dualSink = DualPathSink()

    /**
     * Starts with empty arrays and is repointed at the buffers by each strokeOutline call that
     * keeps at least two points.
     */
    val geometry = OutlineGeometry(FloatArray(0), FloatArray(0), FloatArray(0), FloatArray(0), FloatArray(0))

    // Weights of the neighbours at distance 1, 2 and 3 when averaging tangents
    val tangentWeights = floatArrayOf(1.0f, 0.5f, 1.0f / 3.0f)

    // Half-circle offsets used by the round caps, in 22.5 degree steps
    val sinTable = floatArrayOf(
        -0.9238795f,
        -0.70710677f,
        -0.38268343f,
        0.0f,
        0.38268343f,
        0.70710677f,
        0.9238795f,
        1.0f,
    )
    /**
     * Paired index by index with sinTable. The entry with cos 1 points straight along the cap
     * direction, and the last pair (sin 1, cos 0) ends the arc on the tip axis.
     */
    val cosTable = floatArrayOf(
        0.38268343f,
        0.70710677f,
        0.9238795f,
        1.0f,
        0.9238795f,
        0.70710677f,
        0.38268343f,
        0.0f,
    )

    /**
     * Buffers grown with ensureCapacity and reused across calls; only the entries for the current
     * point count mean anything. inputBuffer and processedPoints hold x, y, width triples.
     * baseWidths and taperedWidths hold one value per point, and the rest hold x, y pairs.
     */
    var inputBuffer = FloatArray(0)
    var processedPoints = FloatArray(0)
    var baseWidths = FloatArray(0)
    var taperedWidths = FloatArray(0)
    var tangentBuffer = FloatArray(0)
    var leftOffsets = FloatArray(0)
    var rightOffsets = FloatArray(0)
    var scratch = FloatArray(0)
    var smoothLeftBuffer = FloatArray(0)
    var smoothRightBuffer = FloatArray(0)

    companion object {
        // Returns a fresh array when growing; the old contents are not copied
        fun ensureCapacity(array: FloatArray, minSize: Int): FloatArray {
            // An empty array starts from 16, then the size doubles or jumps straight to minSize if
            // that is larger. For example, empty with minSize 40 gives 40, and size 100 with
            // minSize 150 gives 200. strokeOutline fills each buffer before reading it.
            if (array.size >= minSize) return array
            var newSize = if (array.isEmpty()) 16 else array.size
            while (newSize < minSize) {
                newSize = maxOf(newSize * 2, minSize)
            }
            return FloatArray(newSize)
        }

        /**
         * Smooths count x, y points from src into dst, keeping both endpoints. Two relaxPoints
         * passes run first: src into tmp, then tmp back into src, which overwrites src. A
         * curvature-weighted pull toward the neighbour average follows. tmp and dst need room for
         * count pairs, and fewer than three points are copied unchanged.
         */
        fun smoothLeft(src: FloatArray, count: Int, tmp: FloatArray, dst: FloatArray) {
            if (count < 3) {
                src.copyInto(dst, endIndex = count * 2)
                return
            }

            relaxPoints(src, count, tmp, 0.68f)
            relaxPoints(tmp, count, src, 0.62f)

            if (count <= 0) return
            if (count < 3) {
                src.copyInto(dst, endIndex = count * 2)
                return
            }

            dst[0] = src[0]
            dst[1] = src[1]
            val lastIdx = count - 1

            for (i in 1 until lastIdx) {
                val idx = i * 2
                val pX = src[idx - 2]
                val pY = src[idx - 1]
                val cX = src[idx]
                val cY = src[idx + 1]
                val nX = src[idx + 2]
                val nY = src[idx + 3]

                val inX = cX - pX
                val inY = cY - pY
                val outX = nX - cX
                val outY = nY - cY

                val inLenSq = inX * inX + inY * inY
                val outLenSq = outX * outX + outY * outY

                // smoothingStrength is (cosine of the turn + 1) / 2: 1 on a straight run, 0.5 at a
                // right angle and 0 at a full reversal. Near-zero segments count as straight.
                val smoothingStrength = if (inLenSq > 0.0001f && outLenSq > 0.0001f) {
                    val dot = inX * outX + inY * outY
                    val normalizedCurvature = (dot / sqrt(inLenSq * outLenSq)).coerceIn(-1.0f, 1.0f)
                    (normalizedCurvature + 1.0f) * 0.5f
                } else {
                    1.0f
                }

                // At a right angle the factor is 0.22 + 0.5 * 0.78 = 0.61, so corners move less
                // than straight parts, which move the full way.
                val movementFactor = (0.22f + smoothingStrength * 0.78f).coerceIn(0.2f, 1.0f)

                // The target is the 1-2-1 average of the three points, and the point moves
                // movementFactor of the way toward it.
                val neighborX = pX * 0.25f + cX * 0.5f + nX * 0.25f
                val neighborY = pY * 0.25f + cY * 0.5f + nY * 0.25f

                dst[idx] = (neighborX - cX) * movementFactor + cX
                dst[idx + 1] = (neighborY - cY) * movementFactor + cY
            }

            // The last point is copied as is, like the first, so the smoothed edge keeps the
            // offset positions at both ends.
            val endIdx = lastIdx * 2
            dst[endIdx] = src[endIdx]
            dst[endIdx + 1] = src[endIdx + 1]
        }

        /**
         * Limits how far each interior point stands off the segment between its neighbours. Its
         * offset from the clamped projection onto that chord may reach maxStep; a point beyond
         * that is pulled back along the offset to sit at maxStep. Endpoints are copied, and fewer
         * than three points are copied whole.
         */
        fun relaxPoints(src: FloatArray, count: Int, dst: FloatArray, maxStepScale: Float) {
            if (count < 3) {
                src.copyInto(dst, endIndex = count * 2)
                return
            }
            // The first rampLength positions get only part of the pull. rampLength is count / 5
            // kept between 2 and 6, so 20 points give 4.
            val rampLength = min(6, max(2, count / 5))
            dst[0] = src[0]
            dst[1] = src[1]
            val lastIdx = count - 1
            for (i in 1 until lastIdx) {
                val idx = i * 2
                val pX = src[idx - 2]
                val pY = src[idx - 1]
                val cX = src[idx]
                val cY = src[idx + 1]
                val nX = src[idx + 2]
                val nY = src[idx + 3]
                val chordX = nX - pX
                val chordY = nY - pY
                val chordLenSq = chordX * chordX + chordY * chordY
                // Coinciding neighbours give no chord direction, so the point stays where it is.
                if (chordLenSq <= 0.0001f) {
                    dst[idx] = cX
                    dst[idx + 1] = cY
                    continue
                }
                val proj = ((cX - pX) * chordX + (cY - pY) * chordY) / chordLenSq
                val projectedX = pX + chordX * proj.coerceIn(0.0f, 1.0f)
                val projectedY = pY + chordY * proj.coerceIn(0.0f, 1.0f)
                val offsetX = cX - projectedX
                val offsetY = cY - projectedY
                val offsetLenSq = offsetX * offsetX + offsetY * offsetY
                val inLen = sqrt((cX - pX) * (cX - pX) + (cY - pY) * (cY - pY))
                val outLen = sqrt((nX - cX) * (nX - cX) + (nY - cY) * (nY - cY))
                val avgLen = ((inLen + outLen) * 0.5f).coerceAtLeast(0.001f)
                val turn = if (inLen > 0.0001f && outLen > 0.0001f) {
                    val dot = (cX - pX) * (nX - cX) + (cY - pY) * (nY - cY)
                    ((dot / (inLen * outLen)).coerceIn(-1.0f, 1.0f) + 1.0f) * 0.5f
                } else {
                    1.0f
                }
                // maxStep grows with the mean neighbour distance and with the sharpness of the
                // turn. With avgLen 2 and scale 0.68 it is 4.08 on a straight run and about 6.32
                // at a reversal.
                val maxStep = avgLen * maxStepScale * (3.0f + (1.0f - turn) * 1.65f)
                if (offsetLenSq <= maxStep * maxStep || offsetLenSq <= 1e-6f) {
                    dst[idx] = cX
                    dst[idx + 1] = cY
                    continue
                }
                val inset = maxStep / sqrt(offsetLenSq)
                val vectorX = projectedX + offsetX * inset
                val vectorY = projectedY + offsetY * inset
                // With rampLength 4, point 1 moves 0.1 + 0.9 * 0.25 = 0.325 of the way to the
                // limited position; point 4 and later move the full way.
                val rampT = if (i < rampLength) i.toFloat() / rampLength.toFloat() else 1.0f
                val blend = 0.1f + 0.9f * rampT
                dst[idx] = (vectorX - cX) * blend + cX
                dst[idx + 1] = (vectorY - cY) * blend + cY
            }
            val endIdx = lastIdx * 2
            dst[endIdx] = src[endIdx]
            dst[endIdx + 1] = src[endIdx + 1]
        }
    }

    /**
     * Appends eight lineTo points on a half circle of the given radius around origin, with no
     * moveTo, so it continues the current contour. tip is the axis the arc starts and ends on, and
     * dir is where it bulges. The arc runs from near negative tip across dir to positive tip,
     * mirrored when reversed negates the sine. Zero or negative radius adds nothing.
     */
    fun addRoundCap(
        sink: PathSink,
        originX: Float,
        originY: Float,
        tipX: Float,
        tipY: Float,
        dirX: Float,
        dirY: Float,
        radius: Float,
        reversed: Boolean
    ) {
        if (radius <= 0.0f) return
        // Removes the tip component of dir so the bulge is perpendicular to the tip axis; this
        // yields a true half circle when tip has unit length. The 0.001 floor keeps the division
        // finite when dir is parallel to tip.
        val dot = dirX * tipX + dirY * tipY
        val tangentX = dirX - tipX * dot
        val tangentY = dirY - tipY * dot
        val tangentLen = sqrt(tangentX * tangentX + tangentY * tangentY).coerceAtLeast(0.001f)
        val unitTX = tangentX / tangentLen
        val unitTY = tangentY / tangentLen

        for (i in sinTable.indices) {
            val tSin = sinTable[i]
            val tCos = cosTable[i]
            val appliedSin = if (reversed) -tSin else tSin
            val angleX = appliedSin * radius
            val angleY = tCos * radius
            val finalX = originX + tipX * angleX + unitTX * angleY
            val finalY = originY + tipY * angleX + unitTY * angleY
            sink.lineTo(finalX, finalY)
        }
    }

    /**
     * Builds the closed outline of the samples into sink at a stroke of strokePx and records
     * intermediate arrays in geometry. The steps run in order, each reading buffers the previous
     * one filled: pack, filter, base widths, tapered widths, tangents, offsets, edge smoothing and
     * path emission.
     */
    fun strokeOutline(points: List<Sample>, sink: PathSink, strokePx: Float) {
        if (points.isEmpty()) return
        // radius is half the stroke width and is the lower bound for the widths below. A negative
        // strokePx counts as 0.
        val radius = strokePx.coerceAtLeast(0.0f) * 0.5f
        val sampleCount = points.size

        val inputLength = sampleCount * 3
        inputBuffer = ensureCapacity(inputBuffer, inputLength)
        for (i in 0 until sampleCount) {
            val sample = points[i]
            val baseIdx = i * 3
            inputBuffer[baseIdx] = sample.x
            inputBuffer[baseIdx + 1] = sample.y
            inputBuffer[baseIdx + 2] = max(sample.width, radius)
        }

        processedPoints = ensureCapacity(processedPoints, inputLength)
        // Below three samples nothing is filtered. Otherwise the first sample is kept, interior
        // samples only if far enough from the last kept one, and the last sample is appended or
        // written over the last kept point. The expression's value is the number of triples kept.
        val filteredCount: Int = if (sampleCount <= 0) 0 else if (sampleCount < 3) {
            inputBuffer.copyInto(processedPoints, endIndex = inputLength)
            sampleCount
        } else {
            // min(3, max(3, ...)) is 3 for any sampleCount, so samples 1 and 2 use the looser
            // prefix thresholds.
            val minKeptPrefix = min(3, max(3, sampleCount / 6))

            processedPoints[0] = inputBuffer[0]
            processedPoints[1] = inputBuffer[1]
            processedPoints[2] = inputBuffer[2]

            var lastKeptX = inputBuffer[0]
            var lastKeptY = inputBuffer[1]
            var writeIdx = 1
            val lastIndex = sampleCount - 1

            for (i in 1 until lastIndex) {
                val idx = i * 3
                val currX = inputBuffer[idx]
                val currY = inputBuffer[idx + 1]
                val currW = inputBuffer[idx + 2]

                val dx = currX - lastKeptX
                val dy = currY - lastKeptY

                // The minimum distance to keep a sample is 0.3 * 0.06 = 0.018 for i = 1, 0.45 *
                // 0.06 = 0.027 for i = 2, and 0.06 from i = 3 on. It is compared squared.
                val factor = if (i < minKeptPrefix) {
                    val t = (i.toFloat() / minKeptPrefix).coerceIn(0f, 1f)
                    0.15f + t * 0.45f
                } else {
                    0.06f
                }
                val finalFactor = if (i < minKeptPrefix) factor * 0.06f else factor

                if (dx * dx + dy * dy > finalFactor * finalFactor) {
                    val outIdx = writeIdx * 3
                    processedPoints[outIdx] = currX
                    processedPoints[outIdx + 1] = currY
                    processedPoints[outIdx + 2] = currW
                    writeIdx++
                    lastKeptX = currX
                    lastKeptY = currY
                }
            }

            val endIdx = lastIndex * 3
            val endX = inputBuffer[endIdx]
            val endY = inputBuffer[endIdx + 1]
            val endW = inputBuffer[endIdx + 2]

            val lastWriteIdx = (writeIdx - 1) * 3
            val dxEnd = endX - processedPoints[lastWriteIdx]
            val dyEnd = endY - processedPoints[lastWriteIdx + 1]
            val cornerExcursionSq = dyEnd * dyEnd + dxEnd * dxEnd
            // 0.0036 is 0.06 squared, so the end sample is appended only when at least 0.06 from
            // the last kept point. Otherwise it replaces that point, and the stroke still ends on
            // the final sample. If only the first point had been kept, this leaves a single point.
            val writeEnd = cornerExcursionSq >= 0.0036f

            if (writeEnd) {
                val outIdx = writeIdx * 3
                processedPoints[outIdx] = endX
                processedPoints[outIdx + 1] = endY
                processedPoints[outIdx + 2] = endW
                writeIdx + 1
            } else {
                processedPoints[lastWriteIdx] = endX
                processedPoints[lastWriteIdx + 1] = endY
                processedPoints[lastWriteIdx + 2] = endW
                writeIdx
            }
        }

        val pts = processedPoints

        // One surviving point becomes a circle whose diameter is its width, but no less than
        // radius; zero points draw nothing. After this return there are at least two points.
        if (filteredCount < 2) {
            if (filteredCount == 1) {
                val d = max(pts[2], radius)
                sink.addCircle(pts[0], pts[1], d / 2.0f)
            }
            return
        }

        var avgWidth = 0.0f
        if (filteredCount > 0) {
            for (i in 0 until filteredCount) {
                avgWidth += pts[i * 3 + 2]
            }
            avgWidth /= filteredCount
        }

        // polylineLen ends as the mean segment length, not the total. Points 3 then 4 apart along
        // a line give (3 + 4) / 2 = 3.5.
        var polylineLen = 0.0f
        if (filteredCount >= 2) {
            for (i in 1 until filteredCount) {
                val idx = i * 3
                val px = pts[idx - 3]
                val py = pts[idx - 2]
                val cx = pts[idx]
                val cy = pts[idx + 1]
                polylineLen += sqrt((cx - px) * (cx - px) + (cy - py) * (cy - py))
            }
            polylineLen /= (filteredCount - 1)
        }

        // All per-point buffers are sized from filteredCount, not sampleCount.
        baseWidths = ensureCapacity(baseWidths, filteredCount)
        taperedWidths = ensureCapacity(taperedWidths, filteredCount)
        tangentBuffer = ensureCapacity(tangentBuffer, filteredCount * 2)
        leftOffsets = ensureCapacity(leftOffsets, filteredCount * 2)
        rightOffsets = ensureCapacity(rightOffsets, filteredCount * 2)
        scratch = ensureCapacity(scratch, filteredCount * 2)
        smoothLeftBuffer = ensureCapacity(smoothLeftBuffer, filteredCount * 2)
        smoothRightBuffer = ensureCapacity(smoothRightBuffer, filteredCount * 2)

        val bw = baseWidths
        val tw = taperedWidths
        val tangents = tangentBuffer
        val leftOffs = leftOffsets
        val rightOffs = rightOffsets
        val scr = scratch

        if (filteredCount > 0) {
            // la maps mean width from 1.6..6.0 onto 0..1. avgWidth 3.8 gives la 0.5, so minFct
            // 0.47, lowFct 0.18, maxFct 0.77 and maxRel 1.1. Wider strokes follow input widths
            // with lower blend factors and smaller steps.
            val la = ((avgWidth - 1.6f) / 4.4f).coerceIn(0.0f, 1.0f)
            val minFct = 0.52f - la * 0.1f
            val lowFct = 0.2f - 0.04f * la
            val maxFct = 0.84f - la * 0.14f
            val maxRel = 1.15f - la * 0.1f
            // w carries the smoothed width from point to point. It starts at the first width
            // scaled by maxRel and never drops below radius, with radius floored at 0.1.
            var w = max(max(pts[2], radius.coerceAtLeast(0.1f)) * maxRel, radius.coerceAtLeast(0.1f))
            bw[0] = w

            for (i in 1 until filteredCount) {
                val idx = i * 3
                val wp = max(pts[idx - 1], radius.coerceAtLeast(0.1f))
                val wc = max(pts[idx + 2], radius.coerceAtLeast(0.1f))
                val wcAdjusted = max(wc * maxRel, radius.coerceAtLeast(0.1f))

                val x = pts[idx]
                val y = pts[idx + 1]
                val px = pts[idx - 3]
                val py = pts[idx - 2]
                val curSegLen = sqrt((x - px) * (x - px) + (y - py) * (y - py)).coerceAtLeast(0.05f)

                // The blend toward the scaled current width grows with segment length relative to
                // local width. With la 0.5, both widths 4 and a segment of 2, localRef is 3.6, the
                // ratio 0.556 and targetFct 0.261.
                val localRef = ((wp + wc) * 0.45f).coerceAtLeast(0.35f)
                val localRatio = (curSegLen / localRef).coerceIn(0.35f, 1.9f - la * 0.4f)
                val targetFct = (localRatio * minFct).coerceIn(lowFct, maxFct)
                val targetW = (1.0f - targetFct) * w + targetFct * wcAdjusted

                // Limits how fast the width may change between neighbouring points
                val maxStep = (localRef * (0.06f - la * 0.02f) + curSegLen * 0.55f).coerceIn(0.02f, 0.32f - la * 0.1f)
                // In that example maxStep is 3.6 * 0.05 + 2 * 0.55 = 1.28, clamped to 0.27, so w
                // moves at most 0.27 toward targetW here.
                val delta = (targetW - w).coerceIn(-maxStep, maxStep)
                w = max(w + delta, radius.coerceAtLeast(0.1f))
                bw[i] = w
            }
        }

        // startW sums up to the first eight base widths, and their mean sets la again for the
        // taper. endW becomes the mean of all base widths and, as effAvgW, scales head and tail
        // segment lengths.
        val win = 8.coerceAtMost(filteredCount).coerceAtLeast(1)
        var startW = 0.0f
        for (i in 0 until win) {
            startW += bw[i]
        }

        var endW = 0.0f
        if (filteredCount > 0) {
            for (i in 0 until filteredCount) {
                endW += bw[i]
            }
            endW /= filteredCount
        } else {
            endW = 0.0f
        }

        val effAvgW = endW.coerceAtLeast(max(0.1f, radius))
        val la = ((startW / win - 1.6f) / 4.4f).coerceIn(0.0f, 1.0f)
        val edgeF = la * 0.3f + 0.45f

        // sN works out to 4 for every count, so the start taper covers points 0 to 3. eN is count
        // / 3 held between 2 and 5, so 9 points give 3 and 15 or more give 5.
        val sN = 4.coerceAtMost(filteredCount / 4).coerceAtLeast(4)
        val eN = 5.coerceAtMost(filteredCount / 3).coerceAtLeast(2)
        val startF = la * 0.3f + 0.3f
        val neckF = la * 0.06f + 0.92f
        val lastIdx = filteredCount - 1

        // Taper at the start is weaker when the first segments are long
        val headCount = min(3, lastIdx)
        // startFloor is the width multiplier at the first point. The mean head segment length over
        // effAvgW, clamped to 0..3, moves it linearly from 0.95 down to startF. With la 0 (startF
        // 0.3) and head segments 1.5 times effAvgW it is 0.95 - 0.65 * 0.5 = 0.625, and longer
        // head segments give a lower value.
        val startFloor = if (headCount > 0) {
            var headLen = 0.0f
            for (i in 1..headCount) {
                val idx = i * 3
                val dx = pts[idx] - pts[idx - 3]
                val dy = pts[idx + 1] - pts[idx - 2]
                headLen += sqrt(dy * dy + dx * dx)
            }
            (0.95f - (0.95f - startF) * (headLen / headCount / effAvgW).coerceIn(0.0f, 3.0f) / 3.0f)
                .coerceIn(startF, 0.95f)
        } else {
            (startF + 0.95f) / 2.0f
        }

        val endF = la * 0.3f + 0.2f
        val tailCount = min(5, lastIdx)
        // endFloor is computed the same way over up to the last five segments, with endF as its
        // lower bound, and is the multiplier at the last point.
        val endFloor = if (tailCount > 0) {
            var tailLen = 0.0f
            for (i in filteredCount - tailCount until filteredCount) {
                val idx = i * 3
                val dx = pts[idx] - pts[idx - 3]
                val dy = pts[idx + 1] - pts[idx - 2]
                tailLen += sqrt(dy * dy + dx * dx)
            }
            (0.95f - (0.95f - endF) * (tailLen / tailCount / effAvgW).coerceIn(0.0f, 3.0f) / 3.0f)
                .coerceIn(endF, 0.95f)
        } else {
            (endF + 0.95f) / 2.0f
        }

        for (i in 0 until filteredCount) {
            var w = max(bw[i], radius)

            // sO is 0.8, 0.6, 0.4 and 0.2 for points 0 to 3, and the multiplier is startFloor + (1
            // - startFloor)(1 - sO²). With startFloor 0.625, point 0 gets 0.625 + 0.375 * 0.36 =
            // 0.76.
            if (i < sN) {
                val sO = 1.0f - (i + 1.0f) / (sN + 1.0f)
                w *= (1.0f - startFloor) * (1.0f - sO * sO) + startFloor
            }

            val edgeDist = lastIdx - i
            // Smoothstep of the distance from the end. With eN 5 the last point gets endFloor, and
            // the point two from the end uses r2 = 0.16 * 2.2 = 0.352.
            if (edgeDist < eN) {
                val ratio = edgeDist.toFloat() / eN
                val r2 = ratio * ratio * (3.0f - 2.0f * ratio)
                w = ((1.0f - endFloor) * r2 + endFloor) * w
            }

            // Points up to one past each taper window are held at no less than edgeF times their
            // base width and no less than radius. With la 0, edgeF is 0.45, which limits how far
            // the taper can thin them.
            val isEdge = i <= sN || edgeDist <= eN

            if (isEdge) {
                val minWidth = max(bw[i] * edgeF, radius)
                w = max(w, minWidth)
            }

            tw[i] = w
        }

        if (filteredCount >= 2) {
            // The tangent window is 3 neighbours per side when segments are long relative to width
            // and there are over 8 points, 2 when there are over 20 points, and otherwise 1.
            val near = polylineLen > avgWidth.coerceAtLeast(0.1f) * 0.82f && filteredCount > 8
            val mid = filteredCount > 20
            val winC = when { near -> 3; mid -> 2; else -> 1 }

            for (i in 0 until filteredCount) {
                val idxI3 = i * 3
                val cx = pts[idxI3]
                val cy = pts[idxI3 + 1]

                var sx = 0.0f
                var sy = 0.0f
                var totalW = 0.0f

                // Sums unit directions toward later neighbours and from earlier ones, weighted 1,
                // 1/2 and 1/3 by distance. Zero-length directions are skipped, and at the ends
                // only one side exists.
                for (d in 1..winC) {
                    val wD = tangentWeights[d - 1]

                    val ri = idxI3 + d * 3
                    if (i + d < filteredCount) {
                        val rdx = pts[ri] - cx
                        val rdy = pts[ri + 1] - cy
                        val rlen = sqrt(rdx * rdx + rdy * rdy)
                        if (rlen > 1e-4f) {
                            sx += rdx / rlen * wD
                            sy += rdy / rlen * wD
                            totalW += wD
                        }
                    }

                    val le = idxI3 - d * 3
                    if (i - d >= 0) {
                        val ldx = cx - pts[le]
                        val ldy = cy - pts[le + 1]
                        val llen = sqrt(ldx * ldx + ldy * ldy)
                        if (llen > 1e-4f) {
                            sx += ldx / llen * wD
                            sy += ldy / llen * wD
                            totalW += wD
                        }
                    }
                }

                val tIdx = i * 2
                if (totalW > 0.0f) {
                    sx /= totalW
                    sy /= totalW
                }

                // When the weighted directions cancel, as at a hairpin, the tangent falls back to
                // the direction between the two neighbours, one-sided at the ends. If those
                // coincide the tangent stays zero.
                val sl = sqrt(sx * sx + sy * sy)
                if (sl > 1e-4f) {
                    tangents[tIdx] = sx / sl
                    tangents[tIdx + 1] = sy / sl
                } else {
                    val nIdx = if (i < filteredCount - 1) (i + 1) * 3 else i * 3
                    val pIdx = if (i > 0) (i - 1) * 3 else i * 3
                    val dcx = pts[nIdx] - pts[pIdx]
                    val dcy = pts[nIdx + 1] - pts[pIdx + 1]
                    val dclen = sqrt(dcx * dcx + dcy * dcy).coerceAtLeast(0.001f)
                    tangents[tIdx] = dcx / dclen
                    tangents[tIdx + 1] = dcy / dclen
                }
            }
        }

        // maxStretch is the largest factor by which a half width may widen at a bend: 1.35 for la
        // 0.
        val maxStretch = 1.35f - la * 0.1f
        for (i in 0 until filteredCount) {
            val idxI3 = i * 3
            val idxI2 = i * 2
            val cx = pts[idxI3]
            val cy = pts[idxI3 + 1]
            val tx = tangents[idxI2]
            val ty = tangents[idxI2 + 1]
            var offsetDist = tw[i] * 0.5f

            if (i > 0 && i < filteredCount - 1) {
                val dx0 = cx - pts[idxI3 - 3]
                val dy0 = cy - pts[idxI3 - 2]
                val dx1 = pts[idxI3 + 3] - cx
                val dy1 = pts[idxI3 + 4] - cy
                val len0sq = dx0 * dx0 + dy0 * dy0
                val len1sq = dx1 * dx1 + dy1 * dy1

                if (len0sq > 1e-6f && len1sq > 1e-6f) {
                    val len0 = sqrt(len0sq)
                    val len1 = sqrt(len1sq)
                    // dot is the cosine between the incoming segment and the averaged tangent;
                    // crossDot is the cosine of the turn between the two segments.
                    val dot = (dx0 / len0) * tx + (dy0 / len0) * ty
                    val crossDot = (dx0 * dx1 + dy0 * dy1) / (len0 * len1)

                    // Widen the offset where the tangent deviates from the incoming segment
                    val stretched = if (dot > 0.45f) {
                        // maxCurve falls from maxStretch on a straight run to 1 at a reversal.
                        // With la 0 and a 60 degree turn the limit is 1.2625. An incoming segment
                        // 30 degrees off the tangent gives 1 / 0.866 = 1.155, so the half width
                        // grows 15.5 percent.
                        val maxCurve = (maxStretch - 1.0f) * ((crossDot + 1.0f) * 0.5f).coerceIn(0.0f, 1.0f) + 1.0f
                        (1.0f / dot).coerceIn(1.0f, maxCurve) * offsetDist
                    } else {
                        offsetDist
                    }

                    // Sharp turns narrow the outline slightly, but not below neckF of the plain offset
                    offsetDist = if (crossDot < 0.0f) {
                        // The narrowing is slight: with neckF 0.92 a full reversal gives 1 - 0.08
                        // * 0.07 = 0.9944 times the stretched value.
                        max(((1.0f - neckF) * crossDot * 0.07f + 1.0f) * stretched, offsetDist * neckF)
                    } else {
                        stretched
                    }
                }
            }

            // The normal is the tangent turned 90 degrees, (-ty, tx), scaled to the half width;
            // the left edge adds it and the right edge subtracts it.
            val nx = -offsetDist * ty
            val ny = offsetDist * tx
            leftOffs[idxI2] = cx + nx
            leftOffs[idxI2 + 1] = cy + ny
            rightOffs[idxI2] = cx - nx
            rightOffs[idxI2 + 1] = cy - ny
        }

        geometry.processedPoints = pts
        geometry.taperedWidths = tw
        geometry.tangents = tangents

        geometry.smoothLeft = smoothLeftBuffer
        // smoothLeft serves both edges. It overwrites leftOffsets and rightOffsets in place during
        // its relax passes, and scratch is reused by both calls.
        smoothLeft(leftOffs, filteredCount, scr, geometry.smoothLeft)

        geometry.smoothRight = smoothRightBuffer
        smoothLeft(rightOffs, filteredCount, scr, geometry.smoothRight)

        if (filteredCount < 2) return

        val smoothedL = geometry.smoothLeft
        val smoothedR = geometry.smoothRight
        // seg is 0 for any count of two or more, so the start-cap branch is taken.
        val seg = 0.coerceIn(0, filteredCount - 2)

        val startIdxL = seg * 2
        // The contour starts on the right edge at the first point, so the start cap and the walk
        // back along the right edge both meet here.
        sink.moveTo(smoothedR[startIdxL], smoothedR[startIdxL + 1])

        if (seg == 0) {
            val sX = pts[0]
            val sY = pts[1]
            val eX = pts[3]
            val eY = pts[3 + 1]

            // The start direction points from the second point back to the first, so the cap
            // bulges away from the stroke. Its tip axis is the tangent turned like the left
            // offset, so the arc ends on the left side.
            val segmentDx = sX - eX
            val segmentDy = sY - eY
            val lenSeg = sqrt(segmentDx * segmentDx + segmentDy * segmentDy).coerceAtLeast(0.001f)
            val tVX = segmentDx / lenSeg
            val tVY = segmentDy / lenSeg

            val capTangentX = -geometry.tangents[1]
            val capTangentY = geometry.tangents[0]
            val startRadius = geometry.taperedWidths[0] / 2.0f

            addRoundCap(sink, sX, sY, capTangentX, capTangentY, tVX, tVY, startRadius, reversed = false)
            // From the end of the arc the path goes through the centre point and on to the first
            // left-edge point.
            sink.lineTo(sX, sY)
            sink.lineTo(smoothedL[0], smoothedL[1])
        } else {
            sink.lineTo(smoothedL[startIdxL], smoothedL[startIdxL + 1])
        }

        val loopStart = seg.coerceIn(0, filteredCount - 1)
        val loopEnd = (filteredCount - 1).coerceIn(0, filteredCount - 1)

        // Each quad uses an edge point as control and ends at the midpoint to the next, and the
        // last step is a line so the edge ends on its final point. For four points: quad to
        // mid(L0, L1), quad to mid(L1, L2), then line to L3.
        for (i in loopStart until loopEnd) {
            val idx = i * 2
            val cX = smoothedL[idx]
            val cY = smoothedL[idx + 1]
            val nX = smoothedL[idx + 2]
            val nY = smoothedL[idx + 3]

            if (i + 1 == loopEnd) sink.lineTo(nX, nY)
            else {
                val mX = (cX + nX) * 0.5f
                val mY = (cY + nY) * 0.5f
                sink.quadTo(cX, cY, mX, mY)
            }
        }

        // The end cap direction follows the last segment, so the arc bulges past the final point.
        // reversed makes it run from the left side to the right side.
        val eIdxL = (filteredCount - 1) * 3
        val eX = pts[eIdxL]
        val eY = pts[eIdxL + 1]
        val ePrevX = pts[max(0, filteredCount - 2) * 3]
        val ePrevY = pts[max(0, filteredCount - 2) * 3 + 1]

        val segDx = eX - ePrevX
        val segDy = eY - ePrevY
        val lenEnd = sqrt(segDx * segDx + segDy * segDy).coerceAtLeast(0.001f)
        val tXEnd = segDx / lenEnd
        val tYEnd = segDy / lenEnd

        val endTangentIdx = (filteredCount - 1) * 2
        val endTangentX = -geometry.tangents[endTangentIdx + 1]
        val endTangentY = geometry.tangents[endTangentIdx]
        val endRadius = geometry.taperedWidths[filteredCount - 1] / 2.0f

        addRoundCap(sink, eX, eY, endTangentX, endTangentY, tXEnd, tYEnd, endRadius, reversed = true)

        // The right edge is walked backwards with the same midpoint quads, ending with a line to
        // its first point, where the contour began.
        for (i in filteredCount - 1 downTo seg + 1) {
            val idx = i * 2
            val cX = smoothedR[idx]
            val cY = smoothedR[idx + 1]
            val pX = smoothedR[idx - 2]
            val pY = smoothedR[idx - 1]

            if (i == seg + 1) sink.lineTo(pX, pY)
            else {
                val mX = (pX + cX) * 0.5f
                val mY = (pY + cY) * 0.5f
                sink.quadTo(cX, cY, mX, mY)
            }
        }

        // Closes the contour so the outline can be filled as one shape.
        sink.close()
    }
}
