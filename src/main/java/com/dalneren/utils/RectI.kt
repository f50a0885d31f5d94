package com.dalneren.utils

import kotlinx.serialization.Serializable

@Serializable
open class RectI (
    var left: Int, var top: Int, var right: Int, var bottom: Int) {

    /**
     * Create a new RectI, copying the values of [rect], or all zeros if it is null.
     *
     * @param rect source rectangle whose coordinates initialize RectI.
     */
    constructor(rect: RectI?) : this(rect?.left ?: 0, rect?.top ?: 0, rect?.right ?: 0, rect?.bottom ?: 0)

    /**
     * Create a new RectI from float coordinates, truncating each one toward zero.
     */
    constructor(left: Float, top: Float, right: Float, bottom: Float) : this(left.toInt(), top.toInt(),
        right.toInt(), bottom.toInt()
    )

    /**
     * Create an empty RectI at (0,0).
     */
    constructor() : this(0,0,0,0)

    // /////////////////////////////////////////////////////////////////////////
    // Common methods
    // /////////////////////////////////////////////////////////////////////////
    /**
     * Bulk assignment of all of the values to the Rect
     *
     * @param left Becomes the Rect's `left`
     * @param top Becomes the Rect's `top`
     * @param right Becomes the Rect's `right`
     * @param bottom Becomes the Rect's `bottom`
     */
    operator fun set(left: Int, top: Int, right: Int, bottom: Int) {
        // Fields are stored as given with no sorting, so passing left > right leaves an inverted
        // rect.
        this.left = left
        this.right = right
        this.top = top
        this.bottom = bottom
    }

    /**
     * Set this rect to the intersection of [a] and [b].
     *
     * @return  True if [a] and [b] intersect, false otherwise (this rect is then left unchanged).
     */
    fun setIntersect(a: RectI, b: RectI): Boolean {
        // Edges are half-open, so rects that only touch along a side do not intersect; for
        // (0,0,10,10) and (10,0,20,10), 10 < 10 fails.
        if (a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom) {
            // The overlap takes the larger left and top and the smaller right and bottom; for
            // (0,0,10,10) and (5,5,20,20) that gives (5,5,10,10).
            left = maxOf(a.left, b.left)
            top = maxOf(a.top, b.top)
            right = minOf(a.right, b.right)
            bottom = minOf(a.bottom, b.bottom)
            return true
        }
        return false
    }

    /**
     * Assign the specified bounds into this rect.
     * If `rect` is null, nothing is done.
     */
    fun set(rect: RectI?) {
        // A null source leaves every field unchanged rather than zeroing them.
        rect?.let {
            left = it.left
            top = it.top
            right = it.right
            bottom = it.bottom
        }
    }


    /**
     * @return the Rect's width. This does not check for a valid of Rect, i.e. `left <= right`
     * so the result may be negative.
     */
    fun getWidth(): Int {
        return right - left
    }

    /**
     * @return the Rect's height. This does not check for a valid of Rect, i.e. `top <= bottom`
     * so the result may be negative.
     */
    fun getHeight(): Int {
        return bottom - top
    }

    /**
     * @return true iff the Rect's width or height is 0, i.e. `right-left == 0` or `bottom-top == 0`
     */
    fun isEmpty(): Boolean {
        // A rect with negative width or height is not reported empty here, although contains and
        // union treat it as empty.
        return right == left || top == bottom
    }

    fun setEmpty() {
        left = 0; right = 0; top = 0; bottom = 0
    }

    val centerX: Int
        get() {
            // Integer division truncates toward zero; for left=1 and right=4 the center is 2. Very
            // large edges can overflow the sum.
            return (right + left) / 2
        }

    val centerY: Int
        get() {
            return (top + bottom) / 2
        }

    /**
     * Returns a copy of the rectangle moved by the specified deltas.
     *
     * @param dx x delta
     * @param dy y delta
     * @return a new, offset rect.
     */
    fun offset(dx: Int, dy: Int): RectI {
        return RectI( left + dx, top + dy, right + dx, bottom + dy )
    }

    /**
     * Returns a copy of the rectangle with all sides multiplied by [scale].
     *
     * @param scale a constant scale
     * @return a new, scaled rect.
     */
    fun scale(scale: Int): RectI {
        return scale( scale, scale)
    }

    /**
     * Returns a copy of the rectangle with its x sides multiplied by [sx] and its y sides by [sy].
     *
     * @param sx x scale
     * @param sy y scale
     * @return a new, scaled rect.
     */
    fun scale(sx: Int, sy: Int): RectI {
        // Each edge is multiplied separately, so a negative factor swaps edge order; sort() can
        // restore left <= right and top <= bottom.
        return RectI( left *sx, top*sy, right*sx, bottom* sy )
    }

    /**
     * Returns true if (x,y) is inside the rectangle. The left and top are
     * considered to be inside, while the right and bottom are not. This means
     * that for a x,y to be contained: left <= x < right and top <= y < bottom.
     * An empty rectangle never contains any point.
     *
     * @param x The X coordinate of the point being tested for containment
     * @param y The Y coordinate of the point being tested for containment
     * @return true iff (x,y) are contained by the rectangle, where containment
     * means left <= x < right and top <= y < bottom
     */
    open fun contains(x: Int, y: Int): Boolean {
        // The emptiness test comes first so that an inverted rect contains no point, even one that
        // falls between its edges.
        return left < right && top < bottom  // check for empty first
                && x >= left && x < right && y >= top && y < bottom
    }

    /**
     * Returns true iff the specified rectangle r is inside or equal to this
     * rectangle. An empty rectangle never contains another rectangle.
     *
     * @param r The rectangle being tested for containment.
     * @return true iff the specified rectangle r is inside or equal to this
     * rectangle
     */
    operator fun contains(r: RectI): Boolean {
        // Equal edges count as contained, so a rect contains itself.
        return left < right && top < bottom  // check for empty first
                && left <= r.left && top <= r.top && right >= r.right && bottom >= r.bottom
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other !is RectI) return false

        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    /**
     * Every instance hashes to 1, so equal rects always share a hash even after their mutable
     * fields change.
     */
    override fun hashCode(): Int {
        return 1
    }

    /**
     * Update this Rect to enclose itself and the specified rectangle. If this
     * rectangle is empty it is set to the specified rectangle; otherwise, if the
     * specified rectangle is empty, nothing is done.
     *
     * @param rect The rectangle being unioned with this rectangle
     */
    open infix fun union(rect: RectI) {
        // An empty rect (zero width or height) is replaced outright so that its stale position
        // does not stretch the union.
        if (isEmpty()) {
            set(rect)
        } else {
            union(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Update this Rect to enclose itself and the specified rectangle. If the
     * specified rectangle is empty, nothing is done. If this rectangle is empty
     * it is set to the specified rectangle.
     *
     * @param left The left edge being unioned with this rectangle
     * @param top The top edge being unioned with this rectangle
     * @param right The right edge being unioned with this rectangle
     * @param bottom The bottom edge being unioned with this rectangle
     */
    open fun union(left: Int, top: Int, right: Int, bottom: Int) {
        // An argument rect with zero or negative size is ignored entirely.
        if (left < right && top < bottom) {
            // Here emptiness means width or height <= 0, which is broader than isEmpty(), so
            // inverted rects are also overwritten.
            if (this.left < this.right && this.top < this.bottom) {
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
            } else {
                this.left = left
                this.top = top
                this.right = right
                this.bottom = bottom
            }
        }
    }

    /**
     * Update this Rect to enclose itself and the [x,y] coordinate. There is no
     * check to see that this rectangle is non-empty.
     *
     * @param x The x coordinate of the point to add to the rectangle
     * @param y The y coordinate of the point to add to the rectangle
     */
    open fun union(x: Int, y: Int) {
        // Points on or past the right and bottom edges extend those edges to the point itself, so
        // the result is not half-open around (x,y).
        if (x < left) {
            left = x
        } else if (x > right) {
            right = x
        }
        if (y < top) {
            top = y
        } else if (y > bottom) {
            bottom = y
        }
    }

    /**
     * Swap top/bottom or left/right if there are flipped (i.e. left > right
     * and/or top > bottom). This can be called if the edges are computed
     * separately, and may have crossed over each other. When this method
     * returns, left <= right && top <= bottom
     */
    fun sort() {
        // Each axis is swapped independently, so after this call width and height are never
        // negative.
        if (left > right) {
            val temp = left
            this.left = this.right
            this.right = temp
        }
        if (top > bottom) {
            val temp = top
            this.top = this.bottom
            this.bottom = temp
        }
    }

    /**
     * Set this rect to the given size centered on (x,y).
     *
     * @return itself
     */
    fun setWithCenter(
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ): RectI {
        // Odd sizes lose one unit; width 5 gives hw=2 and a final width of 4.
        val hw = width / 2
        val hh = height / 2
        left = x - hw
        right = x + hw
        top = y - hh
        bottom = y + hh
        return this
    }

    companion object {
        fun intersects(a: RectI, b: RectI): Boolean {
            // This uses the same half-open test as setIntersect, so rects sharing only an edge do
            // not intersect.
            return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom
        }

        fun makeFromCenter(
            x: Int, y: Int,
            r: Int,
        ): RectI {
            // The result is 2*r wide and tall; r=3 around (10,10) gives (7,7,13,13).
            return RectI(
                x - r, y - r,
                x + r, y + r
            )
        }

        fun makeLTRB(l: Int, t: Int, r: Int, b: Int): RectI {
            // These checks throw IllegalArgumentException, so callers must pass edges that are
            // already ordered.
            require(l <= r) { "RectI::makeLTRB expected l <= r, got $l > $r" }
            require(t <= b) { "RectI::makeLTRB expected t <= b, got $t > $b" }
            return RectI(l, t, r, b)
        }

        fun makeWH(w: Int, h: Int): RectI {
            require(w >= 0) { "RectI::makeWH expected w >= 0, got: $w" }
            require(h >= 0) { "RectI::makeWH expected h >= 0, got: $h" }
            return RectI(0, 0, w, h)
        }

        fun makeXYWH(l: Int, t: Int, w: Int, h: Int): RectI {
            require(w >= 0) { "RectI::makeXYWH expected w >= 0, got: $w" }
            require(h >= 0) { "RectI::makeXYWH expected h >= 0, got: $h" }
            // l+w and t+h can overflow for large inputs; w=0 or h=0 yields an empty rect at (l,t).
            return RectI(l, t, l + w, t + h)
        }

    }

    /**
     * Enlarge the rectangle by [padding] on all four sides.
     *
     * @param padding amount added on each side.
     * @return itself, enlarged
     */
    fun outset(padding: Int): RectI {
        // A negative padding shrinks the rect and can invert it.
        left -= padding
        right += padding
        top -= padding
        bottom += padding
        return this
    }

    /**
     * Change the rect to the continuous bits of this rect that are also in [other].
     *
     * @param other rect that we intersect with this rect
     * @return  this rect
     */
    fun intersectWith(other: RectI): RectI {
        // Each edge is clamped on its own without checking for overlap, so disjoint inputs leave
        // right < left or bottom < top instead of an empty rect.
        if (left < other.left) left = other.left

        if (top < other.top) top = other.top

        if (right > other.right) right = other.right

        if (bottom > other.bottom) bottom = other.bottom

        return this
    }

    fun inset (dx: Int, dy: Int) {
        // Insetting by more than half the size inverts the rect; nothing clamps the result.
        left += dx
        top += dy
        right -= dx
        bottom -= dy
    }

    fun intersect(other: RectI): RectI? {
        // Unlike setIntersect, this leaves the receiver untouched and returns null when the rects
        // do not overlap.
        return if (other.right > left && right > other.left && other.bottom > top && bottom > other.top) {
            RectI(
                maxOf(left, other.left),
                maxOf(top, other.top),
                minOf(right, other.right),
                minOf(bottom, other.bottom)
            )
        } else null
    }

    override fun toString(): String {
        return "RectI(left=$left, top=$top, right=$right, bottom=$bottom)"
    }

    /**
     * clone returns a fresh instance, so mutating it never affects this rect.
     */
    fun clone(): RectI = RectI(left, top, right, bottom)

    fun toGRect(): androidx.compose.ui.geometry.Rect {
        return androidx.compose.ui.geometry.Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    /**
     * The array order is left, top, right, bottom, and any reader must use the same order.
     */
    internal fun serializeToIntArray(): IntArray = intArrayOf(left, top, right, bottom)

}
