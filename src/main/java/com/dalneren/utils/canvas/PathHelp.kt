/*
 * Builds a smoothed stroke from touch input by turning each move into a quadratic Bezier segment
 * in mPath. onTouch must first receive a down event, which resets the path and seeds the last and
 * current points. Each later event uses the previous raw touch as the control point and a point
 * midFactor of the way toward the new touch as the end point. sx/sy, cx/cy and midx/midy hold the
 * latest segment's start, control and end points, which addToPath and pointsToRect read.
 * backup/restore save and restore those scalars, while savePath/restorePath also snapshot the path
 * itself.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerEventType
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.isDown

/**
 * Builds a smoothed path from touch events.
 *
 */public class PathHelp {

    public val path: Path
        get() = mPath

    /**
     * mLastx/mLasty hold the previous raw touch, and mX/mY hold the end of the last segment drawn.
     * All four stay at -1 until the first down event.
     */
    public var mLastx: Float = -1f
    public var mLasty: Float = -1f
    public var mX: Float = -1f
    public var mY: Float = -1f

    public var action: PointerEventType = PointerEventType.Unknown

    /**
     * Snapshot written by savePath and read by restorePath. Before the first savePath it is an
     * empty path and the saved values are 0.
     */
    private var tempPath: Path = Path()
    private var saveLastX: Float = 0f
    private var saveMx: Float = 0f
    private var saveSx: Float = 0f
    private var saveLastY: Float= 0f
    private var saveMy: Float = 0f
    private var saveSy: Float = 0f

    @Transient
    private val mPath: Path

    public var cx: Float = 0f
    public var cy: Float = 0f
    public var midx: Float= 0f
    public var midy: Float = 0f
    public var sx: Float = 0f
    public var sy: Float = 0f

    /**
     * Copies written by backup and read back by restore.
     */
    public var bcx: Float = 0f
    public var bcy: Float = 0f
    public var bMidx: Float = 0f
    public var bMidy: Float = 0f
    public var bsx: Float = 0f
    public var bsy: Float = 0f
    public var bLastX: Float = -1f
    public var bLastY: Float = -1f
    public var bX: Float = -1f
    public var bY: Float = -1f

    private var hasBackup: Boolean = false

    private var width: Float = 0f

    /**
     * Fraction of the way from the previous touch to the new one at which a segment ends. With
     * 0.58, touches at x = 0 and then x = 10 end the segment at x = 5.8.
     */
    public var midFactor = 0.58f

    /**
     * The pen width is scaled down by WIDTH_SCALE.
     */
    public constructor(width: Float) {
        this.mPath = Path()
        // For example, a width of 33 gives a threshold of 10, which addToPath uses.
        this.width = width / WIDTH_SCALE
    }

    /**
     * Redraws the latest segment into another path. A straight line replaces the curve when the
     * start is within width of the control point on both axes, or when the control point is within
     * width of the end. Returns true on every branch.
     */
    public fun addToPath(path: Path): Boolean {
        path.moveTo(sx, sy)

        if (Math.abs(sx - cx) < width && Math.abs(sy - cy) < width) {
            path.lineTo(midx, midy)
            return true
        }

        if (Math.abs(cx - midx) < width && Math.abs(cy - midy) < width) {
            path.lineTo(midx, midy)
            return true
        }

        path.quadraticBezierTo(cx, cy, midx, midy)
        return true
    }

    public fun backup() {
        bLastX = mLastx
        bLastY = mLasty
        bcx = cx
        bcy = cy
        bX = mX
        bY = mY
        bMidx = midx
        bMidy = midy
        bsx = sx
        bsy = sy
        hasBackup = true
    }

    public fun onTouch(dx: Float, dy: Float, action: PointerEventType, minDistance: Float = MIN_VALID_DISTANCE) {
        if (action.isDown) {
            mLastx = dx
            mX = dx
            sx = dx
            mLasty = dy
            mY = dy
            sy = dy
            // first point should be the starting point
            mPath.rewind()
            mPath.moveTo(dx, dy)
            return
        }

        var lifted = false
        // Either up action ends the stroke exactly at the touch point instead of part of the way
        // toward it.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
            lifted = true

        cx = mLastx
        cy = mLasty

        // on lift the curve ends at the touch point, otherwise between the last and the current point
        if (lifted) {
            // On lift, the control point moves toward the touch. With a last x of 10 and a touch
            // at x = 20, cx becomes 15.8 and the end x becomes 20.
            cx = (dx - mLastx) * midFactor + mLastx
            cy = (dy - mLasty) * midFactor + mLasty
            midx = dx
            midy = dy
        } else {
            // With a last x of 10 and a touch at x = 20, the end x is 15.8 and the control x is
            // the previous raw point, 10.
            midx = (dx - mLastx) * midFactor + mLastx
            midy = (dy - mLasty) * midFactor + mLasty
        }

        // The new segment starts where the previous one ended, so consecutive curves stay joined.
        sx = mX
        sy = mY
        mX = midx
        mY = midy

        // The raw touch is stored only at this point because the control and end points above need
        // the previous one.
        mLastx = dx
        mLasty = dy

        mPath.quadraticBezierTo(cx, cy, mX, mY)
    }

    /**
     * Updates the given Rect with the bounds of the last segment's points.
     */
    public fun pointsToRect(rect: Rect, padding: Float): Unit {
        SystemUtils.pointsToRect(sx, sy, cx, cy, midx, midy, rect, padding)
    }

    /**
     * Restores the state saved by backup().
     */
    public fun restore() {
        // Nothing changes without a prior backup. Clearing hasBackup means each backup can be
        // restored at most once.
        if (!hasBackup)
            return
        mLastx = bLastX
        mLasty = bLastY
        cx = bcx
        cy = bcy
        mX = bX
        mY = bY
        midx = bMidx
        midy = bMidy
        sx = bsx
        sy = bsy
        hasBackup = false
    }

    public fun restorePath() {
        // Replaces the stroke with the snapshot from savePath. Only the last and current point
        // fields are reset; cx/cy and midx/midy keep their values.
        mPath.reset()
        mPath.addPath(tempPath)

        mLastx = saveLastX
        mX = saveMx
        sx = saveSx

        mLasty = saveLastY
        mY = saveMy
        sy = saveSy
    }

    public fun savePath() {
        tempPath = Path.createFrom(mPath)

        saveLastX = mLastx
        saveMx = mX
        saveSx = sx

        saveLastY = mLasty
        saveMy = mY
        saveSy = sy
    }

    /**
     * Uses the same WIDTH_SCALE division as the constructor.
     */
    public fun setPenWidth(w: Float) {
        this.width = w / WIDTH_SCALE
    }

    public companion object {
        private const val serialVersionUID = 20171228L
        private const val WIDTH_SCALE: Float = 3.3f
        private const val MIN_VALID_DISTANCE: Float = 2f
    }
}
