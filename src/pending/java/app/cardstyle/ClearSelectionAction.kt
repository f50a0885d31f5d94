/*
 * Clears the selection of the item held in itemRef, which is read at click time, then sets the
 * flag to whether listState still holds any entries.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ClearSelectionAction(
    private val viewModel: app.mindmap.ui.MapViewModel,
    private val listState: MutableState<List<Int>>,
    private val flagState: MutableState<Boolean>,
    private val itemRef: Ref.ObjectRef<app.resources.MapItem>
) : () -> Unit {
    override fun invoke() {
        viewModel.selection.update(itemRef.element, emptyList())
        flagState.value = listState.value.isNotEmpty()
    }
}
