package app.mindmap.ui

import app.resources.Card

/** Tree tests for the click helpers. */
object ChatMessage {
    /** True when card is ancestor itself or lies in its subtree. */
    fun isInside(card: Card, ancestor: Card): Boolean {
        var c: Card? = card
        while (c != null) {
            if (c == ancestor) return true
            // Only the first parent is followed, so a card reached through another parent counts
            // as outside.
            c = c.parents.firstOrNull()
        }
        return false
    }
}
