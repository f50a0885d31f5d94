/*
 * Removes the stroke colour at index and keeps the colour list, the selected index, the colour
 * state, the shape config and the current shape consistent with each other. It edits a copy of the
 * list, then updates the config and the shape, and publishes the list last, before apply().
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.dalneren.utils.misc.safeList
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.max

class RemoveItemAction(
    val index : Int,
    val mind : Mind,
    val itemsState : MutableState<List<Int>>,
    val indexState : MutableState<Int>,
    val colorState : MutableState<Int>,
    val listStateRef : Ref.ObjectRef<LazyListState>,
    val scope : CoroutineScope
) : Function0<Unit> {
    override fun invoke() {

        val items = itemsState.value
        // This runs only when there are more than three colours and the index is in range, so at
        // least three colours remain after a removal. Otherwise it does nothing.
        if (items.size > 3 && index >= 0 && index < items.size){
            val list : MutableList<Int> = items.safeList()
            // remove color at index
            list.removeAt(index)
            // The selection moves back by one and cannot go below 0: a selection of 2 becomes 1,
            // and 0 stays 0.
            indexState.value = max(0, indexState.value - 1)

            scope.launch {ScrollToIndexEffect(listStateRef, indexState)}

            // change stroke colors list
            val observable = mind.userConfig
            val cfg = observable.shapeConfig
            cfg.strokeColors = list
            val index: Int = indexState.value
            cfg.strokeColorIndex = index

            // select the color at the new index
            val cl: Int? = list.getOrNull(index)
            if (cl != null) {
                colorState.value = cl
                // update color of current shape
                val s = mind.currentShape()
                s.color = cl
                mind.updateShape(s)
            }

            itemsState.value = list
            observable.apply()
        }
    }
}
