package com.dalneren.utils.canvas

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path as ComposePath
import androidx.compose.ui.geometry.Rect as ComposeRect

/**
 * A drawable Compose path with the recorded actions of this path replayed in order (how a pen
 * stroke built as a recorded path is drawn on screen).
 */
fun Path.toComposePath(): ComposePath {
    val out = ComposePath()
    // Set first; the fill type applies to the whole path as it is built.
    out.fillType = fillType
    for (action in actions) {
        val p = action.points
        val r = action.rect
        when (action.type) {
            // An action missing the points it needs is skipped rather than failing the replay.
            PathActionType.moveTo -> p.firstOrNull()?.let { out.moveTo(it.x, it.y) }
            PathActionType.lineTo -> p.firstOrNull()?.let { out.lineTo(it.x, it.y) }
            PathActionType.quadTo -> if (p.size >= 2) out.quadraticTo(p[0].x, p[0].y, p[1].x, p[1].y)
            PathActionType.curveTo -> if (p.size >= 3) out.cubicTo(p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y)
            PathActionType.close -> out.close()
            PathActionType.addRect -> if (r != null) out.addRect(ComposeRect(r.left, r.top, r.right, r.bottom))
            PathActionType.addRoundRect -> if (r != null) {
                // Without a Float radius in reserve, both corner radii are 1.
                val radius = (action.reserve as? Float) ?: 1f
                out.addRoundRect(RoundRect(ComposeRect(r.left, r.top, r.right, r.bottom), CornerRadius(radius, radius)))
            }
            PathActionType.addCircle -> if (p.size >= 2) {
                val c = p[0]
                // A circle stores its centre in the first point and its radius in the second
                // point's x.
                val radius = p[1].x
                out.addOval(ComposeRect(c.x - radius, c.y - radius, c.x + radius, c.y + radius))
            }
            // Compose takes both angles in degrees.
            PathActionType.addArc -> if (r != null && p.isNotEmpty()) {
                // the start angle is in x, the sweep in y
                out.addArc(ComposeRect(r.left, r.top, r.right, r.bottom), p[0].x, p[0].y)
            }
            PathActionType.addPath -> {}
        }
    }
    return out
}
