package app.cardstyle

import androidx.compose.runtime.MutableState

import com.dalneren.utils.isValueEqual

import kotlin.math.roundToInt

/**
 * Keeps a text field and its float value in step without overwriting text the user is still
 * typing.
 */
class FloatFieldSyncJob(
    private val textState: MutableState<String>,
    private val floatState: MutableState<Float>
) {
    // Rewrites the text with the rounded value when it no longer parses to the current float.
    fun run() {
        val parsed = textState.value.toFloatOrNull()
        // Text that parses to the same value, such as "2.0" for 2f, is left alone; text that fails
        // to parse, including an empty field, is replaced.
        if (parsed == null || !parsed.isValueEqual(floatState.value)) {
            // Rounds to a whole number, so 2.6f shows as "3".
            textState.value = floatState.value.roundToInt().toString()
        }
    }
}
