/*
 * Ends a Compose disposable effect by removing whichever listener the state holds at dispose time
 * from the shared ListenerSet.
 */
package app.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import app.baidu.BookListener
import app.mind.download.ListenerRegistry.ListenerSet

private class ListenerDisposable(
    private val listenerState: MutableState<BookListener>,
) : DisposableEffectResult {
    override fun dispose() {
        ListenerSet.listeners.remove(listenerState.value)
    }
}
