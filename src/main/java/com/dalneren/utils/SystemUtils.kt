/*
 * Gathers static helpers in the SystemUtils companion: planar geometry on PointF and Rect (segment
 * crossing, segment against rectangle, point in polygon, polar ordering, bounding boxes),
 * stroke-width and memory-size figures, device and locale flags, and a registry of window insets.
 * updateWindowsInsets stores the newest Rect per InsetsType and passes it to each listener
 * registered through addWindowInsetsListener. initDefaultWindowInsets and the
 * rememberWinowInsetsState composable are two such listeners, and both act only on InsetsType.ime.
 * The companion's init block creates the insets map and listener list, and starts a routine that
 * sets isChinese and then registers the default listener. The geometry helpers keep no state; the
 * only ones with side effects write into a Rect passed in.
 */
package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.chinese
import kotlin.math.abs
import kotlin.math.ln as log
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Has no members of its own; every helper lives in the companion object, so callers write
 * SystemUtils.name without creating an instance.
 */
class SystemUtils {
    companion object {
        /**
         * Fewest vertices assertParams accepts, so isPointInPolygon throws for a polygon of two
         * points or fewer.
         */
        private const val POLYGON_MIN_SIZE = 3
        /**
         * Skips a listener already in the list, judged by contains, so registering the same object
         * twice still gives one onInsetsChanged call per update.
         */
        fun addWindowInsetsListener(listener: WindowInsetsListener) {
            if (!windowInsetsListeners.contains(listener)) {
                windowInsetsListeners.add(listener)
            }
        }

        /**
         * Throws a plain Exception instead of returning a flag, so the failure propagates through
         * isPointInPolygon to its caller.
         */
        @Throws(Exception::class)
        private fun assertParams(point: PointF?, polygon: List<PointF>?) {
            if (point == null || polygon == null || polygon.size < POLYGON_MIN_SIZE) {
                throw Exception("参数不能为空，且多边形点数大于3")
            }
        }

        /**
         * Orders each coordinate pair so the result has left <= right and top <= bottom whatever
         * corner order the caller passes; for (5, 1, 2, 3) it sets the rect to (2, 1, 5, 3).
         */
        fun buildRect(x1In: Float, y1In: Float, x2In: Float, y2In: Float): Rect {
            val rect = Rect()
            var x1=x1In
            var y1=y1In
            var x2=x2In
            var y2=y2In
            if(x1>x2){
                // Swap idiom: also evaluates x2 first, the block then stores the old x1 into x2,
                // and that earlier x2 value is what lands in x1.
                x1 = x2.also { x2 = x1 }
            }
            if(y1>y2){
                y1 = y2.also { y2 = y1 }
            }
            rect.set(x1,y1,x2,y2)
            return rect
        }

        /**
         * A null canvas is ignored; otherwise the clean extension from the canvas package runs on
         * it.
         */
        fun cleanCanvas(canvas: Canvas?) {
            canvas?.apply {
                clean()
            }
        }

        /**
         * Equal means same length and equal bytes at every index; it stops at the first mismatch,
         * and two empty arrays compare equal.
         */
        fun compareBytes(a: ByteArray, b: ByteArray): Boolean {
            var i = 0
            if (a.size != b.size) return false
            else {
                while (i < a.size) {
                    if (a[i] != b[i]) return false
                    else {
                        ++i
                    }
                }

                return true
            }
        }

        fun flagTime(s: String) {
        }

        fun getAppResourcesPath(): String {
            return getResourcesPath()
        }


        fun getBrushWidth(penWidth: Float, velocity: Float, baseVelocity: Int): Float {
            val base = penWidth
            return base
        }

        /**
         * Scales penWidth by the log of velocity over baseVelocity. With penWidth 10, velocity 30
         * and baseVelocity 10, base is 1.0, ln 1.5 / ln 3 is about 0.369, and the result is (1.0 -
         * 0.369) * 10 * 0.5, about 3.15. When velocity equals baseVelocity the log is 0, the ratio
         * is infinite and the result is negative infinity. A velocity below baseVelocity makes the
         * log negative, so the width exceeds base * penWidth * 0.5.
         */
        fun getPenWidth(penWidth: Float, velocity: Float, baseVelocity: Int): Float {
            // baseVelocity is an Int; below 20 the multiplier starts from 1.0, otherwise from 1.3.
            var base = if (baseVelocity < 20) 1.0f else 1.3f
            val delPenWidth =
                (base - log(1.5f) / log(velocity / baseVelocity)) * penWidth * 0.5f
            return delPenWidth
        }

        fun getTotalUseMemory(context: ComposeContext): Float {
            return 1200f
        }

        /**
         * Returns a byte count, 8589934592 when Utils.isDesktop() is true and 4294967296
         * otherwise; the Long literals keep the product from overflowing Int.
         */
        fun getTotoalMemorySize(): Long{
            return if(Utils.isDesktop()){
                // 8 GB
                1024L * 1024L * 1024L * 8
            }else{
                // 4GB
                1024L * 1024L * 1024L * 4
            }
        }
        /**
         * Tests whether segment p0-p1 and segment q0-q1 cross strictly. denominator is the product
         * of the z parts of (p0 - q0) x (q1 - q0) and (q1 - q0) x (p1 - q0), which is positive
         * only when p0 and p1 lie on opposite sides of line q0-q1; molecule does the same for q0
         * and q1 against line p0-p1. For p0 (0,0), p1 (2,2), q0 (0,2) and q1 (2,0), both equal 16,
         * so it returns true.
         */
        fun isIntersectLine(
            p0: PointF,//直线0起点座标
            p1: PointF,//直线0终点座标
            q0: PointF,//直线1起点座标
            q1: PointF//直线1终点座标
        ): Boolean {
            // Scratch vectors with z fixed at 0, so only the z parts of the cross products are
            // nonzero; d is reused, which is why d2 must be computed before d is overwritten with
            // the second point.
            val d: Vectorf3D = Vectorf3D()
            val d1: Vectorf3D = Vectorf3D()
            val d2: Vectorf3D = Vectorf3D()
            val d3: Vectorf3D = Vectorf3D()
            val p0x: Float = p0.x
            val p0y: Float = p0.y
            val p1x: Float = p1.x
            val p1y: Float = p1.y
            val q0x: Float = q0.x
            val q0y: Float = q0.y
            val q1x: Float = q1.x
            val q1y: Float = q1.y
            val denominator = run {
                d.x = p0x - q0x
                d.y = p0y - q0y
                d.z = 0.0f
                d1.x = q1x - q0x
                d1.y = q1y - q0y
                d1.z = 0.0f
                d2.x = d.y * d1.z - d.z * d1.y
                d2.y = d.z * d1.x - d.x * d1.z
                d2.z = d.x * d1.y - d.y * d1.x
                d.x = p1x - q0x
                d.y = p1y - q0y
                d.z = 0f
                d3.x = d1.y * d.z - d1.z * d.y
                d3.y = d1.z * d.x - d1.x * d.z
                d3.z = d1.x * d.y - d1.y * d.x
                d2.x * d3.x + d2.y * d3.y + d2.z * d3.z
            }
            val molecule = run {
                d.x = q0x - p0x
                d.y = q0y - p0y
                d.z = 0f
                d1.x = p1x - p0x
                d1.y = p1y - p0y
                d1.z = 0f
                d2.x = d.y * d1.z - d.z * d1.y
                d2.y = d.z * d1.x - d.x * d1.z
                d2.z = d.x * d1.y - d.y * d1.x
                d.x = q1x - p0x
                d.y = q1y - p0y
                d.z = 0f
                d3.x = d1.y * d.z - d1.z * d.y
                d3.y = d1.z * d.x - d1.x * d.z
                d3.z = d1.x * d.y - d1.y * d.x
                d2.x * d3.x + d2.y * d3.y + d2.z * d3.z
            }
            // Both products must reach 0.001. A shared endpoint, an endpoint lying on the other
            // segment, or collinear segments give 0 and return false. Because each product scales
            // with the fourth power of length, very short crossing segments can also fall under
            // the threshold.
            return denominator >= 0.001f && molecule >= 0.001f
        }

        /**
         * Same computation as the PointF overload, applied to segment (p1x, p1y)-(p2x, p2y) and
         * segment (q1x, q1y)-(q2x, q2y).
         */
        fun isIntersectLine(
            p1x: Float,
            p1y: Float,
            p2x: Float,
            p2y: Float,
            q1x: Float,
            q1y: Float,
            q2x: Float,
            q2y: Float
        ): Boolean {
            val d: Vectorf3D = Vectorf3D()
            val d1: Vectorf3D = Vectorf3D()
            val d2: Vectorf3D = Vectorf3D()
            val d3: Vectorf3D = Vectorf3D()
            val denominator = run {
                d.x = p1x - q1x
                d.y = p1y - q1y
                d.z = 0.0f
                d1.x = q2x - q1x
                d1.y = q2y - q1y
                d1.z = 0.0f
                d2.x = d.y * d1.z - d.z * d1.y
                d2.y = d.z * d1.x - d.x * d1.z
                d2.z = d.x * d1.y - d.y * d1.x
                d.x = p2x - q1x
                d.y = p2y - q1y
                d.z = 0f
                d3.x = d1.y * d.z - d1.z * d.y
                d3.y = d1.z * d.x - d1.x * d.z
                d3.z = d1.x * d.y - d1.y * d.x
                d2.x * d3.x + d2.y * d3.y + d2.z * d3.z
            }
            val molecule = run {
                d.x = q1x - p1x
                d.y = q1y - p1y
                d.z = 0f
                d1.x = p2x - p1x
                d1.y = p2y - p1y
                d1.z = 0f
                d2.x = d.y * d1.z - d.z * d1.y
                d2.y = d.z * d1.x - d.x * d1.z
                d2.z = d.x * d1.y - d.y * d1.x
                d.x = q2x - p1x
                d.y = q2y - p1y
                d.z = 0f
                d3.x = d1.y * d.z - d1.z * d.y
                d3.y = d1.z * d.x - d1.x * d.z
                d3.z = d1.x * d.y - d1.y * d.x
                d2.x * d3.x + d2.y * d3.y + d2.z * d3.z
            }
            return denominator >= 0.001f && molecule >= 0.001f
        }

        /**
         * Stays true until the companion's init routine compares the chinese string resource with
         * 中文 and overwrites it; isChinese() reads this same value.
         */
        var isChinese = true

        /**
         * Passes rect.left and rect.top as one corner and rect.right and rect.bottom as the other;
         * isLineIntersectRectangle sorts the corners itself, so either orientation works.
         */
        fun isLineIntersectRect(
            p0: PointF, p1: PointF,
            rect: Rect
        ): Boolean {
            return isLineIntersectRectangle(
                p0.x, p0.y, p1.x, p1.y,
                rect.left, rect.top, rect.right, rect.bottom
            )
        }

        /**
         * 线段与矩形是否相交
         *
         * @param linePointX1          线段点1X
         * @param linePointY1          线段点1Y
         * @param linePointX2          线段点2X
         * @param linePointY2          线段点2Y
         * @param rectangleLeftTopX    矩形左上角X
         * @param rectangleLeftTopY    矩形左上角Y
         * @param rectangleRightBottomX 矩形右下角X
         * @param rectangleRightBottomY 矩形右下角Y
         * @return true：矩形与线段相交，false：矩形与线段不相交
         */
        fun isLineIntersectRectangle(
            linePointX1: Float,
            linePointY1: Float,
            linePointX2: Float,
            linePointY2: Float,
            rectangleLeftTopX: Float,
            rectangleLeftTopY: Float,
            rectangleRightBottomX: Float,
            rectangleRightBottomY: Float,
        ): Boolean {
            // Copied into vars so they can be swapped below; the line-side test does not depend on
            // their order, because it evaluates all four x and y combinations.
            var rectangleLeftTopX = rectangleLeftTopX
            var rectangleLeftTopY = rectangleLeftTopY
            var rectangleRightBottomX = rectangleRightBottomX
            var rectangleRightBottomY = rectangleRightBottomY
            // 计算线段所在直线的一般式系数 A x + B y + C = 0
            val A = linePointY1 - linePointY2
            val B = linePointX2 - linePointX1
            val C = linePointX1 * linePointY2 - linePointX2 * linePointY1

            // 计算矩形四个角点代入 A x + B y 的值
            val topLeftZ = A * rectangleLeftTopX + B * rectangleLeftTopY
            val bottomRightZ = A * rectangleRightBottomX + B * rectangleRightBottomY
            val bottomLeftZ = A * rectangleLeftTopX + B * rectangleRightBottomY
            val topRightZ = A * rectangleRightBottomX + B * rectangleLeftTopY
            // Each value is zero on the line and changes sign across it, so a corner pair with
            // opposite signs, or with a zero, lies on both sides of the infinite line or on it.
            val topLeft2Line = topLeftZ + C
            val bottomRight2Line = bottomRightZ + C
            val bottomLeft2Line = bottomLeftZ + C
            val topRight2Line = topRightZ + C

            // 直线没有把任何一对对角点分在两侧时，不能构成相交
            if (!(topLeft2Line >= 0f && bottomRight2Line <= 0f)
                && !(topLeft2Line <= 0f && bottomRight2Line >= 0f)
                && !(bottomLeft2Line >= 0f && topRight2Line <= 0f)
                && !(bottomLeft2Line <= 0f && topRight2Line >= 0f)
            ) {
                // Returning here means the infinite line misses the rectangle, so the segment does
                // too. For segment (0,0)-(1,1), A = -1, B = 1 and C = 0; with corners (2,2) and
                // (4,4), topLeft and bottomRight both give 0, so this check passes and the x
                // checks below decide.
                return false
            }

            // After both swaps, rectangleLeftTopX holds the smaller x and rectangleLeftTopY the
            // larger y, so the checks below read them as min x, max x, max y and min y.
            if (rectangleLeftTopX > rectangleRightBottomX) {
                val temp = rectangleLeftTopX
                rectangleLeftTopX = rectangleRightBottomX
                rectangleRightBottomX = temp
            }
            if (rectangleLeftTopY < rectangleRightBottomY) {
                val temp = rectangleLeftTopY
                rectangleLeftTopY = rectangleRightBottomY
                rectangleRightBottomY = temp
            }
            //若边1和边2都小于矩形，不相交
            if (linePointX1 < rectangleLeftTopX && linePointX2 < rectangleLeftTopX) {
                return false
            }
            //若边1和边2都大于矩形，不相交
            if (linePointX1 > rectangleRightBottomX && linePointX2 > rectangleRightBottomX) {
                return false
            }
            //若边1和边2都在矩形上方（坐标还没转），不相交
            if (linePointY1 > rectangleLeftTopY && linePointY2 > rectangleLeftTopY) {
                return false
            }
            // The segment misses only if both endpoints sit beyond the same side; the comparisons
            // are strict, so an endpoint on an edge keeps the result true. In the (0,0)-(1,1)
            // example, both x values are below 2, so the first of these checks returns false.
            return if (linePointY1 < rectangleRightBottomY && linePointY2 < rectangleRightBottomY) {
                false
            } else true
        }

        //1-判断点是否在多边形内
        // 参数1：待判点
        // 参数2：多边形顶点集合
        // 返回值：true：点位于多边形内
        @Throws(Exception::class)
        fun isPointInPolygon(point: PointF, polygon: List<PointF>): Boolean {
            // Throws for fewer than three vertices before any edge is read.
            assertParams(point, polygon)
            val size = polygon.size
            var crossCount = 0
            // Walks the edges from i to i+1, with the last one closing back to vertex 0, so the
            // list need not repeat its first point.
            for (i in 0 until size) {
                val startX: Double
                val startY: Double
                val endX: Double
                val endY: Double
                if (i == size - 1) {
                    startX = polygon[i].x.toDouble()
                    startY = polygon[i].y.toDouble()
                    endX = polygon[0].x.toDouble()
                    endY = polygon[0].y.toDouble()
                } else {
                    startX = polygon[i].x.toDouble()
                    startY = polygon[i].y.toDouble()
                    endX = polygon[i + 1].x.toDouble()
                    endY = polygon[i + 1].y.toDouble()
                }
                // 统计从该点向左的水平射线与多边形边的交点个数
                if (point.y >= startY && point.y < endY || point.y >= endY && point.y < startY) {
                    // The half-open range from min y up to but excluding max y counts a vertex
                    // shared by two edges once, and excludes horizontal edges, where startY equals
                    // endY.
                    val dy = startY - endY
                    // The expression gives the x where the edge meets the point's height; counting
                    // it only when it lies left of point.x casts the ray leftward. For square
                    // (0,0), (4,0), (4,4), (0,4) and point (1,2), only the edge from (0,4) to
                    // (0,0) qualifies, meeting at x 0 < 1, so crossCount is 1.
                    if (abs(dy) > 0.0 && startX - (startY - point.y) * (startX - endX) / dy < point.x) {
                        crossCount++
                    }
                }
            }
            // An odd count means inside, so the example returns true; because of the strict and
            // half-open comparisons, a point on the square's right edge counts as inside while one
            // on its left edge counts as outside.
            return crossCount % 2 != 0
        }

        /**
         * 判断两个Rect是否有交叉区域
         */
        fun isRectImpact(r1: Rect, r2: Rect): Boolean {
            // True if Rect.intersects holds or either rect contains the other.
            return Rect.intersects(r1, r2) || (r1.contains(r2)) || (r2.contains(r1))
        }

        /**
         * Builds a rect centred on (centerX, centerY) from half of width and height, each clamped
         * to at least 1, so it is never smaller than 2 by 2; newRect(10, 10, 0, 6) gives (9, 7,
         * 11, 13).
         */
        fun newRect(centerX: Float, centerY: Float, width: Float, height: Float): Rect {
            var width = width
            var height = height
            width = max(width / 2f, 1f)
            height = max(height / 2f, 1f)
            return Rect( centerX - width, centerY - height, centerX + width, centerY + height)
        }

        //极角排序 标准：逆指针旋转
        fun pointCompare(
            ax: Double, ay: Double, bx: Double, by: Double,
            cx: Double, cy: Double
        ): Boolean {
            // This first check uses the sign of ax and bx relative to the center c.
            if (ax - cx >= 0 && bx - cx < 0) return true //0度在前面
            // Returns true when a should come before b around centre c. Points at or right of c in
            // x precede those left of it, so with c at (0,0), a (1,0) comes before b (-1,0).
            if (ax - cx < 0 && bx - cx >= 0) return false
            // toInt() truncates, so any x - cx in (-1, 1) counts as zero here.
            if ((ax - cx).toInt() == 0 && (bx - cx).toInt() == 0) return ay > by //都是0度，y大的在前面
            val det: Double = (ax - cx) * (by - cy) - (bx - cx) * (ay - cy) //向量叉乘
            // With both points on the same side, the sign of the cross product decides: a (2,1)
            // against b (2,-1) around (0,0) gives det = 2 * -1 - 2 * 1 = -4, so a comes first.
            if (det < 0) return true
            if (det > 0) return false
            // Points on the same ray from c fall through to distance, and the farther one comes
            // first.
            val d1: Double = (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy) //到中心点距离的平方
            val d2: Double = (bx - cx) * (bx - cx) + (by - cy) * (by - cy)
            return d1 > d2
        }

        /**
         * Writes the bounding box of the three points into rect, then pushes each side out by
         * padding; (1,5), (4,2) and (0,3) with padding 1 give left -1, top 1, right 5 and bottom
         * 6. The caller's rect is changed in place and nothing is returned; a negative padding
         * shrinks it.
         */
        fun pointsToRect(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, rect: Rect, padding: Float) {
            if (x1 <= x2) {
                rect.left = x1
                rect.right = x2
            } else {
                rect.left = x2
                rect.right = x1
            }
            if (x3 <= rect.left) {
                rect.left = x3
            }
            if (x3 >= rect.right) {
                rect.right = x3
            }
            if (y1 <= y2) {
                rect.top = y1
                rect.bottom = y2
            } else {
                rect.top = y2
                rect.bottom = y1
            }
            if (y3 <= rect.top) {
                rect.top = y3
            }
            if (y3 >= rect.bottom) {
                rect.bottom = y3
            }
            rect.left = (rect.left - padding)
            rect.right = (rect.right + padding)
            rect.top = (rect.top - padding)
            rect.bottom = (rect.bottom + padding)
        }

        /**
         * Returns the bounding box only when there are at least three points; for two or fewer,
         * the Rect() from the constructor comes back untouched.
         */
        fun pointsToRect(points: List<PointF>): Rect {
            val rect: Rect  = Rect()
            if (points.size > 2) {
                val first = points[0]
                // Seeds all four sides from the first point so the loop can only widen them; the
                // loop visits the first point again without effect.
                rect.right = first.x
                rect.left = rect.right
                rect.bottom = first.y
                rect.top = rect.bottom
                for (pt in points) {
                    if (pt.x < rect.left) {
                        rect.left = pt.x
                    }
                    if (pt.x > rect.right) {
                        rect.right = pt.x
                    }
                    if (pt.y > rect.bottom) {
                        rect.bottom = pt.y
                    }
                    if (pt.y < rect.top) {
                        rect.top = pt.y
                    }
                }
            }
            return rect
        }

        fun rect2RectF(rect: Rect): Rect {
            return Rect(rect)
        }

        /**
         * Grows r1 in place by width on every side, so its width and height each grow by 2 *
         * width, and returns that same instance; a negative width shrinks it.
         */
        fun rectAddWidth(r1: Rect, width: Float): Rect {
            r1.left = (r1.left - width)
            r1.top = (r1.top - width)
            r1.right = (r1.right + width)
            r1.bottom = (r1.bottom + width)
            return r1
        }

        fun rectF2Rect(rectF: Rect): Rect {
            return Rect(rectF)
        }

        /**
         * Compares against the path's bounding box, so a rect inside the bounds but outside the
         * path's filled shape still returns true.
         */
        fun regionContainsRect(region: Path, rect: Rect): Boolean {
            val r = region.getBounds()
            return r.toRect().contains(rect)
        }

        /**
         * Removes at most one matching entry; removing a listener that was never added changes
         * nothing.
         */
        fun removeWindowInsetsListener(listener: WindowInsetsListener) {
            windowInsetsListeners.remove(listener)
        }

        fun test() {
        }

        /**
         * Replaces any stored rect for this type, logs it, then calls onInsetsChanged on every
         * listener in the list returned by safeList(); the stored rect is not replayed to
         * listeners added later.
         */
        fun updateWindowsInsets(type:InsetsType, rect: Rect) {
            windowInsets[type] = rect

            XLog.dbg("updateWindowsInsets: $type, $rect")
            for (listener in windowInsetsListeners.safeList()) {
                listener.onInsetsChanged(type, rect)
            }
        }

        fun dumpBriefMemory2(context: ComposeContext) {
        }

        fun startTime(s: String) {
        }

        var isSamSungDevice = false
        var isHuaweiDevice = false

        @JvmName("isHuaweiDeviceCall")
        fun isHuaweiDevice(): Boolean = isHuaweiDevice
        var isVivoDevice = false
        var isXiaomiDevice = false
        var isHonorDevice = false
        var isLenovoDevice = false
        var isOppoDevice = false
        var systembarHeight = 0f
        //判断是否在多窗口模式下
        var isInMultiWindowMode = false
        var brand = ""
        /**
         * Latest rect per InsetsType, written only by updateWindowsInsets; assigned in the init
         * block below.
         */
        private lateinit var windowInsets: MutableMap<InsetsType, Rect>
        /**
         * Listeners notified by updateWindowsInsets; add, remove and update all need it to be
         * assigned first.
         */
        private lateinit var windowInsetsListeners: MutableList<WindowInsetsListener>

        /**
         * Companion initialisers run in text order, so isChinese already holds true here, while
         * properties declared after this block are set after it. The routine passed to
         * Utils.runInRoutineSuspend calls initDefaultWindowInsets, which reads
         * windowInsetsListeners, so that routine depends on the assignment at the end of this
         * block having happened.
         */
        init {
            // 通过本地化字符串资源判断当前是否为中文
            Utils.runInRoutineSuspend(2000) {
                val c = stringBlock(Res.string.chinese)
                isChinese = ("中文" == c)
                XLog.dbg("isChinese: $isChinese, $c")
                initDefaultWindowInsets()
            }
            windowInsets = mutableMapOf<InsetsType, Rect>()
            windowInsetsListeners = mutableListOf<WindowInsetsListener>()
        }

        //是否需要原生文本编辑
        val useNativeTextEditor: Boolean
            get() = isHuaweiDevice || isVivoDevice || isSamSungDevice || Utils.isIOS()

        /** Whether the device has a network to use. */
        fun isNetworkConnected(): Boolean {
            // Returns false when ComposeContext.context is not an Android Context or the
            // connectivity service is unavailable; any non-null activeNetwork counts as connected,
            // without checking its capabilities.
            val context = ComposeContext.context as? android.content.Context ?: return false
            val manager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            return manager?.activeNetwork != null
        }

        var desktopAppStoreUrl = ""
        var iosAppStoreUrl = ""

        // The call form of isSamSungDevice the pencil tool uses
        @JvmName("isSamSungDeviceCall")
        fun isSamSungDevice(): Boolean = isSamSungDevice

        // The call form of isChinese the pay screen's coupon row uses
        @JvmName("isChineseCall")
        fun isChinese(): Boolean = isChinese
    }
}

/**
 * IME height last reported to the listener that initDefaultWindowInsets registers; only
 * InsetsType.ime updates change it.
 */
var defaultImeHeight = 0f

/**
 * Called from the companion's init routine; each call registers a new listener object, which
 * ignores every type except ime.
 */
internal fun initDefaultWindowInsets() {
    SystemUtils.addWindowInsetsListener(object : WindowInsetsListener() {
        override fun onInsetsChanged(type: InsetsType, rect: Rect) {
            if (type == InsetsType.ime) {
                defaultImeHeight = rect.height
            }
        }
    })
}

@Composable
fun rememberWinowInsetsState(): WindowInsetsState {
    // The holder survives recomposition; listeners write imeHeight into the object it holds
    // instead of replacing that object.
    val windowInsetsState = remember { mutableStateOf(WindowInsetsState()) }
    val scope = rememberCoroutineScope()
    // A new listener object is built on each recomposition, but the Unit-keyed effects below run
    // once, so the add and the matching remove both see the listener from the first composition.
    val listener = object : WindowInsetsListener() {
        override fun onInsetsChanged(type: InsetsType, rect: Rect) {
            if (type == InsetsType.ime) {
                // Applies the change on the composition's coroutine scope; that scope is cancelled
                // when this composable leaves, which drops updates still pending.
                scope.launch {
                    // ignore implausible heights
                    if (rect.height < 20000f && rect.height >= 0) {
                        // Accepts heights from 0 up to, but not including, 20000; any other value
                        // leaves imeHeight as it was.
                        windowInsetsState.value.imeHeight = rect.height
                    }
                }
            }
        }
    }
    // Registration waits until this effect starts, and stored insets are not replayed, so
    // imeHeight keeps its initial value until the next ime update.
    LaunchedEffect(Unit) {
        SystemUtils.addWindowInsetsListener(listener)
    }
    DisposableEffect(Unit) {
        onDispose {
            // Unregisters when the composable leaves the composition, so the companion's list no
            // longer holds the listener or its scope.
            SystemUtils.removeWindowInsetsListener(listener)
        }
    }
    return windowInsetsState.value
}

/**
 * System.gc() only requests a collection; the runtime may ignore it.
 */
fun SystemUtils.Companion.gc() {
    System.gc()
}
