/*
 * Callback bound to one state: selector 0 stores a screen event and mirrors it into
 * AppGlobals.currentScreen, selector 1 stores a DispatcherProvider, and any other selector returns
 * a new ClearStateDisposable wrapping the state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.settings.DispatcherProvider
import app.ui.editor.ClearStateDisposable

class DisposableStateEffect(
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
        else -> ClearStateDisposable(state)
    }
}
