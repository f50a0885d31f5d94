package action

import app.mindmap.ui.CardStyle
import app.resources.Card

/**
 * Puts back onto this card the state saved in card, a copy of it taken before a style change: its
 * style when withStyle is set, and its size.
 */
fun Card.attachCard(card: Card, withStyle: Boolean) {
    if (withStyle) {
        // The style copy runs first, so the width and height set below win over any size it sets.
        CardStyle(card).copyStyleTo(this)
    }
    width = card.width
    height = card.height
}
