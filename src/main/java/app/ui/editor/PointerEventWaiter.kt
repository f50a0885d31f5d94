/*
 * Keeps a pointer input handler suspended in an endless loop over pointer events, reading only
 * each event's first change and its current and previous pressed states.
 */
package app.ui.editor

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object PointerEventWaiter : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // An event with an empty change list yields null here, and continue waits for the
                // next one.
                val change = awaitPointerEvent().changes.firstOrNull() ?: continue
                val pressed = change.pressed
                val pressedPrev = change.previousPressed
                if (pressed && !pressedPrev) {
                }
            }
        }
    }
}
