/*
 * Suspending action that sets the shared visibility state to false.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        visibleState.value = false
    }
}
