package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The "+" menu's import-markdown-file entry: the popup is closed. The import itself
 * (MarkdownImporter.importFromFile into [selectedBook], then a scroll of [gridState] to the top)
 * is not in the build yet, so nothing is imported.
 */
class PlaceholderContent(
    private val viewModel: Mind,
    private val gridState: LazyGridState,
    private val popupState: MutableState<Boolean>,
    private val selectedBook: MutableState<BookItem?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        BookCache.setDialogVisible(popupState, false)
        XLog.dbg("import markdown file: the markdown importer is not in the build")
    }
}
