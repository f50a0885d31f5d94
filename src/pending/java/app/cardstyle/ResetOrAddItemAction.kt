/*
 * Click handler with two behaviours chosen by mode: mode 0 resets four states, and any other mode
 * puts a blank styled copy of a card at the front of the shared style list. What each loosely
 * typed parameter holds depends on the mode, as the casts in each branch show.
 */
package app.cardstyle

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.lazy.services.ServiceLocator
import app.mindmap.ui.CardStyle
import app.mindmap.ui.CardStyleConfig
import app.ui.editor.ListUpdateCoroutine
import app.ui.editor.NameValidator
import com.dalneren.utils.stringBlock
import app.resources.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик сброса значений или добавления нового элемента в список.
 */
class ResetOrAddItemAction(
    private val mode: Int,
    private val countState: MutableState<Any?>,
    private val item: Any?,
    private val scope: Any?,
    private val listState: Any?
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                countState.value = 0
                (item as MutableState<Any?>).value = 0
                (scope as MutableState<Any?>).value = 0f
                (listState as MutableState<Any?>).value = true
            }

            else -> {
                val scopeCast = scope as CoroutineScope
                val listStateCast = listState as LazyListState
                // Nothing is added unless NameValidator accepts the primary scope's string block.
                if (NameValidator.checkName(ServiceLocator.primaryScope().stringBlock())) {
                    val copy = Card.copyOf(item as Card, 3)
                    copy.setText("")
                    val style = CardStyle(copy, 6)
                    // The new style goes at index 0 of a copy of the current list; that copy
                    // becomes the default config's styles before the worker restarts and the list
                    // coroutine is launched.
                    val list: MutableList<CardStyle?> = (countState.value as List<CardStyle?>).toMutableList()
                    list.add(0, style)
                    CardStyleConfig.default.styles = list
                    CardStyleConfig.default.restartWorker()
                    scopeCast.launch(block = ListUpdateCoroutine(list, listStateCast, countState))
                }
            }
        }
    }

}
