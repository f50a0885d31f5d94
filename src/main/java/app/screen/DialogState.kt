package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.system.FilePicker
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

/**
 * The "+" menu's import-fenbevo entry: the popup is closed and the user picks a fenbevo file,
 * which FilePickedCallback imports as a new map (ImportFenbevoTask, FenbeVoImporter).
 */
class DialogState(
    private val viewModel: Mind,
    private val gridState: LazyGridState,
    private val popupState: MutableState<Boolean>,
    private val selectedBook: MutableState<BookItem?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The popup closes before the picker opens, so a cancelled pick leaves it closed.
        BookCache.setDialogVisible(popupState, false)
        // The picker is given the .fenbevo extension, and the callback runs the import once a file
        // is picked.
        FilePicker.showFilePickerForFiles(listOf(".fenbevo"), FilePickedCallback(viewModel, scope, popupState, gridState))
    }
}
