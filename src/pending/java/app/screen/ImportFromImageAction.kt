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

class ImportFromImageAction(private val viewModel: Mind, private val gridState: LazyGridState, private val dialogVisible: MutableState<Boolean>, private val importing: MutableState<Boolean>, private val scope: CoroutineScope) :
    Function0<Unit> {
    override fun invoke() {
        // The dialog is hidden before the name check, so it stays closed even when the check fails
        // and the import stops.
        BookCache.setDialogVisible(dialogVisible, false)
        if (!NameValidator.checkName(stringBlock(ServiceLocator.importImageMessage))) return
        XLog.dbg("import from image")
        // ImportedImageCallback gets the importing flag and grid state to deal with the picked
        // image.
        FilePicker.showFilePickerForImage(ImportedImageCallback(viewModel, scope, importing, gridState))
    }
}
