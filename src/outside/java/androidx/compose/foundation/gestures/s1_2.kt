/*
 * Routes one argument and a captured value to one of five bodies by caseIndex. Four branches
 * forward an Offset or a snapshot id set to library functions, and any other index runs a focus
 * handler. That handler moves focus to the next element only when the incoming FocusState reports
 * focus, and it returns Unit in every case.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset

/**
 * Capturing lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class s1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> ScrollingLogic.a(captured as ScrollingLogic, p1 as Offset)
            1 -> LongPressTextDragObserverKt.c(captured as TextDragObserver, p1 as Offset)
            2 -> TextFieldDecoratorModifierNode.g(captured as TextFieldDecoratorModifierNode, p1 as Offset)
            3 -> SnapshotKt.b(captured as Function1<*, *>, p1 as SnapshotIdSet)
            else -> run {
                val focusManager = captured as FocusManager
                val state = p1 as FocusState
                // An unfocused state, including loss of focus, passes through without moving
                // focus.
                if (state.isFocused) {
                    focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getNext_dhqQ_8s())
                }
                Unit
            }
        }
    }
}
