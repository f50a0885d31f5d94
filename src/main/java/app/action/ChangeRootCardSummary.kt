/*
 * Same text builder as the label variant, reading the shared changed flag and card fields only at
 * invoke time.
 */
package app.action

import app.resources.Card
import kotlin.jvm.internal.Ref

class ChangeRootCardSummary(
    val changed: Ref.BooleanRef,
    val fromX: Float,
    val fromY: Float,
    val rootCard: Card?,
    val toX: Float,
    val toY: Float
) : () -> Any? {
    override fun invoke(): Any =
        "changeRootCard: ${changed.element} @ ($fromX, $fromY) -> ${rootCard?.labelX}, ${rootCard?.labelY} # ($toX, $toY) -> ${rootCard?.labelWidth}, ${rootCard?.labelHeight}"
}
