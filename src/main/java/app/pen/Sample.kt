package app.pen

import com.dalneren.utils.Rect
import com.dalneren.utils.formats

class Sample {
    var x = 0f
    var y = 0f
    var width = 1f

    /** The width, as the shape recognizer sets it on a pencil's samples. */
    var weight: Float
        get() = width
        set(value) {
            width = value
        }
    @JvmField
    var extras: Extras? = null

    constructor() {}
    constructor(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    /**
     * Copies x, y and width but not extras, so a copy starts with no tag or bounds.
     */
    fun copy(): Sample {
        val sample = Sample()
        sample.x = this.x
        sample.y = this.y
        sample.width = this.width
        return sample
    }

    /**
     * Creates extras on first use so callers always get a non-null value.
     */
    fun getExtras(): Extras {
        if (extras == null) {
            extras = Extras()
        }
        return extras ?: Extras()
    }

    /**
     * Uses the stored bounds when they are non-empty; otherwise it builds a square from x, y with
     * side width, at least 3 when width is under 2.
     */
    fun boundsOrDefault(): Rect {
        val bounds = extras?.bounds
        if (bounds != null && !bounds.isEmpty()) {
            return bounds
        }
        val s = if (width < 2f) {
            3f
        } else {
            width
        }
        // A NaN width would give a NaN rect, so an empty Rect is returned instead.
        if (s.isNaN()) {
            return Rect()
        }
        return Rect.makeXYWH(x, y, s, s)
    }

    fun hasBounds(): Boolean {
        return extras?.bounds != null
    }

    override fun toString(): String {
        return String.formats("[%.2f, %.2f (%.2f)]", x, y, width)
    }

    class Extras {
        var tag: MindPoint? = null
        var bounds: Rect? = null

        // The names the pencil stroke gives the bounds and the untransformed snapshot
        var pathBounds: Rect?
            get() = bounds
            set(value) {
                bounds = value
            }
        var snapshot: MindPoint?
            get() = tag
            set(value) {
                tag = value
            }

        // The fountain pen's name for the untransformed snapshot
        var origin: MindPoint?
            get() = tag
            set(value) {
                tag = value
            }
    }

    // The forms the pencil stroke uses on its samples
    /** The width, as the pencil stroke reads and scales it. */
    var strokeWidth: Float
        get() = width
        set(value) {
            width = value
        }

    /** The extras if made yet. */
    val samplePaint: Extras? get() = extras

    fun getPaint(): Extras = getExtras()

    // The forms the fountain pen uses on its samples
    /** The extras if made yet. */
    val cache: Extras? get() = extras

    fun obtainCache(): Extras = getExtras()

    fun clone(): Sample = copy()
}
