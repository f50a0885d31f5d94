package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The "+" menu's import-markdown-from-clipboard entry: the popup is closed and the clipboard's
 * text is read. Its import (ImportFromMarkdownAction, through MarkdownImporter) is not in the build
 * yet, so nothing is imported.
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
        BookCache.setDialogVisible(popupState, false)
        val text = clipboardManager.getText()?.text ?: return
        XLog.dbg("import markdown from clipboard (${text.length} chars): the markdown importer is not in the build")
    }
}
