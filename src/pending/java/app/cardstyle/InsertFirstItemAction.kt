/*
 * Adds a blank copy of the current card as a new style at the top of the style list. The new list
 * is saved to the default CardStyleConfig right away. Publishing it to itemsState and scrolling to
 * the top happen later, on the scope.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.resources.Card
import app.mindmap.ui.CardStyle
import app.mindmap.ui.CardStyleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InsertFirstItemAction(
    val scope: CoroutineScope,
    val listState: State<Card?>,
    val itemsState: MutableState<List<CardStyle?>?>,
    val lazyListState: LazyListState
) : Function0<Unit> {
    /**
     * listState.value, itemsState.value and CardStyleConfig.getDefault() must all be non-null, or
     * this throws NullPointerException.
     */
    override fun invoke() {
        // copy the current card and clear its text
        val cCard = listState.value!!.deepCopy(3)
        cCard.setText("")

        val style = CardStyle(cCard, 6)

        // add new item to top of list
        val items: MutableList<CardStyle?> = itemsState.value!!.toMutableList()
        items.add(0, style)

        // update configuration
        CardStyleConfig.getDefault()!!.styles = items
        CardStyleConfig.getDefault()!!.save()

        // refresh list
        scope.launch {
            itemsState.value = items.toList()
            lazyListState.requestScrollToItem(0)
        }
    }
}
