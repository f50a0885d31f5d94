/*
 * Holds a card, a style and a flag, keeping the card itself plus a copy from Card.deepCopy(card,
 * 3).
 */
package action

import app.mindmap.ui.CardStyle
import app.resources.Card

/**
 * 修改一组:Card
 *
 */
data class ModifyCardStyleData(val card: Card, val style: CardStyle, val withChild: Boolean) {
    val cardOrigin: Card
    val cardAtDepth: Card

    init {
        cardOrigin = card
        cardAtDepth = Card.deepCopy(card, 3)
    }
}
