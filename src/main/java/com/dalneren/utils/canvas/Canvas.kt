/*
 * Extends the Compose Canvas with drawing helpers that take the project's Rect and PointF types,
 * draws single and double arrows and shadows, and keeps a per-canvas size registry. createCanvas
 * stores the bitmap size of the canvas it makes in a map keyed by the canvas hash code. The size
 * property reads that entry back and destory drops it, so size is only meaningful between those
 * two calls. Both arrow functions share one head geometry: rotateVec turns the shaft direction by
 * plus and minus a half angle and scales it to the head's side length. Shadows are drawn under a
 * clip that removes the shape's own interior.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private val canvasLock = Any()

/**
 * 记录Canvas上绘图区域的尺寸信息
 */
private val canvasInfo = HashMap<Int, Size>()

/**
 * Calls sort on r, the Rect built from the argument, then hands its four edges to the float
 * clipRect; drawRect below follows the same steps.
 */
fun Canvas.clipRect(rect: Rect) {
    val r = Rect(rect)
    r.sort()
    this.clipRect(r.left, r.top, r.right, r.bottom)
}

/**
 * Registers the bitmap's pixel width and height under the new canvas's hash code; the size
 * property returns this entry until destory is called on the same canvas.
 */
fun createCanvas(bitmap: ImageBitmap): Canvas {
    val canvas = Canvas(bitmap)
    canvasInfo[canvas.hashCode()] = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
    return canvas
}

/**
 * Sets a dashed [PathEffect] on this paint.
 *
 * @param width base width for the dash and gap lengths, defaults to the stroke width
 */
fun Paint.dashPathEffect(width: Float? = null) {
    val i = width ?: strokeWidth
    // The dash is three times the base squared: with strokeWidth 2 and no width given, i and the
    // base are both 2, so dash is 3 * 2 * 2 = 12.
    val dash = 3 * (width ?: strokeWidth) * i
    // Four equal intervals give on and off runs of the same length, 12 and 12 in the example
    // above.
    this.pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(dash, dash, dash, dash))
}

/**
 * Evaluated on each read, falling back to FontFamily.Default whenever defaultTypeface is null.
 */
val defaultFontFamily: FontFamily
    get() {
        val typeface = defaultTypeface
        return if (typeface == null) FontFamily.Default else FontFamily(typeface)
    }


/**
 * After removal, size reads 0 by 0 and a later size assignment is accepted again.
 */
fun Canvas.destory() {
    canvasInfo.remove(this.hashCode())
}

/**
 * Converts the project Rect with toGRect and passes the angles through unchanged; the Int overload
 * further down feeds the same Compose call.
 */
fun Canvas.drawArc(rect: Rect, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
    this.drawArc(rect.toGRect(), startAngle, sweepAngle, useCenter, paint)
}

/**
 * Draw Vector Arrow
 * **Warning**: the start and end points must use the same coordinate system as the canvas.
 * Returns the bounding rectangle of the drawn arrow.
 */
fun Canvas.drawArrow(
    sx: Float,
    sy: Float,
    ex: Float,
    ey: Float,
    size: Float,
    paint: Paint,
): Rect {
    /// 箭头形状与paint's Stroke Width 有关系
    val fullArrowLength = Dp(10f).px //如果strokeWidth为3，真实箭头大小
    val fullArrowWidth = Dp(5f).px

    ///以上参数是如果strokeWidth为3的情况得到的，所以需要按 最终的paint strokeWidth 比例来缩放
    val strokeWidth = Dp(3f).px
    // Multiplying by a quarter of strokeWidth and dividing by strokeWidth leaves a factor of one
    // quarter, so sinThetaHalf is paint.strokeWidth * fullArrowWidth / 4 and cosThetaHalf is
    // paint.strokeWidth * fullArrowLength / 4.
    val quarterStrokeWidth = strokeWidth / 4
    val sinThetaHalf = paint.strokeWidth * (fullArrowWidth * quarterStrokeWidth) / strokeWidth
    val cosThetaHalf = paint.strokeWidth * (fullArrowLength * quarterStrokeWidth) / strokeWidth
    // These two values are the head's half width and depth, and only their ratio sets the angle.
    // Example: fullArrowLength 20 px, fullArrowWidth 10 px and stroke 4 give 20 and 10, thetaHalf
    // = atan(0.5) ≈ 0.464 rad and arrowLength = sqrt(500) ≈ 22.4. A stroke width of 0 gives 0/0,
    // so everything after this line becomes NaN.
    val thetaHalf = atan(sinThetaHalf / cosThetaHalf)
    // arrowLength is the side from tip to base corner; its projection on the shaft is cosThetaHalf
    // again, so the head reaches 20 px back in the example.
    val arrowLength = sqrt(cosThetaHalf * cosThetaHalf + sinThetaHalf * sinThetaHalf)

    val xDistance = ex - sx
    val yDistance = ey - sy

    // The shaft vector is turned by plus and minus thetaHalf and rescaled to arrowLength; a start
    // point equal to the end point makes rotateVec divide 0 by 0 and return NaN.
    val rotateArrowDownVec = rotateVec(
        xDistance,
        yDistance, thetaHalf,
        true,
        newLen = arrowLength
    )
    val rotateArrowUpVec = rotateVec(
        xDistance,
        yDistance,
        -thetaHalf,
        true,
        newLen = arrowLength
    )

    // Subtracting from the end point places both base corners behind the tip, one on each side of
    // the shaft.
    val xArrowLeft = ex - rotateArrowDownVec[0]
    val yArrowLeft = ey - rotateArrowDownVec[1]
    val xArrowRight = ex - rotateArrowUpVec[0]
    val yArrowRight = ey - rotateArrowUpVec[1]

    // Corners are truncated toward zero to whole pixels; the head path and the shaft midpoint use
    // these values, while the NaN checks below use the unrounded ones.
    val xArrowLeftIntVal = xArrowLeft.toInt()
    val yArrowLeftIntVal = yArrowLeft.toInt()
    val xArrowRightIntVal = xArrowRight.toInt()
    val yArrowRightIntVal = yArrowRight.toInt()

    (Utils.pointDistance(
        sx.toFloat(),
        sy.toFloat(),
        ex.toFloat(),
        ey.toFloat()
    )).toInt()

    paint.strokeJoin = androidx.compose.ui.graphics.StrokeJoin.Round
    paint.strokeCap = androidx.compose.ui.graphics.StrokeCap.Round

    // midpoint of the arrow head's base, where the shaft ends
    val xHalf: Float
    val yHalf: Float
    // When any corner is NaN, the shaft runs all the way to the end point instead of to the base
    // midpoint.
    xHalf = if (xArrowLeft.isNaN() || xArrowRight.isNaN() || yArrowLeft.isNaN() || yArrowRight.isNaN()) {
        ex.toFloat()
    } else {
        ((xArrowLeftIntVal + xArrowRightIntVal) / 2f)
    }
    yHalf = if (xArrowLeft.isNaN() || xArrowRight.isNaN() || yArrowLeft.isNaN() || yArrowRight.isNaN()) {
        ey.toFloat()
    } else {
        ((yArrowLeftIntVal + yArrowRightIntVal) / 2f)
    }
    // Ending the shaft at the base midpoint keeps its round cap under the filled head rather than
    // past the tip.
    drawLine(sx.toFloat(), sy.toFloat(), xHalf, yHalf, paint)

    val path = Path().apply {
        moveTo(ex.toFloat(), ey.toFloat())
        lineTo(xArrowLeftIntVal.toFloat(), yArrowLeftIntVal.toFloat())
        lineTo(xArrowRightIntVal.toFloat(), yArrowRightIntVal.toFloat())
        close()
    }
    // The head is filled and the caller's style is then put back; the round join and cap set
    // above stay on the caller's paint.
    val previousStyle = paint.style
    paint.style = PaintingStyle.Fill
    drawPath(path, paint)
    paint.style = previousStyle
    // The box covers the start, the shaft end, the tip and both base corners.
    val pointList =
        listOf(
            PointF(sx.toFloat(), sy.toFloat()),
            PointF(xHalf.toFloat(), yHalf.toFloat()),
            PointF(ex.toFloat(), ey.toFloat()),
            PointF(xArrowLeftIntVal.toFloat(), yArrowLeftIntVal.toFloat()),
            PointF(xArrowRightIntVal.toFloat(), yArrowRightIntVal.toFloat())
        )

    //get square region of the object
    return SystemUtils.pointsToRect(pointList)
}

/**
 * Draw Vector Double Arrow
 * **Warning**: the start and end points must use the same coordinate system as the canvas.
 * Returns the bounding rectangle of the drawn arrow, or null if the arrow heads cannot be computed.
 */
fun Canvas.drawBothArrow(
    sx: Float,
    sy: Float,
    ex: Float,
    ey: Float,
    paint: Paint,
): Rect? {
    /// 箭头形状与paint's Stroke Width 有关系
    val fullArrowLength = Dp(10f).px //如果strokeWidth为3，真实箭头大小
    val fullArrowWidth = Dp(5f).px

    ///以上参数是如果strokeWidth为3的情况得到的，所以需要按 最终的paint strokeWidth 比例来缩放
    val strokeWidth = Dp(3f).px
    val quarterStrokeWidth = strokeWidth / 4
    val sinThetaHalf = paint.strokeWidth * (fullArrowWidth * quarterStrokeWidth) / strokeWidth
    val cosThetaHalf = paint.strokeWidth * (fullArrowLength * quarterStrokeWidth) / strokeWidth
    // Same head geometry as drawArrow, with the same NaN cases for a zero stroke width or a
    // zero-length shaft.
    val thetaHalf = atan(sinThetaHalf / cosThetaHalf)
    val arrowLength = sqrt(cosThetaHalf * cosThetaHalf + sinThetaHalf * sinThetaHalf)

    var xDistance = ex - sx
    var yDistance = ey - sy

    val rotateArrowDownVec = rotateVec(
        xDistance,
        yDistance, thetaHalf,
        true,
        newLen = arrowLength
    )
    val rotateArrowUpVec = rotateVec(
        xDistance,
        yDistance,
        -thetaHalf,
        true,
        newLen = arrowLength
    )

    val xArrowLeft = ex - rotateArrowDownVec[0]
    val yArrowLeft = ey - rotateArrowDownVec[1]
    val xArrowRight = ex - rotateArrowUpVec[0]
    val yArrowRight = ey - rotateArrowUpVec[1]

    // The degenerate case returns null here, before anything is drawn.
    if (xArrowLeft.isNaN() || xArrowRight.isNaN() || yArrowLeft.isNaN() || yArrowRight.isNaN()) {
        return null
    }

    var path = Path().apply {
        moveTo(ex, ey)
        lineTo(xArrowLeft, yArrowLeft)
        lineTo(xArrowRight, yArrowRight)
        close()
    }

    //get square region of the object
    val listPoint = mutableListOf<PointF>()
    listPoint.addAll(
        listOf(
            PointF(ex, ey),
            PointF(xArrowLeft, yArrowLeft),
            PointF(xArrowRight, yArrowRight)
        )
    )

    // Heads are drawn with the paint's own style and the paint is not modified; drawArrow instead
    // forces Fill and sets round joins and caps.
    drawPath(path, paint)

    // The reversed vector is the exact negation of the first one and has the same length, so the
    // NaN check above also covers the second head at the start point.
    xDistance = sx - ex
    yDistance = sy - ey

    val rotateArrowDownVecSecond = rotateVec(
        xDistance,
        yDistance, thetaHalf,
        true,
        newLen = arrowLength
    )
    val rotateArrowUpVecSecond = rotateVec(
        xDistance,
        yDistance,
        -thetaHalf,
        true,
        newLen = arrowLength
    )

    val xArrowLeftSecond = sx - rotateArrowDownVecSecond[0]
    val yArrowLeftSecond = sy - rotateArrowDownVecSecond[1]
    val xArrowRightSecond = sx - rotateArrowUpVecSecond[0]
    val yArrowRightSecond = sy - rotateArrowUpVecSecond[1]

    path = Path().apply {
        moveTo(sx, sy)
        lineTo(xArrowLeftSecond, yArrowLeftSecond)
        lineTo(xArrowRightSecond, yArrowRightSecond)
        close()
    }

    listPoint.addAll(
        listOf(
            PointF(sx, sy),
            PointF(xArrowLeftSecond, yArrowLeftSecond),
            PointF(xArrowRightSecond, yArrowRightSecond)
        )
    )

    drawPath(path, paint)

    // The shaft runs between the two base midpoints, using unrounded coordinates.
    drawLine(
        ((xArrowLeftSecond + xArrowRightSecond) / 2f),
        ((yArrowLeftSecond + yArrowRightSecond) / 2f),
        ((xArrowLeft + xArrowRight) / 2f),
        ((yArrowLeft + yArrowRight) / 2f),
        paint
    )

    // The box spans all six head vertices: both tips and all four base corners.
    return SystemUtils.pointsToRect(listPoint)
}

fun Canvas.drawCircle(x: Float, y: Float, radius: Float, paint: Paint) {
    // Any exception thrown while drawing is caught and ignored, so nothing is drawn and the caller
    // is not told.
    try {
        this.drawCircle(Offset(x, y), radius, paint)
    } catch (_: Exception) {
    }
}

fun Canvas.drawLine(p1: PointF, p2: PointF, paint: Paint) {
    this.drawLine(p1.offset, p2.offset, paint)
}

fun Canvas.drawLines(points: FloatArray, paint: Paint) {

    // every 4 values describe one line segment
    for (i in 0..points.size / 4 - 1) {
        // Only whole groups of four are drawn. A 10-value array gives i = 0 and 1, so two
        // segments, and its last two values are ignored; an empty array gives the range 0..-1 and
        // draws nothing.
        drawLine(
            x1 = points[4 * i],
            y1 = points[4 * i + 1],
            x2 = points[4 * i + 2],
            y2 = points[4 * i + 3],
            paint = paint
        )
    }
}

fun Canvas.drawPoint(x: Float, y: Float, paint: Paint) {
    this.drawPoints(pointMode = PointMode.Points, points = listOf(Offset(x, y)), paint = paint)
}

fun Canvas.drawPoints(points: FloatArray, paint: Paint) {
    // points is read as interleaved x, y pairs, as drawRawPoints takes them.
    this.drawRawPoints(pointMode = PointMode.Points, points = points, paint = paint)
}

/**
 * 绘制矩形
 */
fun Canvas.drawRect(r: Rect, paint: Paint) {
    val rect = Rect(r)
    rect.sort()
    this.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
}

fun Canvas.drawRoundRect(rect: Rect, rx: Float, ry: Float, paint: Paint?) {
    // A null paint is replaced by a new default Paint on every call.
    this.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, paint ?: Paint())
}


private fun angleToRadian(angle: Float): Float {
    // Example: 90 degrees gives 90 * π / 180 ≈ 1.5708 radians.
    return angle * PI.toFloat() / 180f
}

fun rotateVec(
    px: Float,
    py: Float,
    ang: Float,
    isChLen: Boolean,
    newLen: Float
): FloatArray {
    /*
      mathematical expression:
      x = px*cos(ang) - py*sin(ang)
      y = px*sin(ang) + py*cos(ang)
    */
    val vector = FloatArray(2)
    // ang is in radians. The rotation is counterclockwise in a y-up frame, which appears clockwise
    // on a y-down canvas.
    val xRotated = px * cos(ang) - py * sin(ang)
    val yRotated = px * sin(ang) + py * cos(ang)
    if (isChLen) {
        // Normalises, then scales. Example: (3, 4) at ang 0 with newLen 10 becomes (6, 8). A
        // zero-length vector gives NaN in both components, which the arrow functions check for.
        val length = sqrt(xRotated * xRotated + yRotated * yRotated)
        vector[0] = xRotated / length * newLen
        vector[1] = yRotated / length * newLen
    }
    return vector
}

fun Canvas.setMatrix(matrix: Matrix) {
    // Order matters: concat composes with whatever transform is current, so _resetMatrix must run
    // first.
    _resetMatrix()
    concat(matrix)
}


fun Canvas.drawArc(rect: Rect, startAngle: Int, sweepAngle: Int, useCenter: Boolean, paint: Paint) {
    this.drawArc(rect.toGRect(), startAngle.toFloat(), sweepAngle.toFloat(), useCenter, paint)
}

fun Canvas.drawLine(x1: Float, y1: Float, x2: Float, y2: Float, paint: Paint) {
    // The four-float drawLine calls in the arrow functions resolve to this wrapper.
    this.drawLine(Offset(x1, y1), Offset(x2, y2), paint)

}

fun Canvas.drawRoundRect(
    roundRect: RoundRect,
    paint: Paint,
): Path {
    val path = Path().apply {
        addRoundRect(roundRect)
        close()
    }
    drawPath(path, paint)
    // Returns the same path that was drawn, so the caller gets the exact outline used.
    return path
}

/**
 * 绘制阴影效果
 * @param shadowRadius: 阴影渐变半径
 * @param shadowColor: 阴影颜色
 * @param circle: 是否为圆形矩形
 * @param rect: 图形区域
 * @param rx: 圆角矩形的圆角大小
 * @param ry: 圆角矩形的圆角大小
 * @param strokeWidth: 阴影边框厚度
 */
fun Canvas.drawShawdow(
    rect: Rect,
    rx: Float? = null,
    ry: Float? = null,
    shadowColor: Int? = null,
    shadowRadius: Float? = null,
    strokeWidth: Float? = null,
    circle: Boolean = false
) {
    // 设置阴影
    val shadowPaint = Paint().apply {
        // Without an explicit strokeWidth, the paint gets 3 dp converted through dpiTopixel.
        this.strokeWidth = strokeWidth ?: Utils.dpiTopixel(ComposeContext.compose, 3f)
    }
    // The blur radius defaults to depthShadowRadius (9 dp) and the color to the theme's
    // shadowColor.
    shadowPaint.setShadow(shadowRadius ?: depthShadowRadius, shadowColor ?: defaultUITheme.shadowColor.toArgb())

    val shadowRx = rx ?: Utils.dpiTopixel(ComposeContext.compose, 2f)
    val shadowRy = ry ?: Utils.dpiTopixel(ComposeContext.compose, 2f)
    this.apply {
        // save and restore bracket the clip, so the Difference clip ends with this call and does
        // not affect later drawing.
        save()
        if (circle) {
            val path = Path()
            // The radius is half the rect's width; its height is not used for the circle.
            path.addCircle(rect.centerX, rect.centerY, rect.width / 2f, PathDirection.CW)
            // Clipping out the shape's own area leaves only the shadow paint that spreads outside
            // it.
            this.clipPath(path, ClipOp.Difference)
            this.drawCircle(Offset(rect.centerX, rect.centerY), rect.width / 2f, shadowPaint)
        } else {
            val path = Path().apply {
                addRoundRect(
                    RoundRect(
                        left = rect.left,
                        top = rect.top,
                        right = rect.right,
                        bottom = rect.bottom,
                        radiusX = shadowRx,
                        radiusY = shadowRy
                    )
                )
            }
            // The clip uses the same shadowRx and shadowRy corners as the drawn rect, so clip and
            // shape outline match.
            this.clipPath(path, ClipOp.Difference)
            this.drawRoundRect(rect, shadowRx, shadowRy, shadowPaint)
        }
        restore()
    }
}

/**
 * 获取Canvas 画布的尺寸
 */
var Canvas.size: Size
    get() {
        // Canvases not registered through createCanvas, or already passed to destory, read as 0 by
        // 0.
        return canvasInfo[this.hashCode()] ?: Size(0f, 0f)
    }
    set(value) {
        // 不允许覆盖Canvas区域尺寸的值
        if (!canvasInfo.contains(this.hashCode())) {
            // First write wins: a size registered by createCanvas or by an earlier assignment is
            // kept.
            canvasInfo[this.hashCode()] = value
        }
    }

/**
 * 面积
 */
val Size.area: Float
    get() {
        // Example: a 3 by 4 size gives 12.
        return width * height
    }

/**
 * 四周阴影半径 9.dp
 */
val depthShadowRadius: Float
    get() = Utils.dpiTopixel(ComposeContext.compose, 9f)

/**
 * 图形重叠阴影半径 3.dp
 */
val lightShadowRadius: Float
    get() = Utils.dpiTopixel(ComposeContext.compose, 3f)

/**
 * 一般阴影半径 6.dp
 */
val normalShadowRadius: Float
    get() = Utils.dpiTopixel(ComposeContext.compose, 6f)

fun ImageBitmap.rect(): Rect {
    // Spans the bitmap from the origin to its pixel width and height.
    return Rect(0f, 0f, width.toFloat(), height.toFloat())
}

fun createCanvas(bitmap: ImageBitmap, block: (Canvas) -> Unit) {
    // The size entry exists only while block runs; once destory runs, size on this canvas reads 0
    // by 0.
    val canvas = createCanvas(bitmap)
    block(canvas)
    canvas.destory()
}
