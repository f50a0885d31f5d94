/*
 * For type 0, stores the incoming NavigationTarget in the shared state. If that target is back, it
 * sends BookshelfEvent.bookshelf through the callback and returns Unit. Any other type returns
 * null.
 */
package app.screen

import androidx.compose.runtime.MutableState
import unnamed.BookshelfEvent

class AnimatedVisibilityContent(
    private val type: Int,
    private val callback: Any,
    private val state: Any
) : (Any?) -> Any? {
    override fun invoke(
        params: Any?
    ): Any? {
        when (type) {
            0 -> {
                val info = params as NavigationTarget
                val stateRef = state as MutableState<NavigationTarget>
                stateRef.value = info
                val nav = state as MutableState<NavigationTarget>
                // The state is read again after the write, so this compares the target just
                // stored.
                if (nav.value == NavigationTarget.back) {
                    val onEvent = callback as (BookshelfEvent) -> Unit
                    onEvent(BookshelfEvent.bookshelf)
                }
                return Unit
            }
        }
        return null
    }
}
