/*
 * A mutable float rectangle stored as four edges, with derived sizes, corner and edge-midpoint
 * points, and operations that grow, shrink, shift, clip, compare and convert it. Some operations
 * change the receiver in place and return it for chaining (inset, offsetBy, add, outset,
 * intersectWith, toIntValue), while offset, scale, intersect and copy build new instances, so
 * callers must know which kind they hold. Emptiness is judged approximately through
 * Utils.isFloatEqual, but containment and intersection use strict comparisons, so an inverted or
 * zero-size receiver never contains anything. Companion factories and file-level extensions turn
 * rectangles into Compose geometry and paths.
 */
package com.dalneren.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import com.dalneren.utils.canvas.contains
import kotlinx.serialization.Serializable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import com.dalneren.utils.canvas.addRect

/**
 * Edges are never kept in order by the class itself: left may exceed right, which makes width or
 * height negative until sort() is called.
 */
@Serializable
open class Rect(var left: Float = 0f, var top: Float = 0f, var right: Float = 0f, var bottom: Float = 0f) {
    /**
     * Signed difference: left 10, right 4 gives -6, not 6.
     */
    val width: Float
        get() = right - left

    constructor(left: Int, top: Int, right: Int, bottom: Int) : this(
        left.toFloat(),
        top.toFloat(),
        right.toFloat(),
        bottom.toFloat()
    )

    constructor(value: Float) : this(value, value, value, value)

    /**
     * A null source gives an all-zero rectangle instead of failing.
     */
    constructor(rect: Rect?) : this(
        rect?.left ?: 0f,
        rect?.top ?: 0f,
        rect?.right ?: 0f,
        rect?.bottom ?: 0f
    )

    constructor(rect: com.dalneren.utils.RectI?) : this(
        rect?.left?.toFloat() ?: 0f,
        rect?.top?.toFloat() ?: 0f,
        rect?.right?.toFloat() ?: 0f,
        rect?.bottom?.toFloat() ?: 0f
    )

    /**
     * Same result as copy(): a separate instance, so later mutation of either does not affect the
     * other.
     */
    fun clone(): Rect {
        return Rect(left, top, right, bottom)
    }

    val height: Float
        get() = bottom - top

    /**
     * Width and height are captured before left and top change, because both getters read the live
     * edges; (10,10,30,20) moved to (0,0) becomes (0,0,20,10).
     */
    fun moveTo(position: PointF) {
        val w = width
        val h = height
        left = position.x
        top = position.y
        right = position.x + w
        bottom = position.y + h
    }

    /**
     * Every point getter allocates a fresh PointF on each access.
     */
    val leftTop: PointF
        get() = PointF(left, top)
    val rightTop: PointF
        get() = PointF(right, top)
    val rightBottom: PointF
        get() = PointF(right, bottom)
    val leftBottom: PointF
        get() = PointF(left, bottom)
    val leftCenter: PointF
        get() = PointF(left, centerY)
    val topCenter: PointF
        get() = PointF(centerX, top)
    val rightCenter: PointF
        get() = PointF(right, centerY)
    val bottomCenter: PointF
        get() = PointF(centerX, bottom)
    val center: PointF
        get() = PointF(centerX, centerY)

    /**
     * Product of signed sizes, so a rectangle inverted on both axes still reports a positive area.
     */
    val area: Float
        get() = width * height
    val size: Size
        get() = Size(width, height)
    val centerX: Float
        get() = (left + right) / 2
    val centerY: Float
        get() = (top + bottom) / 2

    /**
     * Grows the box just enough to hold the point; an all-zero box given (5,5) becomes (0,0,5,5)
     * because the origin is kept rather than treated as unset.
     */
    open fun union(x: Float, y: Float) {
        // left, right 의 최소, 최대 갱신
        if (x < left) {
            left = x
        } else if (x > right) {
            right = x
        }
        // top, bottom 의 최소, 최대 갱신
        if (y < top) {
            top = y
        } else if (y > bottom) {
            bottom = y
        }
    }

    /**
     * Input that is empty or inverted is ignored; an invalid receiver is replaced outright;
     * otherwise each edge only widens, so (0,0,10,10) with (5,5,20,8) gives (0,0,20,10).
     */
    open fun union(left: Float, top: Float, right: Float, bottom: Float) {
        if (!(left < right && top < bottom)) {
            return
        }
        if (!(this.left < this.right && this.top < this.bottom)) {
            this.left = left
            this.top = top
            this.right = right
            this.bottom = bottom
        } else {
            if (this.left > left) {
                this.left = left
            }
            if (this.top > top) {
                this.top = top
            }
            if (this.right < right) {
                this.right = right
            }
            if (this.bottom < bottom) {
                this.bottom = bottom
            }
        }
    }

    fun setEmpty() {
        left = 0f
        right = 0f
        top = 0f
        bottom = 0f
    }

    /**
     * Containment is checked besides intersection because the strict test misses a zero-width box
     * on the border, e.g. (10,0,10,10) against (0,0,10,10).
     */
    fun impact(rect: Rect): Boolean {
        return intersects(this, rect) ||
                this.contains(rect) ||
                rect.contains(this)
    }

    /**
     * Same test as the Rect overload, against a FinalRect.
     */
    fun impact(rect: FinalRect): Boolean {
        return intersects(this, rect) ||
                this.contains(rect) ||
                rect.contains(this)
    }

    // 겹칩도 포함 크기 비교
    open fun union(rect: Rect) {
        // An empty receiver whose left and top test as zero is overwritten with rect as given,
        // even if rect is itself empty; any other receiver goes through the four-edge union, which
        // ignores an invalid rect.
        if (isEmpty() && left.isZero() && top.isZero()) {
            set(rect)
        } else {
            union(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Clockwise on a y-down canvas starting at the top-left; centers below likewise starts at the
     * top edge.
     */
    val corners: List<PointF>
        get() = listOf<PointF>(
            this.leftTop,
            this.rightTop,
            this.rightBottom,
            this.leftBottom
        )
    val centers: List<PointF>
        get() = listOf<PointF>(
            this.topCenter,
            this.rightCenter,
            this.bottomCenter,
            this.leftCenter
        )

    /**
     * Mutates in place; an inset over half the size inverts the box, e.g. width 10 with dx 6
     * leaves left 6, right 4.
     */
    fun inset(dx: Float, dy: Float): Rect {
        this.left += dx
        this.top += dy
        this.right -= dx
        this.bottom -= dy
        return this
    }

    /**
     * Returns a new shifted rectangle; offsetBy below shifts this one instead.
     */
    fun offset(dx: Float, dy: Float): Rect {
        return Rect(
            left + dx,
            top + dy,
            right + dx,
            bottom + dy
        )
    }

    fun offsetBy(dx: Float, dy: Float): Rect {
        this.left += dx
        this.top += dy
        this.right += dx
        this.bottom += dy
        return this
    }

    /**
     * Parameter order is left, right, top, bottom, unlike the constructor; each positive value
     * pushes its edge outward.
     */
    fun add(left: Float, right: Float, top: Float, bottom: Float): Rect {
        this.left -= left
        this.top -= top
        this.right += right
        this.bottom += bottom
        return this
    }

    /**
     * Each field of paddingRect is an outward amount for that side; minus() undoes exactly this.
     */
    fun add(paddingRect: Rect): Rect {
        this.left -= paddingRect.left
        this.top -= paddingRect.top
        this.right += paddingRect.right
        this.bottom += paddingRect.bottom
        return this
    }

    /**
     * Negative padding shrinks and can invert the box.
     */
    fun outset(padding: Float): Rect {
        this.left -= padding
        this.right += padding
        this.top -= padding
        this.bottom += padding
        return this
    }

    /**
     * True when either dimension is near zero; an inverted box with nonzero size is not empty.
     * isNotEmpty is its exact negation.
     */
    fun isEmpty(): Boolean {
        return Utils.isFloatEqual(
            left,
            right
        ) || Utils.isFloatEqual(top, bottom)
    }

    /**
     * Absolute values keep the result correct for inverted boxes.
     */
    val maxEdge: Float
        get() {
            val w = Math.abs(right - left)
            val h = Math.abs(bottom - top)
            return max(w, h)
        }

    /**
     * Mutates in place and returns nothing, unlike add().
     */
    fun minus(paddingRect: Rect) {
        left += paddingRect.left
        top += paddingRect.top
        right -= paddingRect.right
        bottom -= paddingRect.bottom
    }

    /**
     * Scales about the origin, not the center: (10,10,20,20) scaled by 2 becomes (20,20,40,40).
     */
    fun scale(scale: Float): Rect {
        return scale(scale, scale)
    }

    /**
     * Order is left, top, right, bottom.
     */
    internal fun serializeToFloatArray(): FloatArray {
        return floatArrayOf(left, top, right, bottom)
    }

    fun isNotEmpty(): Boolean {
        return !Utils.isFloatEqual(
            left,
            right
        ) && !Utils.isFloatEqual(
            top,
            bottom
        )
    }

    /**
     * Rectangles that only touch, such as right == other.left, give null; (0,0,10,10) with
     * (5,5,20,20) gives (5,5,10,10).
     */
    fun intersect(other: Rect): Rect? {
        if (right <= other.left || other.right <= left || bottom <= other.top || other.bottom <= top) {
            return null
        }
        return Rect(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    /**
     * When one rectangle contains the other, a copy of the containing one is returned, not the
     * overlap: (0,0,10,10) with (2,2,4,4) returns (0,0,10,10).
     */
    fun isIntersectOrContains(other: Rect): Rect? {
        if (this.contains(other)) {
            return Rect(this)
        }
        if (other.contains(this)) {
            return Rect(other)
        }
        if (right <= other.left || other.right <= left || bottom <= other.top || other.bottom <= top) {
            return null
        }
        return Rect(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    fun copy(): Rect {
        return Rect(this)
    }

    /**
     * Float.compareTo makes NaN equal to NaN and 0f differ from -0f; any Rect subclass instance
     * can compare equal to a plain Rect.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rect) return false
        return !(this.left.compareTo(other.left) != 0 || this.top.compareTo(other.top) != 0 ||
                this.right.compareTo(other.right) != 0 || this.bottom.compareTo(other.bottom) != 0)
    }

    /**
     * Uses raw bits, matching equals in separating 0f from -0f; the hash changes when an edge is
     * mutated, so a Rect should not be changed while it is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = 59 + left.toBits()
        result = result * 59 + top.toBits()
        result = result * 59 + right.toBits()
        result = result * 59 + bottom.toBits()
        return result
    }

    override fun toString(): String {
        return "Rect(left=$left, top=$top, right=$right, bottom=$bottom)"
    }

    /// 겹치는 부분만 계산 : 1x1 + 1x1 -> 2x2 가 아님.
    /// unionRect 와 다름.
    fun intersectWith(other: Rect): Rect {
        // Clamps in place without checking overlap, so disjoint boxes leave the receiver inverted:
        // (0,0,5,5) with (10,10,20,20) becomes (10,10,5,5).
        if (left < other.left) {
            left = other.left
        }
        if (top < other.top) {
            top = other.top
        }
        if (right > other.right) {
            right = other.right
        }
        if (bottom > other.bottom) {
            bottom = other.bottom
        }
        return this
    }

    /**
     * Writes the overlap only when the boxes strictly overlap; on false the receiver is left
     * untouched.
     */
    fun setIntersect(a: Rect, b: Rect): Boolean {
        if (a.left < b.right && b.left < a.right &&
            a.top < b.bottom && b.top < a.bottom
        ) {
            left = kotlin.math.max(a.left, b.left)
            top = kotlin.math.max(a.top, b.top)
            right = kotlin.math.min(a.right, b.right)
            bottom = kotlin.math.min(a.bottom, b.bottom)
            return true
        }
        return false
    }

    /**
     * A null argument leaves the receiver unchanged.
     */
    fun set(rect: Rect?) {
        if (rect != null) {
            this.left = rect.left
            this.right = rect.right
            this.top = rect.top
            this.bottom = rect.bottom
        }
    }

    fun set(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun setWithCenter(x: Float, y: Float, width: Float, height: Float): Rect {
        val hw = width / 2
        val hh = height / 2
        this.left = x - hw
        this.right = x + hw
        this.top = y - hh
        this.bottom = y + hh
        return this
    }

    /**
     * Restores left <= right and top <= bottom, which contains() needs before it can return true.
     */
    fun sort() {
        if (this.left > this.right) {
            val tmp = this.left
            this.left = this.right
            this.right = tmp
        }
        if (this.top > this.bottom) {
            val tmp = this.top
            this.top = this.bottom
            this.bottom = tmp
        }
    }

    fun toGRect(): androidx.compose.ui.geometry.Rect {
        return androidx.compose.ui.geometry.Rect(left, top, right, bottom)
    }

    /**
     * Rounds each edge in place with roundToInt, so ties go toward positive infinity (2.5 to 3,
     * -2.5 to -2) and a NaN edge throws.
     */
    fun toIntValue(): Rect {
        left = left.roundToInt().toFloat()
        top = top.roundToInt().toFloat()
        right = right.roundToInt().toFloat()
        bottom = bottom.roundToInt().toFloat()
        return this
    }

    /// 포함 및 겹침 판별 해주는 함수들
    fun contains(r: Rect): Boolean {
        // The receiver must have positive size, but r is not checked, so an inverted r lying
        // within the bounds also counts as contained.
        return (left < right
                && top < bottom
                && left <= r.left
                && top <= r.top
                && right >= r.right
                && bottom >= r.bottom)
    }

    fun contains(r: FinalRect): Boolean {
        return (left < right
                && top < bottom
                && left <= r.left
                && top <= r.top
                && right >= r.right
                && bottom >= r.bottom)
    }

    /**
     * Half-open test: left and top edges are inside, right and bottom are not; for (0,0,10,10)
     * x=10 is outside, but with padding 1 it is inside.
     */
    open fun contains(x: Float, y: Float, padding: Float? = null): Boolean {
        if (padding != null) {
            val l = this.left - padding
            val t = this.top - padding
            val r = this.right + padding
            val b = this.bottom + padding
            if (l < r && t < b) { // check 여기서 값이 상하 된경우가 있는지 체크함
                return x >= l && x < r && y >= t && y < b
            }
            return false
        }

        if (left < right && top < bottom) {
            return x >= left && x < right && y >= top && y < bottom
        }
        return false
    }

    /**
     * Like the one-factor scale, a new rectangle scaled about the origin.
     */
    fun scale(sx: Float, sy: Float): Rect {
        return Rect(
            left * sx,
            top * sy,
            right * sx,
            bottom * sy
        )
    }

    companion object {
        // 두개의 Rect 교체
        fun exchangeRect(r1: Rect, r2: Rect) {
            // Contents are swapped in place through a temporary copy; both references still point
            // at their original objects.
            val temp : Rect = Rect(r2)
            r2.set(r1)
            r1.set(temp)
        }

        /**
         * Reorders the caller's rectangles in place so r1 is the leftmost one, then the branches
         * below pick an outline joining both boxes.
         */
        fun toPath(r1: Rect, r2: Rect): Path {
            if (r1.left > r2.left) {
                exchangeRect(r1, r2)
            }
            val area: Rect = Rect()
            val path: Path

            // Equal left edges: r1 is made the upper one and the outline runs from its top edge to
            // r2's bottom edge.
            if (r1.left == r2.left) {
                if (r1.top > r2.top) {
                    exchangeRect(r1, r2)
                }
                path = Path()
                path.moveTo(r1.left, r1.top)
                path.lineTo(r1.right, r1.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r2.left, r2.bottom)
                path.close()
            } else if (r1.top == r2.top) {
                path = Path()
                path.moveTo(r1.left, r1.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r1.left, r1.bottom)
                path.close()
            } else if (r1.top > r2.top) {
                path = Path()
                path.moveTo(r1.left, r1.bottom)
                path.lineTo(r1.left, r1.top)
                path.lineTo(r2.left, r2.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r1.right, r1.bottom)
                path.close()
            } else { // r1.top < r2.top
                path = Path()
                path.moveTo(r1.left, r1.bottom)
                path.lineTo(r1.left, r1.top)
                path.lineTo(r1.right, r1.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r2.left, r2.bottom)
                path.close()
            }
            area.union(r1)
            area.union(r2)
            return path
        }

        /**
         * w and h are full sizes, halved around the center.
         */
        fun makeFromCenter(x: Float, y: Float, w: Float, h: Float): Rect {
            val hw = w / 2
            val hh = h / 2
            return Rect(x - hw, y - hh, x + hw, y + hh)
        }

        /**
         * r is a half-size, so the result is a square of side 2r.
         */
        fun makeFromCenter(x: Float, y: Float, r: Float): Rect {
            return Rect(x - r, y - r, x + r, y + r)
        }

        fun makeLTRB(l: Float, t: Float, r: Float, b: Float): Rect {
            // require throws IllegalArgumentException on inverted input; equal edges are allowed.
            require(l <= r) { "Rect::makeLTRB expected l <= r, got $l > $r" }
            require(t <= b) { "Rect::makeLTRB expected t <= b, got $t > $b" }
            return Rect(l, t, r, b)
        }

        // make xywh
        fun makeXYWH(l: Float, t: Float, w: Float, h: Float): Rect {
            // Zero sizes pass; only negative ones throw.
            require(w >= 0) { "Rect::makeXYWH expected w >= 0, got: $w" }
            require(h >= 0) { "Rect::makeXYWH expected h >= 0, got: $h" }
            return Rect(l, t, l + w, t + h)
        }

        fun makeWH(w: Float, h: Float): Rect {
            require(w >= 0) { "Rect::makeWH expected w >= 0, got: $w" }
            require(h >= 0) { "Rect::makeWH expected h >= 0, got: $h" }
            return Rect(0f, 0f, w, h)
        }

        /**
         * Same rule as the impact() member.
         */
        fun isImpact(r1: Rect, r2: Rect): Boolean {
            return (intersects(r1, r2) ||
                    r1.contains(r2) ||
                    r2.contains(r1))
        }

        /**
         * Only the four corner points are passed to the path's contains check; no edge or interior
         * point of the rectangle is tested.
         */
        fun isRectIntersectPath(rect: Rect, path: Path): Boolean {
            return (path.contains(rect.left, rect.top)
                    || path.contains(rect.right, rect.top)
                    || path.contains(rect.right, rect.bottom)
                    || path.contains(rect.left, rect.bottom))
        }

        /**
         * Strict comparisons, so boxes that merely share an edge do not intersect.
         */
        fun intersects(a: Rect, b: Rect): Boolean {
            return a.left < b.right && b.left < a.right &&
                    a.top < b.bottom && b.top < a.bottom
        }

        fun intersects(a: Rect, b: FinalRect): Boolean {
            return a.left < b.right && b.left < a.right &&
                    a.top < b.bottom && b.top < a.bottom
        }
    }
}


/**
 * Compares rounded edges, so 1.4 and 0.6 both match at 1 while 1.4 and 1.6 differ.
 */
fun Rect.matchEqual( rect: Rect ): Boolean = this.left.roundToInt() == rect.left.roundToInt()
        && this.top.roundToInt() == rect.top.roundToInt()
        && this.right.roundToInt() == rect.right.roundToInt()
        && this.bottom.roundToInt() == rect.bottom.roundToInt()


/**
 * Strict less-than, so a distance of 0 never matches.
 */
fun Rect.near(rect: Rect, distance: Float ) =  (Math.abs(this.left - rect.left) < distance)
        && (Math.abs(this.top - rect.top) < distance)
        && (Math.abs(this.right - rect.right) < distance)
        && (Math.abs(this.bottom - rect.bottom) < distance)

fun androidx.compose.ui.geometry.Rect.toRect(): com.dalneren.utils.Rect
    = com.dalneren.utils.Rect(this.left, this.top, this.right, this.bottom)

/**
 * Edges are added through the package's own addRect extension.
 */
fun Rect.toPath() = Path().apply { addRect(this@toPath) }

/**
 * All four corners get the same circular radius.
 */
fun Rect.toRoundPath(radius: Float) = Path().apply {
    val cornerRadius = CornerRadius(radius, radius)
    addRoundRect(
        RoundRect(
            this@toRoundPath.left,
            this@toRoundPath.top,
            this@toRoundPath.right,
            this@toRoundPath.bottom,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
    )
}

/**
 * Builds the package's own Path type with a single corner radius.
 */
fun Rect.toRoundNativePath(radius: Float) = com.dalneren.utils.canvas.Path().apply {
    addRoundRect(
        this@toRoundNativePath.left,
        this@toRoundNativePath.top,
        this@toRoundNativePath.right,
        this@toRoundNativePath.bottom,
        radius
    )
}

/**
 * Coordinates are ordered per axis, so the result is never inverted; equal values take the else
 * branch with the same outcome.
 */
fun Rect.twoPoints(p0: PointF, p1: PointF) {
    if (p0.x < p1.x) {
        left = p0.x
        right = p1.x
    } else {
        left = p1.x
        right = p0.x
    }

    if (p0.y < p1.y) {
        top = p0.y
        bottom = p1.y
    } else {
        top = p1.y
        bottom = p0.y
    }
}
