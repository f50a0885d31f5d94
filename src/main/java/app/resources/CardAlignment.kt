package app.resources

import kotlinx.serialization.Serializable

/** The background pattern inside a card (Card.bgType). */
@Serializable
enum class CardAlignment {
    /**
     * Encoded by constant name, so renaming a constant stops older data from decoding.
     */
    empty, point, line, grid
}
