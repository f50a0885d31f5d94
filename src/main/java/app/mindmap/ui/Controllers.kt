package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import painting.Overlays

/**
 * The tools of one Mind as the renderer draws them: the painter, which draws the stroke being
 * made with the pen, and the items drawn over the map.
 */
class Controllers {
    /**
     * The default painter draws nothing, so the renderer can call it before any pen has set one of
     * its own.
     */
    var painter: Painter = Painter { _, _ -> }

    val overlays = ArrayList<Overlays.Item>()

    /**
     * Hands out the live list, not a copy: items added to overlays later show up through it too.
     */
    fun overlayItems(): List<Overlays.Item> = overlays

    fun interface Painter {
        fun draw(mind: Mind, canvas: Canvas)
    }
}

/** The guides drawn over everything else, in screen coordinates. */
class Decorations(private val mind: Mind) {
    val items = ArrayList<Overlays.Item>()

    fun draw(canvas: Canvas) = Overlays.draw(items, canvas, mind)
}
