/*
 * One state of a card's bindings: bound card ids and optional padding.
 */
package app.action

import app.resources.Card
import com.dalneren.utils.Rect

data class BoundCardsActionData(
    val card: Card,
    val boundCards: List<String>,
    val boundPadding: Rect?
)
