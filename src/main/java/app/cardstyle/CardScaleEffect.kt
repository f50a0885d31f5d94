package app.cardstyle

import androidx.compose.runtime.MutableState

/**
 * Shows a search's progress: [foundCount] of [totalCount] cards searched, and their ratio (a
 * progress bar's value).
 */
internal class CardScaleEffect(
    private val foundCount: Int,
    private val totalCount: Int,
    private val found: MutableState<Int>,
    private val total: MutableState<Int>,
    private val ratio: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        found.value = foundCount
        total.value = totalCount
        // Float division: 3 of 12 gives 0.25. A totalCount of 0 yields NaN or infinity rather than
        // an exception.
        ratio.value = foundCount.toFloat() / totalCount
    }
}
