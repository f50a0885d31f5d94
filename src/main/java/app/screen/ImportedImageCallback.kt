package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import menu.BookItem
import unnamed.ColorHelper

/**
 * Gets the image picked for the "+" menu's import-from-image entry and hands it to
 * ImageUploadTask (the recognition server, then MarkdownImporter into [selectedBook]); the root's
 * busy cover shows until the task finishes.
 */
class ImportedImageCallback(
    private val viewModel: Mind,
    private val scope: CoroutineScope,
    private val selectedBook: MutableState<BookItem?>,
    private val gridState: LazyGridState,
) : (List<String?>) -> Unit {
    override fun invoke(files: List<String?>) {
        // Only the first picked path is used. An empty list, or a null first entry, ends the
        // callback here with nothing started.
        val path = files.firstOrNull() ?: return
        XLog.dbg("import from image: $path")
        ColorHelper.analytics.restartWorker(true)
        // The task is built and run inside the routine, and gets the path along with the shelf's
        // selection and grid.
        Utils.runInRoutineSuspend { ImageUploadTask(path, viewModel, scope, selectedBook, gridState)() }
    }
}
