package app.screen

import androidx.compose.foundation.text.contextmenu.internal.b0_2
import com.dalneren.utils.Utils
import editor.ActionLambdaModel

/**
 * Kind 0 switches the model to the "shape" panel unless it is already shown.
 * Any other kind processes the model's current entry on a background thread.
 */
class ActionLambda(
    private val model: ActionLambdaModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The check prevents re-switching, so clicking while "shape" is shown does
                // nothing.
                if (model.currentPanel != "shape") {
                    model.switchPanel("shape")
                }
            }

            else -> {
                val entry = model.currentEntry()
                // A null entry skips the work entirely; no thread is started.
                if (entry != null) {
                    // Work runs off the calling thread, so it must not touch Compose state without
                    // snapshot-safe handling.
                    Utils.runInNewThread { b0_2(5, model, entry).invoke() }
                }
            }
        }
    }
}
