/*
 * Single-argument callback over one state: selector 0 stores a screen event and syncs the global
 * current screen, selector 1 stores a DispatcherProvider, and any other selector stores an IntSize
 * height as a Float.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.settings.DispatcherProvider

class StateUpdater(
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
        1 -> {
            state.value = (p0 as DispatcherProvider)
            kotlin.Unit
        }
        else -> {
            // Only the height is kept; e.g. IntSize(300, 120) stores 120f.
            state.value = (p0 as IntSize).height.toFloat()
            kotlin.Unit
        }
    }
}
