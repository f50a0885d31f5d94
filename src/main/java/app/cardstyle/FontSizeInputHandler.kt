/*
 * Handles each edit of a font-size field: the raw text is always stored, and a parseable value is
 * clamped to 1–300 and applied only if it differs from the current size.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.isValueEqual

internal class FontSizeInputHandler(
    private val valueState: MutableState<String>,
    private val settings: Card,
    private val saveJob: Worker,
    private val sizeState: MutableState<Float>,
    private val controller: Mind,
) : (String) -> Unit {
    override fun invoke(input: String) {
        valueState.value = input
        // Text that does not parse, such as "abc" or "12px", changes only the field; "500" becomes
        // 300 and "0.5" becomes 1.
        input.toFloatOrNull()?.let { num ->
            val clamped = num.coerceIn(1f, 300f)
            if (!isValueEqual(clamped, CardState.getInputFontSize(sizeState))) {
                sizeState.value = clamped
                settings.nextMargin = clamped
                controller.currentPage()?.layout()
                saveJob.stop()
                saveJob.start()
            }
        }
    }
}
