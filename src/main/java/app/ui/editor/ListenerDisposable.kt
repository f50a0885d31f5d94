/*
 * Removes a listener from the hub when the effect is disposed. The state is read at dispose time,
 * so a listener swapped in later is the one removed.
 */
package app.ui.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub

class ListenerDisposable(
    val handle: MutableState<MindListener>
) : DisposableEffectResult {

    override fun dispose() {
        MindListenerHub.removeListener(handle.value)
    }

}
