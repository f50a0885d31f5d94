package app.pen

import androidx.compose.ui.graphics.Path
import app.element.Content
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

/**
 * A run of pen strokes that the eraser can cut. erase is given the eraser's path and the eraser's
 * bounds at the previous and the current point (in the card's content coordinates); it puts the
 * strokes that remain into [pieces] and returns true when the run is to be replaced by them.
 */
abstract class Paragraph : Pen() {
    abstract fun erase(mind: Mind, path: Path, from: Rect, to: Rect, pixelMode: Boolean, pieces: MutableList<Content>): Boolean
}
