package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.isValueEqual
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class FontSizeSyncJob(private val valueState: MutableState<String>, private val sizeState: MutableState<Float>) :
    suspend (CoroutineScope) -> Unit {
    // Rewrites the text field with the rounded size when it does not parse to the current size
    override suspend fun invoke(scope: CoroutineScope) {
        val parsed = valueState.value.toFloatOrNull()
        // A null parse means unparsable text, which is always replaced.
        if (parsed == null || !isValueEqual(parsed, CardState.getSyncedFontSize(sizeState))) {
            valueState.value = CardState.getSyncedFontSize(sizeState).roundToInt().toString()
        }
    }
}
