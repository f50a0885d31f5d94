/*
 * Turns typed text into a float clamped to 20..300, stores it, sets minSize on every card without
 * summaries, applies those cards to the owner and restarts the worker.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.isValueEqual
import app.resources.Card

/**
 * Функциональный обработчик изменения минимального размера.
 */
class MinSizeInputHandler(
    private val textState: MutableState<String>,
    private val items: List<Card>,
    private val worker: Worker,
    private val valueState: MutableState<Float>,
    private val owner: Mind,
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
        val parsed = value.toFloatOrNull() ?: return
        // For example "10" becomes 20 and "500" becomes 300; text that does not parse returned
        // earlier, leaving only the field updated.
        val clamped = parsed.coerceIn(20f, 300f)
        // Equal values stop here, so typing the same size again triggers no card update or worker
        // restart.
        if (isValueEqual(clamped, CardStateUtils.currentMinSize(valueState))) return

        valueState.value = clamped
        items.forEach { item ->
            if (item.hasSummaries()) return@forEach
            item.minSize = clamped
        }
        CardStateUtils.applyToCards(owner, items)
        worker.stop()
        worker.start()
    }
}
