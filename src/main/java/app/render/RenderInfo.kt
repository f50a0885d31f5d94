package app.render

import androidx.compose.ui.text.TextLayoutResult
import app.mindmap.ui.TextRenderFlags
import app.resources.Card

/**
 * What one card's render is given (app.cardstyle.BitmapRenderAction): layoutOrNull is the card's
 * text laid out, null when the size is empty or no text measurer is set up.
 */
class RenderInfo(val card: Card, val width: Int, val height: Int, val dark: Boolean, val flags: TextRenderFlags) {
    /**
     * A zero or negative width or height gives null without reading the layout.
     */
    fun layoutOrNull(): TextLayoutResult? = if (width <= 0 || height <= 0) null else card.textModel.textLayoutResult
}
