/*
 * Click handler that asks the editor's card operations to apply the selected card to a list, then
 * reports the outcome through one of two state holders.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import kotlin.jvm.internal.Ref

/**
 * Обработчик нажатия, переключающий состояния по результату проверки.
 */
class BookshelfHistoryClick(
    private val editor: Mind,
    private val selectedRef: Ref.ObjectRef<Card?>,
    private val list: List<Card>,
    private val notMatchState: MutableState<Boolean?>,
    private val matchState: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        // selectedRef is read at click time, so the card held then is used, and it may be null.
        if (!editor.cardOperations.tryApply(selectedRef.element, list)) {
            notMatchState.value = false
            return
        }
        matchState.value = true
    }
}
