/*
 * Builds two lambdas that read the controller when invoked, not when created. The first renders
 * the selected card to a bitmap for a preview. The second shrinks the font of every card on the
 * current page. It records before and after copies of the page elements and text size, then pushes
 * them as one undo stack entry.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import action.ModifyCardMapAction
import action.ModifyCardMapData
import app.mindmap.ui.Mind
import mindmap.PageSettings

// Renders the selected card and keeps the name of its last element as the preview title.
fun loadPageThunck(mindState: MutableState<Mind>, preview: BitmapPreview): () -> ImageBitmap? = {
    val card = mindState.value.selectedCard()
    var bitmap: ImageBitmap? = null
    if (card != null) {
        // With no selected card the lambda returns null and leaves the preview title untouched.
        val model = card.textModel
        bitmap = mindState.value.renderer.renderCardBitmap(card, model.elements)
        preview.title = model.elements.lastOrNull()?.name
    }
    bitmap
}

// Shrinks the font of every card on the current page as one undoable action.
fun shrinkFontsAction(onStart: () -> Unit, controller: Mind): () -> Unit = {
    onStart()
    val action = ModifyCardMapAction()
    val page = controller.currentPage()
    if (page != null) {
        val elements = page.elements
        // The before state copies every element before any font changes, so it holds the original
        // sizes.
        val before = ModifyCardMapData(page, elements.map { it.duplicate() })
        before.textSize = page.settings.textSize
        action.before = before
        val cards = page.cards()
        for (i in 0 until cards.size) {
            val card = cards[i]
            card.textModel.invalidate()
            // Each call multiplies the size by 0.972, so 20 becomes 19.44. The text model is
            // invalidated first and laid out again afterwards.
            card.fontSize *= 0.972f
            card.textModel.layout()
            card.changed = true
        }
        controller.workspace.renderer.refresh()
        // The after state is taken after re-layout, so it holds the reduced sizes.
        val after = ModifyCardMapData(page, elements.map { it.duplicate() })
        action.page = page
        // The text size switches to CUSTOM_TEXT_SIZE before it is read into the after state, so
        // the action records that switch.
        page.settings.textSize = PageSettings.CUSTOM_TEXT_SIZE
        after.textSize = page.settings.textSize
        action.after = after
        // The whole batch becomes a single undo stack entry. With no current page, only onStart
        // runs.
        controller.undoStack.push(action)
        controller.refresh(true)
    }
}
