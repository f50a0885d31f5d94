package app.screen

import app.lazy.services.ServiceLocator
import app.mindmap.ui.Mind
import app.ui.editor.NameValidator
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.FilePicker

// The actions of the map screen's menu (MainPopupContent) that act on the open map, written from
// their calls.

/**
 * The menu's password entry: closes the menu ([dismiss]). The map password dialog it leads to is
 * not in the first commit.
 */
class HostMenuAction(val dismiss: () -> Unit, val host: Mind) : () -> Unit {
    override fun invoke() {
        dismiss()
    }
}

/**
 * The menu's import-from-image entry (kind 0): closes the menu and, past the trial's name check,
 * picks an image, which UploadMindMapJob sends to the recognition server and adds, as an outline of
 * cards, to the open map.
 */
class ImportImageAction(val kind: Int, val dismiss: () -> Unit, val host: Mind) : () -> Unit {
    override fun invoke() {
        // The menu closes before the name check, so it closes even when the check stops the
        // import.
        dismiss()
        // A failed check ends the action here: no picker is shown.
        if (!NameValidator.checkName(stringBlock(ServiceLocator.importImageMessage))) return
        FilePicker.showFilePickerForImage { files ->
            val path = files.firstOrNull() ?: return@showFilePickerForImage
            XLog.dbg("import from image: $path")
            // The job gets the map the action was built with, not whichever map is open when the
            // pick returns.
            Utils.runInRoutineSuspend(function = UploadMindMapJob(host, path))
        }
    }
}
