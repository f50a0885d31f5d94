package app.resources

import kotlinx.serialization.Serializable

/**
 * How the line from a card to its children is drawn (Card.levelLineStyle); the layout tells the
 * styles apart by ordinal, in this order.
 */
@Serializable
enum class CurveStyle {
    /**
     * Append new styles at the end. The layout compares ordinals, so reordering changes what each
     * style means, and renaming one breaks decoding by name.
     */
    curve, line, brokenLine, smoothCurve, elbowVertical
}
