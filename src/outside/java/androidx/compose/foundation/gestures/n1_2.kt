/*
 * Sends one argument and a captured value to one of eight bodies chosen by caseIndex. Five
 * branches forward both values to library functions; the others move focus, dispose a handle, or
 * replace a style list. The style branch puts the same list into a Compose state and into the
 * shared default card style config, then restarts that config's worker.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import app.mindmap.ui.CardStyleConfig

/**
 * Capturing lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class n1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> Scrollable2DStateKt.a(captured as State<*>, p1 as Offset)
            1 -> LazyGridState.c(captured as LazyGridState, p1 as Float)
            2 -> TextAnnotatedStringNode.a(captured as TextAnnotatedStringNode, p1 as List<*>)
            3 -> SelectionManager.h(captured as SelectionManager, p1 as Long)
            4 -> ExceptionsConstructorKt.b(captured as Function1<*, *>, p1 as Throwable)

            5 -> run {
                val focusManager = captured as FocusManager
                val state = p1 as FocusState
                // Focus moves to the next element only when focus is gained; losing focus does
                // nothing.
                if (state.isFocused) focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getNext_dhqQ_8s())
                Unit
            }

            6 -> run {
                (captured as DisposableHandle).dispose()
                Unit
            }

            else -> run {
                @Suppress("UNCHECKED_CAST")
                val list = captured as MutableState<List<Any?>>
                // toMutableList makes a new list, so later changes to the caller's list do not
                // reach the state.
                list.value = (p1 as List<Any?>).toMutableList()
                val config = CardStyleConfig.Companion.default
                // The config receives the state's list object, so both share the same mutable
                // copy.
                config.styles = list.value
                // The restart comes after styles is assigned; swapping these two steps would
                // restart the worker before the new list is in place.
                CardStyleConfig.Companion.default.restartWorker()
                Unit
            }
        }
    }
}
