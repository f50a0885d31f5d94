/*
 * Handles edits to a numeric text field that sets a card's level margin. The raw text is always
 * stored, but only parsable values are applied.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.isValueEqual

internal class ValueChangeHandler(
    private val text: MutableState<String>,
    private val item: Card,
    private val worker: Worker,
    private val scaleState: MutableState<Float>,
    private val mind: Mind
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
        // Unparsable text such as "12a" stays in the field but changes nothing else.
        val f = value.toFloatOrNull()
        if (f != null) {
            // Values are limited to 1–300, so entering "500" applies 300.
            val clamped = f.coerceIn(1.0f, 300.0f)
            // Equal values are skipped, so keystrokes that leave the margin unchanged cause no
            // relayout or worker restart.
            if (!isValueEqual(clamped, CardStyleEditor.readWidth(scaleState))) {
                scaleState.value = clamped
                item.levelMargin = clamped
                mind.currentPage()?.layout()
                // Stopping first makes each applied change restart the worker.
                worker.stop()
                worker.start()
            }
        }
    }
}
