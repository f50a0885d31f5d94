package app.resources

import kotlinx.serialization.Serializable

/** How a link line is drawn (CardLink.lineType). */
@Serializable
enum class LineStyle {
    /**
     * kotlinx.serialization encodes these values by name, so renaming one breaks decoding of
     * earlier output.
     */
    curve, solid, dash
}
