package app.dialog

import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.mindmap.ui.RenderConfig
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.saveBitmapToPng
import com.dalneren.utils.createBitmap
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.storage.checkAndCreateParent

/**
 * Draws a map's board (its first page, as the PDF export does) through the map's Renderer into a
 * bitmap at scale 1 and writes it as a PNG: the page's cards, contents and links, or only the
 * given cards, with a margin around them.
 */
object BoardImageExporter {
    fun exportImage(mind: Mind, board: MindMap, imagePath: String, selectedCards: List<Card>?, margin: Int): Boolean {
        // A board without a first page exports nothing and returns false.
        val page = board.firstPage() ?: return false
        val bounds = Rect()
        if (selectedCards != null) {
            // Only the chosen cards decide the image's extent; the page, its contents and its
            // links are then left out.
            for (card in selectedCards) bounds.union(card.getBounds())
        } else {
            bounds.union(page.getBounds())
            for (content in page.rootCard.textModel.contents) bounds.union(content.getBounds())
            for (link in page.links) bounds.union(link.getBounds())
        }
        // The margin is added on every side: a 100 x 50 area with margin 20 gives a 140 x 90
        // bitmap.
        bounds.outset(margin.toFloat())
        val bitmap = createBitmap(bounds.width.toInt(), bounds.height.toInt())
        // the transformation's offset is the page point drawn at the bitmap's top-left corner
        val transform = Transformation()
        transform.offsetX = bounds.left
        transform.offsetY = bounds.top
        val canvas = bitmap.createCanvas()
        mind.renderer.renderPageSafe(page, canvas, bitmap.width, bitmap.height, RenderConfig(), transform)
        // The canvas is released before the bitmap is written.
        canvas.destory()
        checkAndCreateParent(imagePath)
        saveBitmapToPng(bitmap, imagePath)
        XLog.dbg("save board image: $imagePath, ${bitmap.width}x${bitmap.height}")
        // Success means a non-empty file exists at the path afterwards.
        return java.io.File(imagePath).length() > 0
    }
}
