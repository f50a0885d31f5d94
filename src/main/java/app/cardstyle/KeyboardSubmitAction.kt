/*
 * Keyboard action callback that calls onSubmit only when submitOnDone is true and otherwise
 * ignores the key action.
 */
package app.cardstyle

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardSubmitAction(
    private val submitOnDone: Boolean,
    private val onSubmit: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (submitOnDone) {
            onSubmit()
        }
    }
}
