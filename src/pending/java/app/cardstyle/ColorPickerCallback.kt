/*
 * Serves two picker callbacks from one class: each public constructor fixes kind and packs its
 * arguments into the untyped payload, owner and state fields, and invoke casts them back according
 * to kind.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// kind 0 applies a color index to the items; kind 1 binds the picker controller to the offset state
class ColorPickerCallback private constructor(
    private val kind: Int,
    private val payload: Any,
    private val owner: Any,
    private val state: MutableState<*>
) : (Any?) -> Unit {

    constructor(
        items: List<app.resources.MapItem>,
        viewModel: app.mindmap.ui.MapViewModel,
        changedState: MutableState<Boolean>
    ) : this(0, items, viewModel, changedState)

    /**
     * Parameters are stored out of order, with pickerState as owner and offsetState as state, to
     * match the casts in the second branch.
     */
    constructor(
        controller: q2.ColorPickerController,
        offsetState: MutableState<Offset>,
        pickerState: MutableState<Boolean>
    ) : this(1, controller, pickerState, offsetState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val items = payload as List<app.resources.MapItem>
                val viewModel = owner as app.mindmap.ui.MapViewModel
                // arg must be an Int color index; anything else, null included, makes this cast
                // throw.
                val value = arg as Int
                for (item in items) {
                    item.colorIndex = value
                }
                setColorChanged(state as MutableState<Boolean>, true)
                viewModel.redraw(false, viewModel.document.activeLayer())
            }
            else -> {
                val controller = payload as q2.ColorPickerController
                val pickerState = owner as MutableState<Boolean>
                val offsetState = state as MutableState<Offset>
                val offset = offsetState.value
                val onCoordinate = androidx.compose.foundation.gestures.c2_2(2, offsetState, pickerState)

                // The handler built from offsetState and pickerState is installed before moveTo
                // runs.
                controller.coordinateToColor = onCoordinate

                val hasChanged = controller.moveTo(offset)
                if (hasChanged) {
                    controller.applyColor(false)
                }
                // revision rises by one on every call of this branch, whether or not moveTo
                // reported a change.
                controller.revision.intValue = controller.revision.intValue + 1
            }
        }
    }
}
