/*
 * Rewrites the width text with the rounded value from CardStyleEditor.readWidth whenever the text
 * is not a number or no longer matches that value.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.isValueEqual
import kotlin.math.roundToInt

suspend fun FloatTextSyncActionWidth(widthText: MutableState<String>, width: MutableState<Float>) {
    val parsed = widthText.value.toFloatOrNull()
    if (parsed == null || !isValueEqual(parsed, CardStyleEditor.readWidth(width))) {
        widthText.value = CardStyleEditor.readWidth(width).roundToInt().toString()
    }
}
