/*
 * Declares a drawing surface for PDF-style output, covering matrix changes, path building, fill
 * and stroke, clipping, saved states, text, images and paint, plus extension helpers built on it.
 * drawLine and drawPath share one sequence: apply the paint, start a new path, add the geometry,
 * set the dash effect, then stroke or fill according to the paint's style. The arrow helpers
 * compute their head corners and draw through these two. Compose Paint and Matrix values are
 * converted to XPaint and Transformation before use.
 */
package com.dalneren.utils.pdf

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint

import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.Path

import java.io.IOException
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.dalneren.utils.PointF
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.angle
import com.dalneren.utils.canvas.getFullAlpha
import com.dalneren.utils.canvas.sx
import com.dalneren.utils.canvas.sy
import com.dalneren.utils.canvas.tx
import com.dalneren.utils.canvas.ty
import com.dalneren.utils.canvas.rotateVec
import com.dalneren.utils.view.px
import kotlin.math.atan
import kotlin.math.sqrt

interface XPdfCanvas {
    var nativeCanvas: Any?

    // canvas 矩阵的操作
    fun concatMatrix(matrix: Transformation)
    fun concatMatrix(matrix: Matrix)
    fun transform(matrix: Transformation)
    fun scale(scaleX: Float, scaleY: Float)
    fun translate(offsetX: Float, offsetY: Float)
    fun setLineWidth(width: Float)
    fun setColorFill(color: Int)
    fun setColorStroke(color: Int)
    fun quadTo(controlX: Float, controlY: Float, toX: Float, toY: Float)
    fun fill()
    fun stroke()
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun moveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun closePath()
    fun clip(rect: Rect, radius: Float)
    fun eoClip(rect: Rect, radius: Float)
    fun saveState()
    fun restoreState()
    fun addCircle(x: Float, y: Float, radius: Float)
    fun roundRectangle(left: Float, top: Float, width: Float, height: Float, radius: Float)
    @Throws(IOException::class)
    fun setFontAndSize(textFont: String, fontSize: Float)
    @Throws(IOException::class)
    fun showText(text: String)
    fun newPath()
    fun addPath(path: Path)
    fun drawImage(image: ImageBitmap, rect: Rect)
    fun drawImage(image: String, rect: Rect)
    fun beginText()
    fun endText()
    fun initTextMode()
    fun setTextMatrix(x: Float, y: Float)
    /**
     * This default converts a Compose Paint, so implementations need only supply the XPaint
     * overload.
     */
    fun setPaint(paint: Paint) = setPaint(paint.toXPaint())
    fun setPaint(xpaint: XPaint)
    fun dashPathEffect(width: Float)
    fun getWidth(): Float
    fun getHeight(): Float
}


/**
 * Copies the translation, scale and angle read from the Matrix into a new Transformation;
 * rotateRect stays null, so a matrix rebuilt from it rotates about the origin.
 */
fun Matrix.xMatrix(): Transformation {
    val trans = Transformation()
    trans.offsetX = tx
    trans.offsetY = ty
    trans.scaleX = sx
    trans.scaleY = sy
    trans.angle = angle
    return trans
}

fun XPdfCanvas.drawArrow(
     sx: Float, sy: Float,
     ex: Float, ey: Float, size: Float, paint: Paint
): Rect{
    // These sizes, scaled by stroke width, shape the head; iWing cancels out, so w0 =
    // iHeight·strokeWidth/4 and h0 = iWidth·strokeWidth/4.
    val iWidth = 10.dp.px
    val iHeight = 5.dp.px
    val iWing = 3.dp.px
    val wing = iWing / 4f * iHeight
    val rWing = iWing / 4f * iWidth

    val w0 = wing * paint.strokeWidth / iWing
    val h0 = rWing * paint.strokeWidth / iWing
    // Half-angle of the head, set by the 5:10 size ratio, so about atan(0.5) ≈ 0.46 rad at any
    // stroke width; hA is the barb length, for example hA = sqrt(iWidth² + iHeight²) at
    // strokeWidth 4. A strokeWidth of 0 makes w0/h0 equal 0/0 = NaN, which the isNaN checks below
    // handle.
    val degOfA = atan(w0 / h0)
    val hA = sqrt(h0 * h0 + w0 * w0)


    val ro = floatArrayOf(ex - sx, ey - sy)
    // rotateVec is called with the shaft's direction and ±degOfA, and the results are subtracted
    // from the tip to get the two barb corners.
    val p1 = rotateVec(
        ro[0],
        ro[1],
        degOfA,
        true,
        hA
    )
    val p2 = rotateVec(
        ro[0],
        ro[1],
        -degOfA,
        true,
        hA
    )
    val barb1 = floatArrayOf(ex - p1[0], ey - p1[1])
    val barb2 = floatArrayOf(ex - p2[0], ey - p2[1])
    // the arrow head corners are truncated to whole pixels
    val ix1 = barb1[0].toInt()
    val iy1 = barb1[1].toInt()
    val ix2 = barb2[0].toInt()
    val iy2 = barb2[1].toInt()


// Calculate the length of the line
    Utils.pointDistance(sx, sy, ex, ey)

    // Set the line style to round line cap and round line join
    paint.strokeJoin = StrokeJoin.Round
    paint.strokeCap = StrokeCap.Round

    var middle = floatArrayOf(ex, ey)

    if (!barb1[0].isNaN() && !barb2[0].isNaN() && !barb1[1].isNaN() && !barb2[1].isNaN()) {
        // The shaft ends at the midpoint of the truncated barb corners, the base of the head,
        // instead of at the tip; for example, ix1 10 and ix2 15 give x 12.5. If any corner is NaN,
        // the shaft runs to the tip.
        middle = floatArrayOf((ix1 + ix2) / 2f, (iy1 + iy2) / 2f)
    }

    // paint is changed in place: after the call it keeps round join and cap and the Fill style,
    // and any caller sharing the Paint sees this.
    paint.style = PaintingStyle.Stroke
    drawLine(sx,sy,middle[0], middle[1], paint)
    val mPath = Path()
    mPath.moveTo(ex, ey)
    // NaN corners collapse onto the tip, so the triangle degenerates instead of carrying NaN into
    // the path.
    val x1 = if (barb1[0].isNaN()) ex else ix1.toFloat()
    val y1 = if (barb1[1].isNaN()) ey else iy1.toFloat()
    mPath.lineTo(x1, y1)
    val x2 = if (barb2[0].isNaN()) ex else ix2.toFloat()
    val y2 = if (barb2[1].isNaN()) ey else iy2.toFloat()
    mPath.lineTo(x2, y2)
    paint.style = PaintingStyle.Fill
    mPath.close()
    newPath()
    addPath(mPath)
    // setPaint runs after the Fill style is set, so the head triangle is filled.
    setPaint(paint)
    fill()
    val listPational = mutableListOf(
        PointF(sx, sy),
        PointF(middle[0], middle[1]),
        PointF(ex, ey),
        PointF(x1, y1),
        PointF(x2, y2)
    )
    // The bounds cover shaft start, base midpoint, tip and both barb corners.
    return SystemUtils.pointsToRect(listPational)
}

fun XPdfCanvas.drawBothArrow(
    sx: Float, sy: Float,
    ex: Float, ey: Float, paint: Paint
): Rect? {
    // Uses the same head geometry as drawArrow at both ends, except that corners are not truncated
    // to whole pixels here.
    val iWidth = 10.dp.px
    val iHeight = 5.dp.px
    val iWing = 3.dp.px
    val wing = iWing / 4f * iHeight
    val rWing = iWing / 4f * iWidth

    val w0 = wing * paint.strokeWidth / iWing
    val h0 = rWing * paint.strokeWidth / iWing
    val degOfA = atan(w0 / h0)
    val hA = sqrt(h0 * h0 + w0 * w0)

    // arrow head at the end point
    val ro = floatArrayOf(ex - sx, ey - sy)
    val p1 = rotateVec(ro[0], ro[1], degOfA, true, hA)
    val p2 = rotateVec(ro[0], ro[1], -degOfA, true, hA)
    val endX1 = ex - p1[0]
    val endY1 = ey - p1[1]
    val endX2 = ex - p2[0]
    val endY2 = ey - p2[1]
    // If any end-head corner is NaN, nothing is drawn and null is returned.
    if (!endX1.isNaN() && !endY1.isNaN() && !endX2.isNaN() && !endY2.isNaN()) {
        val endPath = Path()
        endPath.moveTo(ex, ey)
        endPath.lineTo(endX1, endY1)
        endPath.lineTo(endX2, endY2)
        val endMidX = (endX1 + endX2) / 2f
        val endMidY = (endY1 + endY2) / 2f
        endPath.close()
        val points = mutableListOf<PointF>()
        points.add(PointF(ex, ey))
        points.add(PointF(endX1, endY1))
        points.add(PointF(endX2, endY2))
        // Heads use the paint's current style, stroked or filled, because the style is not set
        // before these calls.
        drawPath(endPath, paint)

        // arrow head at the start point
        val back = floatArrayOf(sx - ex, sy - ey)
        val p3 = rotateVec(back[0], back[1], degOfA, true, hA)
        val p4 = rotateVec(back[0], back[1], -degOfA, true, hA)
        val startX1 = sx - p3[0]
        val startY1 = sy - p3[1]
        val startX2 = sx - p4[0]
        val startY2 = sy - p4[1]
        val startPath = Path()
        startPath.moveTo(sx, sy)
        startPath.lineTo(startX1, startY1)
        startPath.lineTo(startX2, startY2)
        startPath.close()
        points.add(PointF(sx, sy))
        points.add(PointF(startX1, startY1))
        points.add(PointF(startX2, startY2))
        drawPath(startPath, paint)

        // The shaft joins the two head bases, and paint is left in Stroke style afterwards.
        paint.style = PaintingStyle.Stroke
        drawLine((startX1 + startX2) / 2f, (startY1 + startY2) / 2f, endMidX, endMidY, paint)
        // The bounds cover the six head corners; the shaft runs between the base midpoints, which
        // already lie inside them.
        return SystemUtils.pointsToRect(points)
    }
    return null
}

/**
 * Draws the single segment from (sx, sy) to (ex, ey) with the same step order as drawPath;
 * dashWidth is passed straight to dashPathEffect.
 */
fun XPdfCanvas.drawLine(
    sx: Float, sy: Float,
    ex: Float, ey: Float,
    paint: Paint,
    dashWidth: Float = .1f
) {
    val path = Path()
    path.moveTo(sx, sy)
    path.lineTo(ex, ey)

    // The paint is applied before the path is started, and stroke or fill then acts on the path
    // added just before.
    setPaint(paint)
    newPath()
    addPath(path)
    dashPathEffect(dashWidth)
    when (paint.style) {
        PaintingStyle.Stroke -> {
            stroke()
        }
        else -> {
            fill()
        }
    }

}

fun XPdfCanvas.drawPath(
    path: Path,
    paint: Paint,
    dashWidth: Float = .1f
) {
    setPaint(paint)
    newPath()
    addPath(path)
    dashPathEffect(dashWidth)
    // Only Stroke strokes; every other style fills.
    when (paint.style) {
        PaintingStyle.Stroke -> {
            stroke()
        }
        else -> {
            fill()
        }
    }
}

/**
 * The color is made opaque before ARGB conversion and passed through getFullAlpha, while
 * transparency travels separately in alpha. Unknown joins and caps map to 0, the same code as
 * Miter and Butt.
 */
fun Paint.toXPaint(): XPaint = XPaint().also {
    it.color = color.copy(alpha = 1f).toArgb().getFullAlpha()
    it.strokeWidth = strokeWidth
    // Style code 0 means stroke and 1 means any other style.
    it.style = (
            when(style) {
                PaintingStyle.Stroke -> 0
                else -> 1
            })
    it.alpha = alpha
    it.isAntiAlias = isAntiAlias
    val join = when(strokeJoin) {
        StrokeJoin.Miter -> {
            0
        }
        StrokeJoin.Round -> {
            1
        }
        StrokeJoin.Bevel -> {
            2
        }
        else -> 0
    }
    it.strokeJoin = join
    val cap = when(strokeCap) {
        StrokeCap.Butt -> {
            0
        }
        StrokeCap.Round -> {
            1
        }
        StrokeCap.Square -> {
            2
        }
        else -> 0
    }
    it.strokeCap = cap
    it.blendMode = blendMode.toString()
    // Keeps a reference to the source Paint itself.
    it.paint = this
}
