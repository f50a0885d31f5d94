package app.resources

import kotlinx.serialization.Serializable

/** The outline a card is drawn with (Card.outline). */
@Serializable
enum class CardKind {
    /**
     * Encoded by constant name, so renaming a constant stops older data from decoding.
     */
    RoundRect, DashRoundRect, Line
}
