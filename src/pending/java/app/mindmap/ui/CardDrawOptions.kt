package app.mindmap.ui

import androidx.compose.ui.graphics.Paint
import com.dalneren.utils.Rect

/**
 * How a page and its cards are drawn in one pass: the area to draw (clipRect) or to leave out
 * (dirty), whether the background is drawn, on or off screen, with which paint, and a check that
 * lets a long render stop early.
 */
class CardDrawOptions {
    var clipRect: Rect? = null

    var dirty: Rect? = null

    val dirtyRect: Rect? get() = dirty

    var drawBackground: Boolean = true

    var skipTranslate: Boolean = false

    var ignoreTransformation: Boolean = false

    var interactive: Boolean = true

    var offscreen: Boolean = false

    var paint: Paint? = null

    private var abortCheck: (() -> Boolean)? = null

    fun setAbortCheck(check: () -> Boolean) {
        abortCheck = check
    }

    fun isAborted(): Boolean = abortCheck?.invoke() ?: false
}
