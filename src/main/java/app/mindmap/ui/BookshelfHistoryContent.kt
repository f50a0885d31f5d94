package app.mindmap.ui

import app.resources.Card

/**
 * Opens a card of a map: selects it and, when asked, starts editing it (the menu's thunk opens
 * the map's current card this way).
 */
object BookshelfHistoryContent {
    fun open(mind: Mind, card: Card, edit: Boolean) {
        // Selection always comes first, so an edited card is also the selected one.
        mind.selectCard(card)
        if (edit) {
            mind.editCard(card, null)
        }
    }
}
