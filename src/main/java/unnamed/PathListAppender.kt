/*
 * Callback bound to one state: selector 0 records a screen event as the current screen, and every
 * other selector appends the String elements of the incoming list to the list held in the state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PathListAppender(
    val state: MutableState<Any?>,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (selector) {
        0 -> {
            state.value = (p0 as BookshelfEvent)
            AppGlobals.document
            AppGlobals.ScreenStack.setCurrentScreen(state.value as BookshelfEvent)
            kotlin.Unit
        }
        else -> {
            val flattened = mutableListOf<String>()
            // Non-String elements, nulls included, are dropped; e.g. ["a", null, 3, "b"] appends
            // only a and b.
            for (path in (p0 as List<Any?>)) {
                if (path is String) {
                    flattened.add(path)
                }
            }

            val currentFilePaths = state.value as List<Any?>
            state.value = currentFilePaths + flattened
            kotlin.Unit
        }
    }
}
