/*
 * Suspends in a pointer-input scope until the first press, including one already consumed
 * elsewhere, then sets pointerDown.
 */
package app.ui.editor

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class TapDownAwaiter {
    suspend fun AwaitPointerEventScope.run() {
        awaitFirstDown(requireUnconsumed = false)
        // Remember that a pointer went down.
        pointerDown = true
    }
}
