/*
 * Sets a card's link to the stored redo or undo value and returns that card's bounds; the empty
 * Rect is reached only when the matching data is null.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

/** Change card link */
class ChangeCardLinkAction : CardAction() {
    override val name: String get() = "ChangeCardLinkAction"

    var undoLink: ChangeCardLinkData? = null
    var redoLink: ChangeCardLinkData? = null

    override fun perform(mind: Mind): Rect {
        redoLink?.also { redo ->
            redo.card.cardLink = redo.link
            return redo.card.getBounds()
        }
        return Rect()
    }

    override fun undo(mind: Mind): Rect {
        undoLink?.also { undo ->
            undo.card.cardLink = undo.link
            return undo.card.getBounds()
        }
        return Rect()
    }
}
