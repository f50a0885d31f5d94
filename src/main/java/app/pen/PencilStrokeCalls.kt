package app.pen

import androidx.compose.ui.graphics.Paint
import java.util.WeakHashMap

// PencilStroke's members under the names the pencil tool (StrokeTool) calls them by.

/** The cache of the per-thread stamp paints. */
val PencilStroke.Companion.PAINT_CACHE: HashMap<Long, Paint> get() = PencilStroke.paintCache

/** The stamp paint of the thread [threadId] (see PencilStroke.PaintPool). */
fun PencilStroke.Companion.paintForThread(threadId: Long): Paint = PencilStroke.PaintPool.forThread(threadId)

/** Readies a new stroke's paths and cache before its first sample (its onStart). */
fun PencilStroke.initialize() = onStart()

/**
 * Keys are held weakly, so an entry can go once its stroke is unreachable.
 */
private val curveFitters = WeakHashMap<PencilStroke, StrokeTool>()

/** The tool fitting the stroke's curve while it is drawn; cleared before the stroke is placed. */
var PencilStroke.curveFitter: StrokeTool?
    get() = curveFitters[this]
    set(value) {
        // Assigning null removes the entry rather than storing a null value.
        if (value == null) curveFitters.remove(this) else curveFitters[this] = value
    }
