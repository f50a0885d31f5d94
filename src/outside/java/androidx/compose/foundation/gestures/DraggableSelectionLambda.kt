/*
 * Forwards a captured target and one argument to a call chosen by selector; the default branch
 * adds the captured string under the key "email" to an email builder scope.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import params.EmailBuilderScope

class DraggableSelectionLambda(
    val target: Any?,
    val selector: Int,
) : (p1: Any?)->Any? {

    override fun invoke(p1: Any?) =
        when (selector) {
            0 -> DraggableKt.a(target as State<*>, p1 as Float)
            1 -> SelectionGesturesKt.b(target as TextDragObserver, p1 as PointerInputChange)
            else -> {
                // Every selector from 2 up lands here and returns Unit.
                val email = target as String
                (p1 as EmailBuilderScope).append("email", email)
                Unit
            }
        }
}
