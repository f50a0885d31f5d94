/*
 * Repeats the quadratic smoothing of BaseStroke but draws into the Compose livePath, which getPath
 * returns. When recordPoints is set, it also keeps each raw non-down point in points. A down event
 * clears both the path and the points.
 */
package app.pen

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerEventType
import app.dialog.BoundsUtil
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.quadTo
import com.dalneren.utils.isDown
import unnamed.Interpolator

class SketchStroke(
    width: Float,
    val recordPoints: Boolean,
) : BaseStroke(width) {
    @Transient
    val livePath = Path.create()
    val points = ArrayList<PointF>()

    val outline = Path.create()

    init {
        // This is the same value BaseStroke already set: width divided by 3.3.
        penWidth = width / 3.3f
    }

    override fun getPath(): Any {
        return livePath
    }

    override fun onPointer(x: Float, y: Float, action: PointerEventType) {
        if (isDown(action)) {
            smoothX = x
            prevX = smoothX
            pointX = smoothX
            lastCtrlX = smoothX

            smoothY = y
            prevY = smoothY
            pointY = smoothY
            lastCtrlY = smoothY
            livePath.rewind()
            livePath.moveTo(x, y)
            points.clear()
        } else {
            // Points are recorded before smoothing, so they hold the raw touch positions; the down
            // point itself is not added.
            if (recordPoints) points += (PointF(x, y))
            val isUp = action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_POINTER_UP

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
            // Copied before smoothX and smoothY take the new end, so lastCtrl marks where this
            // segment starts.
            lastCtrlX = smoothX
            lastCtrlY = smoothY
            smoothX = pointX
            smoothY = pointY


            prevX = x
            prevY = y
            livePath.quadTo(ctrlX, ctrlY, smoothX, smoothY)
        }
    }
    /**
     * Pads the last segment's start, control and end by width through BoundsUtil.expand, so it
     * reflects only what the latest onPointer drew.
     */
    override fun addToDirty(rect: Rect, width: Float) {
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
}
