/*
 * Smooths a pointer trace into a chain of quadratic segments in path. A down event resets every
 * coordinate to the touch point and restarts the path there. Each later event appends one quadTo
 * whose control is the previous raw point and whose end lies part way toward the new one.
 * lastCtrl, ctrl and point then hold the start, control and end of the newest segment, which
 * addToDirty reads, so addToDirty must run after onPointer.
 */
package app.pen

import androidx.compose.ui.input.pointer.PointerEventType
import app.dialog.BoundsUtil
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.isDown
import unnamed.Interpolator

open class BaseStroke(width: Float) {
    var prevX = -1f
    var prevY = -1f
    var smoothX = -1f
    var smoothY = -1f
    var ctrlX = 0f
    var ctrlY = 0f
    var pointX = 0f
    var pointY = 0f
    var lastCtrlX = 0f
    var lastCtrlY = 0f
    @Transient
    @JvmField
    val path = Path()
    var smoothing = 0.58f

    /**
     * Starts at width divided by 3.3, so a width of 2 gives about 0.61.
     */
    var penWidth = width / 3.3f

    open fun getPath(): Any {
        return path
    }

    /** The path, as the ballpoint stroke asks for it. */
    fun obtainPath(): Any = getPath()

    open fun onPointer(x: Float, y: Float, action: PointerEventType) {
        if (isDown(action)) {
            smoothX = x
            prevX = smoothX
            pointX = smoothX
            lastCtrlX = smoothX

            smoothY = y
            prevY = smoothY
            pointY = smoothY
            lastCtrlY = smoothY
            path.run {
                rewind()
                moveTo(x, y)
            }
        } else {
            val isUp = action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_POINTER_UP

            // On a move with prevX 10, x 20 and smoothing 0.58, the segment runs to 15.8 with its
            // control at 10. On an up, the control moves to 15.8 and the end is the raw 20, so the
            // stroke finishes on the lifted point.
            ctrlX = prevX
            ctrlY = prevY

            if (isUp) {
                ctrlX += smoothing * (x - prevX)
                ctrlY = Interpolator.interpolate(y, prevY, smoothing, prevY)
                pointX = x
                pointY = y
            } else {
                pointX = prevX + smoothing * (x - prevX)
                pointY = Interpolator.interpolate(y, prevY, smoothing, prevY)
            }
            // These are copied before smoothX and smoothY are overwritten, and prevX and prevY are
            // updated only afterwards, because both steps read the old values.
            lastCtrlX = smoothX
            lastCtrlY = smoothY
            smoothX = pointX
            smoothY = pointY


            prevX = x
            prevY = y
            path.run {
                quadTo(ctrlX, ctrlY, smoothX, smoothY)
            }
        }
    }

    open fun addToDirty(rect: Rect, width: Float) {
        BoundsUtil.expand(
            lastCtrlX,
            lastCtrlY,
            ctrlX,
            ctrlY,
            pointX,
            pointY,
            rect,
            width,
        )
    }

    // The path, under the name the marker stroke reads it by
    val strokePath: Path get() = path
    // The forms the pencil stroke smooths its outline edges with
    fun addPoint(x: Float, y: Float, action: PointerEventType) = onPointer(x, y, action)

    /** The smoothed point the last segment ends at. */
    val currX: Float get() = smoothX
    val currY: Float get() = smoothY

    /** The control point of the last segment. */
    val fromX: Float get() = ctrlX
    val fromY: Float get() = ctrlY
}
