/*
 * Defines a mutable, serializable rectangle with Double edges stored as left, top, right and
 * bottom, plus companion helpers for overlap tests, checked factories and building a Compose Path
 * that outlines two rects. Geometry methods either change the four fields in place (for example
 * add, inset, offsetBy, outset, set, union, toIntValue) or build a fresh RectD and leave this one
 * alone (for example offset, scale, intersect, clone). The positive-size test left < right && top
 * < bottom recurs: rects that fail it never contain anything, and union replaces them instead of
 * growing them. Overlap checks use strict comparisons, so rects that only share an edge are not
 * treated as intersecting.
 */
package com.dalneren.utils

import androidx.compose.ui.graphics.Path
import com.dalneren.utils.canvas.contains
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable

@Serializable
open class RectD(
    var left: Double,
    var top: Double,
    var right: Double,
    var bottom: Double,
) {
    companion object {
        /**
         * Strict comparisons mean touching edges do not count: (0,0,10,10) and (10,0,20,10) give
         * false because 10 < 10 fails.
         */
        fun intersects(a: RectD, b: FinalRect): Boolean {
            return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom
        }

        fun intersects(a: RectD, b: RectD): Boolean {
            return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom
        }

        /**
         * Swaps the contents, not the references, so both callers' objects keep their identity;
         * the temporary copy is needed because r2 is overwritten before r1 is set.
         */
        fun exchangeRect(r1: RectD, r2: RectD) {

            val tmp = RectD(r2)
            r2.set(r1)
            r1.set(tmp)
        }


        /**
         * Only the four corners are tested, each converted to Float, in the order left-top,
         * right-top, right-bottom, left-bottom; the first corner reported inside ends the search.
         */
        fun isRectIntersectPath(rect: RectD, path: Path): Boolean {
            if (path.contains(rect.left.toFloat(), rect.top.toFloat())) return true
            if (path.contains(rect.right.toFloat(), rect.top.toFloat())) return true
            if (path.contains(rect.right.toFloat(), rect.bottom.toFloat())) return true
            if (path.contains(rect.left.toFloat(), rect.bottom.toFloat())) return true
            return false
        }
        // Builds a path around the two given rects; the contents of r1 and r2 may be swapped

        fun toPath(r1: RectD, r2: RectD): Path {

            // Normalizes the pair so r1 is the leftmost rect; this mutates the caller's objects
            // through exchangeRect.
            if (r1.left > r2.left) {
                exchangeRect(r1, r2)
            }

            val tmp = RectD()
            val path = Path()

            // Same left edge: r1 is made the upper rect, and the outline runs from r1's top edge
            // to r2's bottom edge as a single four-point shape.
            if (r1.left == r2.left) {
                if (r1.top > r2.top) {
                    exchangeRect(r1, r2)
                }
                path.moveTo(r1.left, r1.top)
                path.lineTo(r1.right, r1.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r2.left, r2.bottom)
                path.close()
            } else if (r1.top == r2.top) {
                path.moveTo(r1.left, r1.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r1.left, r1.bottom)
                path.close()

            } else if (r1.top > r2.top) {
                path.moveTo(r1.left, r1.bottom)
                path.lineTo(r1.left, r1.top)
                path.lineTo(r2.left, r2.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r1.right, r1.bottom)
                path.close()

            } else {
                path.moveTo(r1.left, r1.bottom)
                path.lineTo(r1.left, r1.top)
                path.lineTo(r1.right, r1.top)
                path.lineTo(r2.right, r2.top)
                path.lineTo(r2.right, r2.bottom)
                path.lineTo(r2.left, r2.bottom)
                path.close()
            }
            tmp.union(r1)
            tmp.union(r2)

            return path
        }

        fun isImpact(r1: RectD, r2: RectD): Boolean {
            // Adds the containment checks to the strict intersects test; each contains call needs
            // the outer rect to have positive width and height.
            return intersects(r1, r2) || r1.contains(r2) || r2.contains(r1)
        }

        /**
         * Builds a square whose half-side is r, e.g. center (5,5) with r = 2 gives (3,3,7,7).
         */
        fun makeFromCenter(x: Double, y: Double, r: Double): RectD {
            return RectD(x - r, y - r, x + r, y + r)
        }

        fun makeFromCenter(x: Double, y: Double, w: Double, h: Double): RectD {
            return RectD(x - w / 2, y - h / 2, x + w / 2, y + h / 2)
        }

        /**
         * Each of these factories throws IllegalArgumentException through require when a size is
         * negative or an edge pair is inverted; zero sizes are accepted.
         */
        fun makeWH(w: Double, h: Double): RectD {
            require(w >= 0) { "RectD::makeWH expected w >= 0, got: $w" }
            require(h >= 0) { "RectD::makeWH expected h >= 0, got: $h" }
            return RectD(0.0, 0.0, w, h)
        }
        fun makeLTRB(l: Double, t: Double, r: Double, b: Double): RectD {
            require(l <= r) { "RectD::makeLTRB expected l <= r, got $l > $r" }
            require(t <= b) { "RectD::makeLTRB expected t <= b, got $t > $b" }
            return RectD(l, t, r, b)
        }

        fun makeXYWH(l: Double, t: Double, w: Double, h: Double): RectD {
            require(w >= 0) { "RectD::makeXYWH expected w >= 0, got: $w" }
            require(h >= 0) { "RectD::makeXYWH expected h >= 0, got: $h" }
            return RectD(l, t, l+w, t+h)
        }
    }

    constructor() : this(0.0, 0.0, 0.0, 0.0)
    constructor(left: Int, top: Int, right: Int, bottom: Int) : this(
        left.toDouble(),
        top.toDouble(),
        right.toDouble(),
        bottom.toDouble()
    )

    constructor(value: Double) : this(value, value, value, value)

    /**
     * A null source gives an all-zero rect instead of failing.
     */
    constructor(rect: RectD?) : this(
        rect?.left ?: 0.0,
        rect?.top ?: 0.0,
        rect?.right ?: 0.0,
        rect?.bottom ?: 0.0
    )

    constructor(rect: RectI?) : this(
        rect?.left?.toDouble() ?: 0.0,
        rect?.top?.toDouble() ?: 0.0,
        rect?.right?.toDouble() ?: 0.0,
        rect?.bottom?.toDouble() ?: 0.0
    )

    /**
     * Grows the rect outward by a per-side padding: (10,10,20,20) with padding (1,2,3,4) becomes
     * (9,8,23,24).
     */
    fun add(paddingRect: RectD) {
        left -= paddingRect.left
        top -= paddingRect.top
        right += paddingRect.right
        bottom += paddingRect.bottom
    }

    /**
     * Returns a new rect with same values
     */
    fun clone() = RectD(left, top, right, bottom)

    /**
     * Whether [r] lies fully inside this rect
     */
    fun contains(r: FinalRect) =
        left < right && top < bottom && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom

    /**
     * Has the same effect as clone, through the nullable copy constructor.
     */
    fun copy(): RectD {
        return RectD(this)
    }

    /**
     * Uses Double.compareTo, so NaN edges compare equal to each other and 0.0 differs from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RectD) return false
        return this.left.compareTo(other.left) == 0 &&
                this.top.compareTo(other.top) == 0 &&
                this.right.compareTo(other.right) == 0 &&
                this.bottom.compareTo(other.bottom) == 0
    }

    /**
     * These point and center getters are recomputed on each read and return new PointD objects.
     */
    val bottomCenter get() = PointD(centerX, bottom)
    val center get() = PointD(centerX, centerY)
    val centerX get() = (left + right) / 2
    val centerY get() = (top + bottom) / 2

    /**
     * Order is top, right, bottom, left midpoints; corners below run clockwise from left-top.
     */
    val centers get() = listOf(topCenter, rightCenter, bottomCenter, leftCenter)

    val corners get() = listOf(leftTop, rightTop, rightBottom, leftBottom)
    /**
     * The outer rect must have positive width and height, while r may be empty or inverted; shared
     * edges still count as inside.
     */
    fun contains(r: RectD): Boolean {
        if (left < right && top < bottom) {
            return left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom
        }
        return false
    }

    /**
     * Half-open: the left and top edges are inside, the right and bottom edges are not, so (10,5)
     * is outside (0,0,10,10).
     */
    open fun contains(x: Double, y: Double): Boolean {
        if (left < right && top < bottom) {
            return x >= left && x < right && y >= top && y < bottom
        }
        return false
    }

    val height: Double
        get() = bottom - top

    val width: Double
        get() = right - left

    val leftBottom get() = PointD(left, bottom)
    val leftCenter get() = PointD(left, centerY)
    val leftTop get() = PointD(left, top)
    val rightBottom get() = PointD(right, bottom)
    val rightCenter get() = PointD(right, centerY)
    val rightTop get() = PointD(right, top)
    val topCenter get() = PointD(centerX, top)

    /**
     * Folds the raw bits of each edge into a Long with multiplier 59 and truncates to Int; values
     * that equals treats as equal have equal bits, so their hashes match.
     */
    override fun hashCode(): Int {
        var hashCode = 1L
        hashCode = hashCode * 59 + left.toBits()
        hashCode = hashCode * 59 + top.toBits()
        hashCode = hashCode * 59 + right.toBits()
        hashCode = hashCode * 59 + bottom.toBits()
        return hashCode.toInt()
    }

    /**
     * Whether the two rectangles overlap or one contains the other
     */
    fun impact(rect: RectD) = intersects(this, rect) || this.contains(rect) || rect.contains(this)

    /**
     * Positive dx and dy shrink the rect and negative values grow it; (0,0,10,10) inset by (2,1)
     * gives (2,1,8,9).
     */
    fun inset(dx: Double, dy: Double) {
        left += dx
        top += dy
        right -= dx
        bottom -= dy
    }

    /**
     * Returns a new rect or null; edges that only touch give null, e.g. right 10 against
     * other.left 10.
     */
    fun intersect(other: RectD): RectD? {
        return if (right <= other.left) null
        else if (other.right <= left) null
        else if (bottom <= other.top) null
        else if (other.bottom <= top) null
        else RectD(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    /**
     * Clamps this rect to other in place without an overlap check, so disjoint inputs leave an
     * inverted result: (0,0,10,10) with (20,0,30,10) becomes (20,0,10,10).
     */
    fun intersectWith(other: RectD): RectD {
        if (left < other.left) left = other.left
        if (top < other.top) top = other.top
        if (right > other.right) right = other.right
        if (bottom > other.bottom) bottom = other.bottom

        return this
    }

    /**
     * Both edge pairs are converted to Float before Utils.isFloatEqual compares them; one
     * collapsed axis is enough to count as empty.
     */
    fun isEmpty(): Boolean {
        return Utils.isFloatEqual(left.toFloat(), right.toFloat()) || Utils.isFloatEqual(
            top.toFloat(),
            bottom.toFloat()
        )
    }

    /**
     * Returns a copy of this rect if it contains [other], a copy of [other] if it contains this rect,
     * the intersection of both if they overlap, or null otherwise.
     */
    fun isIntersectOrContains(other: RectD): RectD? {
        // The containment checks come first so a nested rect is returned as a copy of the outer
        // one; they fail when the would-be container lacks positive size, and the overlap branches
        // then apply.
        return if (this.contains(other)) RectD(this)
        else if (other.contains(this)) RectD(other)
        else if (right <= other.left) null
        else if (other.right <= left) null
        else if (bottom <= other.top) null
        else if (other.bottom <= top) null
        else RectD(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    /**
     * Gives the negation of isEmpty: both axes must differ when compared as Float.
     */
    fun isNotEmpty(): Boolean {
        return !Utils.isFloatEqual(left.toFloat(), right.toFloat()) && !Utils.isFloatEqual(
            top.toFloat(),
            bottom.toFloat()
        )
    }

    /**
     * Reverses add, moving each edge inward by its own padding value: (9,8,23,24) minus (1,2,3,4)
     * gives (10,10,20,20).
     */
    fun minus(paddingRect: RectD) {
        left += paddingRect.left
        top += paddingRect.top
        right -= paddingRect.right
        bottom -= paddingRect.bottom
    }

    /**
     * Returns a moved copy and leaves this rect untouched; offsetBy below moves this rect in place
     * and returns it for chaining.
     */
    fun offset(dx: Double, dy: Double) = RectD(left + dx, top + dy, right + dx, bottom + dy)

    fun offsetBy(dx: Double, dy: Double): RectD {
        left += dx
        top += dy
        right += dx
        bottom += dy
        return this
    }

    fun outset(padding: Double): RectD {
        left -= padding
        right += padding
        top -= padding
        bottom += padding

        return this
    }

    fun scale(scale: Double) = scale(scale, scale)

    /**
     * Scales about the origin rather than the center: (10,10,20,20) scaled by 2 gives
     * (20,20,40,40).
     */
    fun scale(sx: Double, sy: Double) = RectD(left * sx, top * sy, right * sx, bottom * sy)

    /**
     * A null argument leaves the rect unchanged.
     */
    fun set(rect: RectD?) {
        if (rect != null) {
            left = rect.left
            right = rect.right
            top = rect.top
            bottom = rect.bottom
        }
    }

    fun set(left: Double, top: Double, right: Double, bottom: Double) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun setEmpty() {
        left = 0.0
        right = 0.0
        top = 0.0
        bottom = 0.0
    }

    /**
     * Uses the same strict overlap test as intersects; on false this rect keeps its old values.
     */
    fun setIntersect(a: RectD, b: RectD): Boolean {
        if (a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom) {
            left = max(a.left, b.left)
            top = max(a.top, b.top)
            right = min(a.right, b.right)
            bottom = min(a.bottom, b.bottom)
            return true
        }
        return false
    }

    fun setWithCenter(x: Double, y: Double, width: Double, height: Double) = apply {
        val halfWidth = width / 2
        val halfHeight = height / 2
        left = x - halfWidth
        right = x + halfWidth
        top = y - halfHeight
        bottom = y + halfHeight
    }

    /**
     * Swaps edges so left <= right and top <= bottom, e.g. (10,0,0,5) becomes (0,0,10,5).
     */
    fun sort() {
        if (left > right) {
            val tmp = left
            left = right
            right = tmp
        }
        if (top > bottom) {
            val tmp = top
            top = bottom
            bottom = tmp
        }
    }

    /**
     * Converts to a float [Rect]
     */
    fun toGRect() = Rect(
        left = left.toFloat(),
        right = right.toFloat(),
        top = top.toFloat(),
        bottom = bottom.toFloat()
    )


    /**
     * Rounds each edge in place with roundToInt, which rounds halves up and throws on NaN.
     */
    fun toIntValue(): RectD {
        left = left.roundToInt().toDouble()
        top = top.roundToInt().toDouble()
        right = right.roundToInt().toDouble()
        bottom = bottom.roundToInt().toDouble()
        return this
    }

    override fun toString() = "RectD(left=$left, top=$top, right=$right, bottom=$bottom)"

    /**
     * A rect that isEmpty reports as empty and that has left and top within 0.0001 of zero is
     * replaced by a full copy of rect, even if rect itself is inverted.
     */
    open fun union(rect: RectD) {
        if (isEmpty() && left.isZero() && top.isZero()) {
            set(rect)
            return
        }
        union(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Input without positive size is ignored, and a receiver without positive size is replaced;
     * otherwise each edge only grows: (0,0,10,10) with (5,5,20,8) gives (0,0,20,10).
     */
    open fun union(left: Double, top: Double, right: Double, bottom: Double) {

        if (!(left < right && top < bottom)) return
        val x1 = this.left
        val x2 = this.right
        val y1 = this.top
        val y2 = this.bottom
        when {
            !(x1 < x2 && y1 < y2) -> {
                set(left, top, right, bottom)
            }

            else -> {
                if (x1 > left) this.left = left
                if (y1 > top) this.top = top
                if (x2 < right) this.right = right
                if (y2 < bottom) this.bottom = bottom
            }

        }
    }

    /**
     * Grows the rect to take in the point without any emptiness check: (0,0,10,10) with (15,-2)
     * gives (0,-2,15,10).
     */
    open fun union(x: Double, y: Double) {
        when {
            x < left -> {
                left = x
            }

            x > right -> {
                right = x
            }
            else -> {}
        }

        when {
            y < top -> top = y
            y > bottom -> bottom = y
        }

    }

    /**
     * Returns the edges in left, top, right, bottom order as a DoubleArray.
     */
    internal fun serializeToFloatArray() = doubleArrayOf(
        left,
        top,
        right,
        bottom
    )
}
