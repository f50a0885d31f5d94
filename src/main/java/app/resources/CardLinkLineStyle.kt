package app.resources

import kotlinx.serialization.Serializable

/** How a link line between two cards is drawn. */
@Serializable
enum class CardLinkLineStyle {
    /**
     * Encoded by constant name, so renaming a constant stops older data from decoding.
     */
    curve, line, brokenLine
}
