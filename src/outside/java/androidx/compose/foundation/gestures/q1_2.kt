/*
 * Routes one argument and a captured value to one of eight bodies by caseIndex. Most branches cast
 * both values and forward them to library functions. One branch stores layout coordinates in a
 * shared reference, one moves focus forward when a field gains focus, and the last copies an API
 * client's timeout onto timeout settings.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiClient
import http.TimeoutSettings
import kotlin.jvm.internal.Ref

/**
 * Capturing lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class q1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> ScrollableNode.c(captured as ScrollableNode, p1 as LayoutCoordinates)
            1 -> LazyGridState.Companion.d(captured as LazyLayoutCacheWindow, p1 as List<*>)
            2 -> {
                val state = captured as LegacyTextFieldState
                val newValue = p1 as TextFieldValue
                LegacyTextFieldState.a(state, newValue)
            }

            3 -> TextStringSimpleNode.d(captured as TextStringSimpleNode, p1 as AnnotatedString)
            4 -> {
                val mgr = captured as SelectionManager
                val coords = p1 as LayoutCoordinates
                SelectionManager.f(mgr, coords)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = captured as Ref.ObjectRef<LayoutCoordinates>
                // Each call overwrites the holder, so code that shares this ObjectRef sees only
                // the most recent coordinates.
                holder.element = p1 as LayoutCoordinates
                Unit
            }

            6 -> run {
                val fm = captured as FocusManager
                val focusState = p1 as FocusState
                // Focus moves only when focus is gained; a FocusState that is not focused leaves
                // focus where it is.
                if (focusState.isFocused) fm.moveFocus_3ESFkO8(FocusDirection.Companion.getNext_dhqQ_8s())
                Unit
            }

            else -> run {
                val apiClient = captured as ApiClient
                val timeouts = p1 as TimeoutSettings
                // Request and connect timeouts both take the client's timeout.
                timeouts.setRequestTimeout(apiClient.timeout)
                timeouts.setConnectTimeout(apiClient.timeout)
                // The socket timeout is read back from requestTimeout, so this step must follow
                // setRequestTimeout or it would pick up the earlier value.
                timeouts.setSocketTimeout(timeouts.requestTimeout)
                Unit
            }
        }
    }
}
