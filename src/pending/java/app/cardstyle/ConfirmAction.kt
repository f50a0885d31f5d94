/*
 * Two confirm handlers share one class; each public constructor fixes kind and places its
 * arguments into untyped fields, and invoke casts them back.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState

// kind 0 stores the current colors as a saved palette; kind 1 redraws everything once confirmed
class ConfirmAction private constructor(
    private val kind: Int,
    private val payload: Any,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>
) : () -> Unit {

    constructor(
        viewModel: app.mindmap.ui.MapViewModel,
        dialogVisible: MutableState<Boolean>,
        confirmed: MutableState<Boolean>
    ) : this(1, viewModel, dialogVisible, confirmed)

    /**
     * The arguments are reordered: flagState becomes payload, colors becomes firstState and
     * palettes becomes secondState.
     */
    constructor(
        colors: MutableState<List<Int>>,
        palettes: MutableState<List<List<Int>>>,
        flagState: MutableState<Boolean>
    ) : this(0, flagState, colors, palettes)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val flagState = payload as MutableState<Boolean>
                val colors = firstState as MutableState<List<Int>>
                val listState = secondState as MutableState<List<List<Int>>>
                // An empty color list saves nothing and leaves the flag unchanged; a palette
                // identical to a saved one is appended again as a duplicate.
                if (colors.value.isNotEmpty()) {
                    val mutableList = listState.value.toMutableList()
                    mutableList.add(colors.value)
                    listState.value = mutableList
                    flagState.value = false
                    // The settings take the state's new value, and save then persists them.
                    app.mindmap.ui.UserSettings.instance.savedPalettes = listState.value
                    app.mindmap.ui.UserSettings.instance.save()
                }
            }
            else -> {
                val viewModel = payload as app.mindmap.ui.MapViewModel
                (firstState as MutableState<Boolean>).value = false
                if ((secondState as MutableState<Boolean>).value) {
                    // Every layer is marked dirty and the current item, when present, is flagged
                    // before RedrawCommand runs through CommandRunner.
                    for (layer in viewModel.document.layers) {
                        layer.dirty = true
                    }
                    viewModel.currentItem()?.needsRedraw = true
                    app.mindmap.ui.CommandRunner.execute(viewModel, action.RedrawCommand(), true)
                }
            }
        }
    }
}
