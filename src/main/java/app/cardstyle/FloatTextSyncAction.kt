/*
 * Keeps a text field's string in step with a float height value.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.isValueEqual
import kotlin.math.roundToInt

// ── TextField ↔ slider sync ──────────────────────────────────────────────────

suspend fun FloatTextSyncAction(text: MutableState<String>, value: MutableState<Float>) {
    val parsed = text.value.toFloatOrNull()
    // Text is replaced when it is unparseable, such as an empty field, or when it differs per
    // isValueEqual. For example, 12.6 becomes "13".
    if (parsed == null || !isValueEqual(parsed, CardStyleEditor.readHeight(value))) {
        text.value = CardStyleEditor.readHeight(value).roundToInt().toString()
    }
}
