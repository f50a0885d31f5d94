package app.mindmap.ui

import androidx.compose.ui.geometry.Offset
import app.element.Content
import app.resources.Card
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.storage.ReadBlockStore

/**
 * Pastes copied contents ([ClipContent]) into [card] at [point] (SelectionManager2.pasteAt): reads
 * each copied block from the source card's store, moves the contents so that their bounds start
 * at the point, adds them to the card and selects them.
 */
class PasteAction(
    val point: Offset,
    val card: Card,
    val manager: SelectionManager2,
    val source: ClipContent,
    val copyCard: Card,
) : (ReadBlockStore?) -> Unit {
    override fun invoke(store: ReadBlockStore?) {
        // With no store nothing is pasted, and the current selection is kept.
        store ?: return
        manager.clearSelection()
        val move = Transformation()
        // Shifts by the point less the bounds' corner: bounds starting at (10, 20) pasted at (110,
        // 70) move every content by (100, 50).
        move.offsetX = point.x - source.bounds.left
        move.offsetY = point.y - source.bounds.top
        for (ref in source.blocks) {
            // A content whose label names no Content class, or whose load fails, is skipped, and
            // the others still paste.
            val content = contentClass(ref.label)?.newInstance() ?: continue
            if (!content.load(store, ref.block)) continue
            content.applyTransformation(move)
            // Marked dirty so that TextModel.save writes it into this card's store.
            content.dirty = true
            card.textModel.contents.add(content)
            manager.select(content)
        }
        card.shrink = true
        manager.mind.updateMind(true)
    }

    /** The content class a copied content is stored as, looked up by its label in the content packages. */
    private fun contentClass(label: String): Class<out Content>? =
        ModuleRegistry.classLoader.findClass("app.element.$label")
            ?: ModuleRegistry.classLoader.findClass("app.shape.$label")
}
