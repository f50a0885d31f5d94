/*
 * Suspends for 100 ms, then clears the given flag through setTouchActive.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedFlagReset(editedText: MutableState<Boolean>) {
    delay(100)
    setTouchActive(
        editedText,
        false,
    )
}
