package app.cardstyle

import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import app.mindmap.ui.TextRenderFlags
import app.render.createBitmap
import app.resources.Card

/**
 * The picture of [card] at [width] x [height] that the in-map search shows for a hit in its image
 * (as the search's text recognition draws it), or null when it can't be drawn.
 */
fun LoadThumbnailTask(card: Card, mind: Mind, width: Int, height: Int, dark: Boolean): ImageBitmap? =
    createBitmap(card, mind, width, height, TextRenderFlags(false, true, 303))
