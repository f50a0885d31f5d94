package app.mindmap.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.cardstyle.CardStyleEditor
import app.ui.editor.PageContentWrapper
import app.ui.editor.ScaledPageContent
import app.ui.editor.SliderComposable
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/**
 * What the board's selection gestures (CardView) hand on: taps on the blank canvas go to the
 * listeners, and a long press or a tap in selection opens the map's context menu in the map's
 * popup (Mind.popupState), which the map screen shows.
 */
object SelectionEvents {
    /** Told of taps on the blank canvas. */
    interface Listener {
        fun onCanvasClick(mind: Mind, event: MotionEvent)
    }

    val listeners = ArrayList<Listener>()

    /**
     * Opens the menu at the event's point: the contents' menu (CardContentMenu) while contents of a
     * card (pens, shapes, images) are picked, the card menu (CardMenu) while a card is selected,
     * else the blank-board menu (BoardContentMenu), whose entries act at that point. bounds are
     * the selection's, on the page.
     */
    @Suppress("UNCHECKED_CAST")
    fun showMenu(mind: Mind, bounds: Rect, event: MotionEvent) {
        val popup = mind.popupState
        // Dismissing only hides the popup. Its content stays until the next showMenu replaces it.
        val dismiss = { popup.visible.value = false }
        val card = mind.selectedCard()
        // the first commit's restart lambdas of the menus call them again with what they hold
        val owner = card ?: mind.defaultCard()
        // Picked contents take precedence over a selected card. The contents menu needs a card, so
        // with none selected the default card stands in, and with neither the other branches
        // apply.
        val content = if (mind.selection.hasSelection() && owner != null) {
            SliderComposable(mind, owner, mind.scale(), dismiss, 0)
        } else if (card != null) {
            // its style entry puts the card style editor in the menu's place
            val editor: @Composable () -> Unit = { CardStyleEditor(mind, card, dismiss) }
            // The callback swaps the popup's content for the style editor, keeping the popup open
            // at the same position.
            PageContentWrapper(mind, card, mind.scale(), { _: Any? -> popup.content.value = editor as (Composer, Int) -> Unit }, 0)
        } else {
            ScaledPageContent(mind, event.x, event.y, dismiss, 0)
        }
        // The unchecked casts treat each menu as a function of Composer and Int, which is the form
        // the popup stores.
        popup.content.value = content as (Composer, Int) -> Unit
        popup.position.value = Offset(event.x, event.y)
        popup.visible.value = true
    }
}
