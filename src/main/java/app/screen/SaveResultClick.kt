package app.screen

import androidx.compose.runtime.MutableState
import app.element.Content
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.dismissPopDialog
import com.dalneren.utils.storage.fileExists

/**
 * The LaTeX result's replace button: the recognized contents ([history]) leave the current card
 * and the formula's image ([latexState], the image's path) takes their place; the dialog closes.
 */
class SaveResultClick(
    private val viewModel: Mind,
    private val latexState: MutableState<String>,
    private val textState: MutableState<String>,
    private val history: List<*>,
) : () -> Unit {
    override fun invoke() {
        // The dialog closes first, so it closes even when nothing is replaced below.
        dismissPopDialog()
        val card = viewModel.currentCard() ?: return
        // With no file at the image's path, the card keeps its contents.
        if (!fileExists(latexState.value)) return
        // Only the Content elements of the history are removed. Other entries in the list are
        // ignored.
        card.textModel.contents.removeAll(history.filterIsInstance<Content>().toSet())
        viewModel.controller.addImage(latexState.value, true)
    }
}
