package app.mindmap.ui

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.OnKeyEvent
import com.dalneren.utils.system.PinchGestureListener

import kotlin.jvm.internal.Ref

/**
 * Dispatches on mode: 0 builds the interaction modifier for a Mind owner, so owner must match the
 * mode or the cast fails. The other mode forwarded to a minified member of the coroutines library's
 * mutex that the served library does not have, and no caller selects it.
 */
class InteractionEventModifier(
    val owner: Any,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            // The three arguments are the receiver Modifier, the Composer and the change flags, in
            // that order; any other shape throws ClassCastException.
            0 -> interactionEvent(owner as Mind).invoke(p1 as Modifier, p2 as Composer, p3 as Int)
            else -> null
        }
    }

    // A composable Modifier factory runs as a function that also takes the composer and its change flags
    @Suppress("UNCHECKED_CAST")
    private fun interactionEvent(mind: Mind): Function3<Modifier, Composer, Int, Modifier> {
        // Each remember keeps its object across recompositions, so the focus requester, key
        // listener and pinch listener are created once per composition slot.
        val factory: @Composable Modifier.() -> Modifier = {
            val isTouchInput = Ref.BooleanRef()
            val focusRequester = remember { FocusRequester() }
            val onKeyEvent: Ref.ObjectRef<OnKeyEvent?> = Ref.ObjectRef()
            onKeyEvent.element =
                remember { KeyEventManager.createListener(KeyEventCallback) }

            val isFocused = remember { ScaleMetrics() }
            LaunchedEffect(mind, ListenerCleanup(onKeyEvent))

            val sizeState = remember { mutableStateOf<IntSize?>(null) }

            val scaleRef = Ref.ObjectRef<PinchGestureListener?>()
            scaleRef.element = remember {
                // The pinch listener is handed itself and the shared size state, so the handler
                // can read the latest layout size without a new listener.
                PinchGestureListener().apply {
                    listener = PinchHandler(mind, this, sizeState)
                }
            }
            DisposableEffect(Unit, ListenerDisposer(0, onKeyEvent, scaleRef))
            LaunchedEffect(Unit, WorkerJob(scaleRef, mind, sizeState, isFocused))
            Modifier.focusRequester(focusRequester).focusable()
                .onPreviewKeyEvent(KeyPreviewHandler)
                .onGloballyPositioned(remember { PositionHandler(sizeState, 0) })
                .pointerInput(mind, PointerGestureHandler(mind, isTouchInput, isFocused))
        }
        // The unchecked cast relies on a composable extension lambda taking the composer and
        // change flags after its receiver.
        return factory as Function3<Modifier, Composer, Int, Modifier>
    }
}
