/*
 * Single-argument callback over one state: selector 0 stores a screen event and syncs the global
 * current screen, selector 1 passes the state and an IntSize to pickColor, and other selectors
 * store the LayoutCoordinates as is.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.view.pickColor

class ViewStateSetter(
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
        1 -> pickColor(state, p0 as IntSize)
        else -> {
            state.value = (p0 as LayoutCoordinates)
            kotlin.Unit
        }
    }
}
