/*
 * Pointer input handler that sends transform gestures to a GestureCallback built from the shared
 * scale and offset states, which GestureCallback receives.
 */
package app.cardstyle

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// 手势命名类
internal class TransformGestureHandler(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>
) : PointerInputEventHandler {
    /**
     * Runs in the pointer input coroutine; detectTransformGestures suspends here and keeps
     * handling gestures until that coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures(onGesture = GestureCallback(scale, offset))
    }
}
