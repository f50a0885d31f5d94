package painting

import androidx.compose.ui.graphics.Canvas
import app.mindmap.ui.Mind

/** Draws the items the tools put over the map (guides, handles) after the map itself. */
object Overlays {
    fun draw(items: List<Item>, canvas: Canvas, mind: Mind) {
        // Iterates a copy, so an item that changes the list while drawing does not disturb the
        // loop. Later items draw on top of earlier ones.
        for (item in items.toList()) {
            item.draw(canvas, mind)
        }
    }

    /** One thing drawn over the map in screen coordinates. */
    fun interface Item {
        fun draw(canvas: Canvas, mind: Mind)
    }
}
