/*
 * Packages a feature-request submission as a no-argument function. Invoking it launches
 * submitFeatureRequestCoroutine on the stored scope, passing the stored texts, the seven
 * MutableStates and the confirm callback.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionOnScope(
    val scope: CoroutineScope,
    val text: String,
    val extraText: String,
    val firstInputState: MutableState<Boolean>,
    val secondInputState: MutableState<String?>,
    val typeState: MutableState<String>,
    val contentState: MutableState<String>,
    val filesState: MutableState<List<String>>,
    val onConfirm: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        // invoke returns before the coroutine runs, so the state changes show up later.
        scope.launch {
            submitFeatureRequestCoroutine(text, extraText, firstInputState, secondInputState, typeState, contentState, filesState, onConfirm)
        }
    }
}
