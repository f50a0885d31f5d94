package app.render

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import app.mindmap.ui.CardDrawOptions
import app.mindmap.ui.Mind
import app.mindmap.ui.TextRenderFlags
import app.resources.Card
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawColor
import com.dalneren.utils.pdf.Transformation

/**
 * Draws one card, its top-left corner at the bitmap's origin, into a new bitmap of the given size
 * on a white ground.
 */
fun createBitmap(card: Card, mind: Mind, width: Int, height: Int, flags: TextRenderFlags): ImageBitmap? {
    // The bitmap is sized by width and height alone, so content beyond them is cut off.
    val bitmap = com.dalneren.utils.createBitmap(width, height)
    val canvas = bitmap.createCanvas()
    val transformation = Transformation()
    // the contents keep the card's own coordinates, from its corner and its matrix offset
    transformation.offsetX = -card.matrix.offsetX
    transformation.offsetY = -card.matrix.offsetY
    // Drawn plain, with the card's background only when flags ask for it.
    val options = CardDrawOptions(plain = true)
    options.drawBackground = flags.hasBackground
    // White is painted first, so areas the card leaves unpainted come out white, not transparent.
    canvas.drawColor(Color.White.toArgb())
    card.textModel.draw(mind, canvas, transformation, options, false)
    // The canvas is released once drawing is done, and the bitmap keeps the pixels.
    canvas.destory()
    return bitmap
}
