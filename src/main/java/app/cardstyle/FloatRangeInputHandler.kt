/*
 * Turns typed text into a float clamped to 5..300, stores it, copies it into levelMargin of every
 * card without summaries, applies those cards to the owner and restarts the worker.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.isValueEqual
import app.resources.Card

/**
 * Функциональный обработчик изменения числового диапазона.
 */
class FloatRangeInputHandler(
    private val textState: MutableState<String>,
    private val items: List<Card>,
    private val worker: Worker,
    private val valueState: MutableState<Float>,
    private val owner: Mind,
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
        val parsed = value.toFloatOrNull() ?: return
        // For example "400" becomes 300 and "2" becomes 5, while the field keeps showing the typed
        // text.
        val clamped = parsed.coerceIn(5f, 300f)
        // An unchanged value ends here, so cards are not rewritten and the worker is not
        // restarted.
        if (isValueEqual(clamped, CardStateUtils.currentFloat(valueState))) return

        valueState.value = clamped
        items.forEach { item ->
            if (item.hasSummaries()) return@forEach
            item.levelMargin = clamped
        }
        CardStateUtils.applyToCards(owner, items)
        worker.stop()
        worker.start()
    }
}
