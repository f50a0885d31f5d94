/*
 * Composes the body of an animated visibility block from a mode fixed at construction.
 * selectedState is read as a Card in one branch and as a pixel number in the other, and both
 * branches pass onDismissState to a remembered lambda so the child can change it.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cardstyle.CardStyleEditor
import app.mindmap.ui.Mind
import app.resources.Card
import app.ui.editor.CardContentMenu
import app.ui.editor.ResetFlagLambda
import com.dalneren.utils.view.getPx2dp

// Mode 0 shows the card style editor, every other mode the card content menu.
class AnimatedVisibilityContent2(private val mode: Int, private val viewModel: Mind, private val selectedState: State<Any?>, private val onDismissState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        if (mode == 0) {
            // The nullable cast means a null value skips the editor, but a value that is not a
            // Card would throw.
            val card = selectedState.value as Card?
            if (card != null) {
                CardStyleEditor(viewModel, card, remember { FlagLambda(onDismissState, 1) })
            }
            return
        }
        // Falls back to the default card when none is selected; if both are null, nothing is
        // drawn.
        val card = viewModel.selectedCard() ?: viewModel.defaultCard()
        if (card != null) {
            CardContentMenu(viewModel, card, getPx2dp((selectedState.value as Number).toFloat()).value, remember { ResetFlagLambda(onDismissState, 0) })
        }
    }
}
