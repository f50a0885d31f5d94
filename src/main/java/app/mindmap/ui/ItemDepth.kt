package app.mindmap.ui

import app.layout.Direction
import app.resources.Card

/** How deep a card's tree reaches (app.ui.editor.PopupListContent: the expand-to-level rows). */
object ItemDepth {
    /** The levels below [card] towards its children ([direction] Down): 0 for a card without children. */
    fun depthOf(card: Card, direction: Direction): Int =
        card.children.maxOfOrNull { depthOf(it, direction) + 1 } ?: 0
}
