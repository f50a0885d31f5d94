package app.action

import app.mindmap.ui.Mind
import app.mindmap.ui.TouchGestureHandler
import app.resources.Card

/** The board's touch handler, as the card gestures name it: they read its down event and reset it after a card button. */
val Mind.touch: TouchGestureHandler get() = gestureHandler

/** Starts dragging [card] by its handle: the drag controller takes the card, and the following moves drag it. */
fun Mind.startCardDrag(card: Card) {
    // Setting the card is the whole start. No drag event is sent here.
    dragController.dragCard = card
}
