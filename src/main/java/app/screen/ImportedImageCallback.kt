package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.importFailed
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * Gets the image picked for the "+" menu's import-from-image entry. The image-to-map recognition
 * (ImageUploadTask: the recognition server, then MarkdownImporter into [selectedBook]) is not in
 * this build, so a picked image ends in the import's failure toast.
 */
class ImportedImageCallback(
    private val viewModel: Mind,
    private val scope: CoroutineScope,
    private val selectedBook: MutableState<BookItem?>,
    private val gridState: LazyGridState,
) : (List<String?>) -> Unit {
    override fun invoke(files: List<String?>) {
        val path = files.firstOrNull() ?: return
        XLog.dbg("import from image: $path")
        showToasthadIcon(stringBlock(Res.string.importFailed))
    }
}
