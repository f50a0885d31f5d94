package app.clipboard

import app.mindmap.ui.Mind
import com.dalneren.utils.system.ClipBoard

/**
 * Pastes what the system clipboard holds (text copied outside the map) into the open map: the
 * text becomes a new child of the selected card, or of the page's root card when none is selected.
 */
object ClipboardPaster {
    /** Whether a card was added; false when the clipboard holds no text or the map has no card. */
    fun paste(mind: Mind): Boolean {
        val text = ClipBoard.get()?.getText()
        // A null or empty clipboard adds nothing.
        if (text.isNullOrEmpty()) return false
        // Without a selected card, the default card is used; with neither, nothing is pasted.
        val parent = mind.selectedCard() ?: mind.defaultCard() ?: return false
        // A null from addChildCard counts as not pasted.
        return mind.addChildCard(parent, text) != null
    }
}
