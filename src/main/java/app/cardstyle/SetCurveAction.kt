/*
 * Applies a chosen curve style to a card, or to each of its direct children when multi-select is
 * on. It then refreshes the editor history and rebuilds the map.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CurveStyle

// -- Curve style --

internal class SetCurveAction(
    private val curve: CurveStyle,
    private val item: Card,
    private val mind: Mind,
    private val curveState: MutableState<CurveStyle>,
    private val multiSelect: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        curveState.value = curve
        if (multiSelect.value) {
            // In multi-select mode the card itself keeps its current style, and only its children
            // change.
            item.children.forEach { it.levelLineStyle = curve }
        } else {
            item.levelLineStyle = curve
        }
        mind.editor.history.refresh()
        mind.rebuild(true)
    }
}
