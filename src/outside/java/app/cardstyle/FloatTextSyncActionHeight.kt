/*
 * Replaces the height text with the rounded height from CardStateUtils.readHeight whenever the
 * text is non-numeric or no longer matches that value.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import com.dalneren.utils.isValueEqual
import kotlin.math.roundToInt

suspend fun FloatTextSyncActionHeight(heightText: MutableState<String>, height: MutableState<Float>) {
    val parsed = heightText.value.toFloatOrNull()
    if (parsed == null || !isValueEqual(parsed, CardStateUtils.readHeight(height))) {
        heightText.value = CardStateUtils.readHeight(height).roundToInt().toString()
    }
}
