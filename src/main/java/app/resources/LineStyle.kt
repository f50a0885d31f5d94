package app.resources

import kotlinx.serialization.Serializable

/** How the line from a card to its children is drawn (Card.levelLineStyle). */
@Serializable
enum class LineStyle {
    curve, solid, dash
}
