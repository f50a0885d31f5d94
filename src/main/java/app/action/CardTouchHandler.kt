package app.action

import action.CardAction
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.XLog

/**
 * Returns true only when a card was hit and either became the selection or is the selected card
 * clicked with a stylus inside its text bounds; otherwise the event is left to other handlers.
 */
fun CardAction.handleClickOnCard(mind: Mind, event: MotionEvent): Boolean {
    XLog.dbg("onClickOnCard")
    val card = findCardAt(mind, event) ?: return false

    if (mind.selectedCard != card) {
        // a card other than the selected one has been clicked: select it
        mind.selectedCard = card
        mind.invalidate()
        mind.selectionListener?.invoke(null)
    } else {
        // the selected card was clicked again: only a stylus click inside its text bounds is handled
        if (!event.isStylus()) {
            return false
        }
        val textRect = card.textModel.textBounds

        // Same screen-to-page conversion as in findCardAt: add the view offset, then divide by the
        // scale, so the point matches the text bounds' space.
        val x = (event.x + mind.transformation.offsetX) / mind.transformation.scaleX
        val y = (event.y + mind.transformation.offsetY) / mind.transformation.scaleY
        if (!textRect.contains(x, y)) {
            return false
        }
    }

    return true
}

/**
 * Try to find the card under the event's coordinates
 */
fun CardAction.findCardAt(mind: Mind, event: MotionEvent, viewScale: Float? = null): Card? {
    val x = (event.x + mind.transformation.offsetX) / mind.transformation.scaleX
    val y = (event.y + mind.transformation.offsetY) / mind.transformation.scaleY

    // The selected card is checked first, ahead of the page lookup, so it wins over overlapping
    // cards, but only when it is not also the hover card and not bound.
    if (mind.selectedCard != mind.hoverCard) {
        val selectedCard = mind.selectedCard
        if (selectedCard != null && !selectedCard.bound) {
            if (
                selectedCard.bounds.contains(x, y, viewScale)
            ) {
                return selectedCard
            }
        }
    }

    // otherwise look the card up on the page
    return mind.map.findCardAt(x, y)
}
