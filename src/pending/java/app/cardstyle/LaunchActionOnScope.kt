package app.cardstyle

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionOnScope(
    val scope: CoroutineScope,
    val text: String,
    val extraText: String,
    val firstInputState: MutableState<String?>,
    val secondInputState: MutableState<String?>,
    val typeState: MutableState<RequestType?>,
    val contentState: MutableState<CharSequence?>,
    val filesState: MutableState<List<File>>,
    val onConfirm: () -> Unit) : Function0<Unit> {
    /**
     * Returns right away; the request runs in scope and onConfirm is passed through to the
     * coroutine.
     */
    override fun invoke() {
        scope.launch {
            submitFeatureRequestCoroutine(text, extraText, firstInputState, secondInputState, typeState, contentState, filesState, onConfirm)
        }
    }
}
