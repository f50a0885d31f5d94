package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mind.markdown.MarkdownImporter
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.system.FilePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.BookItem
import menu.MindFileManager

/**
 * The "+" menu's import-markdown-file entry: the popup is closed, the user picks a markdown file,
 * and it is imported as a new map (MarkdownImporter.importFromFile into [selectedBook]) off the UI
 * thread; the grid then scrolls to the top, where the new map stands.
 */
class PlaceholderContent(
    private val viewModel: Mind,
    private val gridState: LazyGridState,
    private val popupState: MutableState<Boolean>,
    private val selectedBook: MutableState<BookItem?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The popup closes before the file picker shows.
        BookCache.setDialogVisible(popupState, false)
        // Only ".md" files are offered, and only the first picked file is imported. An empty pick
        // returns and does nothing.
        FilePicker.showFilePickerForFiles(listOf(".md")) { files ->
            val path = files.firstOrNull() ?: return@showFilePickerForFiles
            // The import runs on a new thread, so the UI thread is not blocked while the file is
            // read.
            Utils.runInNewThread {
                // A null result means no map was made, so the grid keeps its scroll position.
                if (MarkdownImporter.importFromFile(MindFileManager.getInstance(), viewModel, path, selectedBook.value) != null) {
                    scope.launch(block = ScrollToTopAction2(gridState))
                }
            }
        }
    }
}
