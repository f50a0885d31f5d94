/*
 * Imports markdown text into the mind map through MarkdownImporter, using the file manager
 * instance and the currently set book item. On a null result it posts RunnableTask(4) to the UI
 * thread; otherwise it launches a scroll-to-top in the given scope.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import menu.BookItem as BookItem2
import menu.MindFileManager
import app.mind.markdown.MarkdownImporter
import app.mindmap.ui.Mind
import app.mindmap.ui.RunnableTask
import com.dalneren.utils.Utils
import com.dalneren.utils.analysis.EventAnalysis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImportFromMarkdownAction(
    private val viewModel: Mind,
    private val gridState: LazyGridState,
    private val settingsState: MutableState<BookItem2?>,
    private val markdownText: String,
    private val scope: CoroutineScope
) : () ->
Unit {
    override fun invoke() {
        EventAnalysis.getInstance()?.sendEvent("importFromMarkdownText")
        val bookDir = MindFileManager.getInstance()
        val success = MarkdownImporter.importFromText(bookDir, viewModel, markdownText, settingsState.value)
        // Only a null return takes the UI-thread branch; any non-null result leads to the scroll.
        if (success == null) {
            Utils.runInUIThread(RunnableTask(4))
        } else {
            scope.launch(block = ScrollToTopAction2(gridState,null))
        }
    }
}
