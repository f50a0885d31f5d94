/*
 * Provides a no-argument function object whose branch, chosen by kind, uses two captured values.
 * Kinds 0 and 1 forward them to Recomposer.e and CompositionErrorContextImpl.a. Kind 2 switches
 * the Mind to a pen, and kind 3 reports a bookshelf state. Other kinds return whether two string
 * states hold equal values.
 */
package androidx.compose.runtime

import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import collection.MutableScatterSet
import mindmap.Mind
import unnamed.BookshelfEvent
import unnamed.BookshelfState

/**
 * Lambda bodies selected by [kind], each using the two captured values.
 */
class CardStateUtils(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> Recomposer.e(first as MutableScatterSet<Any>, second as ControlledComposition)
        1 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
        2 -> {
            val mind = first as Mind
            val penState = second as MutableState<String>
            // The state is read when the lambda runs, not when it was built, so the current pen
            // name is used.
            mind.selectTool("pen")
            mind.selectPen(penState.value)
            Unit
        }
        3 -> {
            // Kind 3 ignores first and uses only the callback in second.
            val callback = second as (BookshelfState) -> Unit
            val current = BookshelfEvent.currentState()
            if (current != null) {
                callback(current)
            } else {
                // When there is no current state, the callback still runs once, with bookshelf as
                // the default.
                callback(BookshelfState.bookshelf)
            }
            Unit
        }
        else -> (first as MutableState<String>).value == (second as MutableState<String>).value
    }
}
