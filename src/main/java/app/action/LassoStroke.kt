package app.action

import androidx.compose.ui.input.pointer.PointerEventType
import app.pen.SketchStroke

// The smoothing stroke as the selection tool (CardView) draws its lasso with it: the touches it
// adds, and the end of the last smoothed segment with the distance under which a control point
// counts as lying on the segment's end (the segment is then drawn straight).

/** Adds one touch of the lasso at ([x], [y]). */
fun SketchStroke.add(x: Float, y: Float, action: PointerEventType) = onPointer(x, y, action)

val SketchStroke.endX: Float get() = pointX

val SketchStroke.endY: Float get() = pointY

/**
 * A fixed 1 board unit, whatever the zoom.
 */
val SketchStroke.minDistance: Float get() = 1f
