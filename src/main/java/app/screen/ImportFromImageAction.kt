/*
 * Click handler that hides the import popup, checks a name built from the import-image message,
 * and then opens an image picker. The picker's callback receives the view model, scope, selected
 * book and grid state.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.lazy.services.ServiceLocator
import app.mindmap.ui.Mind
import app.ui.editor.NameValidator
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.FilePicker
import kotlinx.coroutines.CoroutineScope
import menu.BookItem

class ImportFromImageAction(private val viewModel: Mind, private val gridState: LazyGridState, private val popupState: MutableState<Boolean>, private val selectedBook: MutableState<BookItem?>, private val scope: CoroutineScope) :
    Function0<Unit> {
    override fun invoke() {
        BookCache.setDialogVisible(popupState, false)
        // If the check fails it returns before the picker opens, and the popup stays hidden.
        if (!NameValidator.checkName(stringBlock(ServiceLocator.importImageMessage))) return
        XLog.dbg("import from image")
        // ImportedImageCallback gets the selected book and grid state to deal with the picked
        // image.
        FilePicker.showFilePickerForImage(ImportedImageCallback(viewModel, scope, selectedBook, gridState))
    }
}
