package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The "+" menu's import-markdown-from-clipboard entry: the popup is closed and the clipboard's
 * text is imported as a new map (ImportFromMarkdownAction) off the UI thread.
 */
class CardStatus(
    private val clipboardManager: ClipboardManager,
    private val popupState: MutableState<Boolean>,
    private val viewModel: Mind,
    private val scope: CoroutineScope,
    private val selectedBook: MutableState<BookItem?>,
    private val gridState: LazyGridState,
) : () -> Unit {
    override fun invoke() {
        // The popup is closed first, so it goes even when the clipboard holds no text.
        BookCache.setDialogVisible(popupState, false)
        // A clipboard with no text ends here without an import.
        val text = clipboardManager.getText()?.text ?: return
        // The import runs on a new thread, so reading and converting the text does not block the
        // UI thread.
        Utils.runInNewThread(function = ImportFromMarkdownAction(viewModel, gridState, selectedBook, text, scope))
    }
}
