/*
 * Sets the shared state holder back to null when the effect that returned it is disposed.
 */
package app.ui.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ClearStateDisposable(
    val state: MutableState<Any?>
) : DisposableEffectResult {

    override fun dispose() {
        state.value = null
    }
    
}
