/*
 * Waits for the first pointer press, even one another handler already consumed, then sets the
 * shared pointerDown flag.
 */
package app.cardstyle

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.ui.editor.pointerDown

val AwaitFirstDownLambda: suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    // Flag that a pointer went down
    pointerDown = true
}
