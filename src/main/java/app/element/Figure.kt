package app.element

import androidx.compose.ui.graphics.Path
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

/**
 * A drawn figure (a shape) that the eraser can cut. erase is given the eraser's path and the
 * eraser's bounds at the previous and the current point (in the card's content coordinates);
 * it puts the pieces that remain into [pieces] and returns true when the figure is to be
 * replaced by them.
 */
abstract class Figure : Content() {
    abstract fun erase(mind: Mind, path: Path, from: Rect, to: Rect, pixelMode: Boolean, pieces: MutableList<Content>): Boolean
}
