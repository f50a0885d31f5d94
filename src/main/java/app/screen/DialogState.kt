package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The "+" menu's import-fenbevo entry: the popup is closed. Picking the file and importing it
 * (FilePickedCallback, ImportFenbevoTask, FenbeVoImporter) are not in the build yet, so nothing
 * is imported.
 */
class DialogState(
    private val viewModel: Mind,
    private val gridState: LazyGridState,
    private val popupState: MutableState<Boolean>,
    private val selectedBook: MutableState<BookItem?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        BookCache.setDialogVisible(popupState, false)
        XLog.dbg("import fenbevo: the fenbevo importer is not in the build")
    }
}
