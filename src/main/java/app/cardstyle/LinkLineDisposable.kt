/*
 * Unregisters a link-line listener from the hub when its enclosing DisposableEffect leaves the
 * composition.
 */
package app.cardstyle

import androidx.compose.runtime.DisposableEffectResult

import app.mindmap.ui.MindListenerHub

class LinkLineDisposable(private val listener: LinkLineStateListener) : DisposableEffectResult {
    override fun dispose() {
        MindListenerHub.removeListener(listener)
    }
}
