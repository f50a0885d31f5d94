package app.pen

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerEventType

/**
 * The path an eraser stroke has swept: each point of the gesture is joined to the one before.
 * width is the line width the stroke is drawn with; smooth asks for curved joins (off for the eraser).
 */
class EraseStroke(val width: Float, val smooth: Boolean) {

    val path = Path()

    /**
     * The first point only moves the path's pen, and each later point draws a line from the point
     * before.
     */
    private var started = false

    /**
     * Every point is handled alike whatever its action, so an up neither closes nor ends the path.
     */
    fun addPoint(x: Float, y: Float, action: PointerEventType) {
        if (!started) {
            path.moveTo(x, y)
            started = true
        } else {
            path.lineTo(x, y)
        }
    }
}
