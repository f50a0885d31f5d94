/*
 * Rewrites the text from the slider when the text doesn't parse as a float or differs from
 * readSpacing's slider value; for example, text "abc" with slider 7.4 becomes "7".
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.isValueEqual
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class SyncFloatTextLambda(
    val textState: MutableState<String>,
    val sliderState: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val parsed = textState.value.toFloatOrNull()
        if (parsed == null || !isValueEqual(parsed, readSpacing(sliderState))) {
            textState.value = readSpacing(sliderState).roundToInt().toString()
        }
    }
}
