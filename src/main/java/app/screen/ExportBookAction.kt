package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.ComposeResourceSupplierB
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import menu.MindFileManager
import org.jetbrains.compose.resources.StringResource

/**
 * The "+" menu's export entry: the popup is closed and, off the UI thread, every map on the shelf
 * is backed up (the build's backup_all) as a .mh file named after its title in the shelf's backup
 * folder; a toast tells when all are written (backup_all_complete). The third argument is the
 * menu's flag state (a Boolean in the popup, AddMindmapPopupContent), not a chosen map.
 */
class ExportBookAction(
    private val popupState: MutableState<Boolean>,
    private val viewModel: Mind,
    private val selectedBook: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // The popup closes on the UI thread before the export starts.
        BookCache.setCacheFlag(popupState, false)
        // The toast shows after the loop, even when there is no map to write.
        Utils.runInNewThread(function = {
            val manager = MindFileManager.getInstance()
            val names = HashSet<String>()
            for (book in manager.books.items.filter { !it.isFolder && !it.isDeleted }) {
                // Characters not allowed in file names become underscores, so "a/b:c" becomes
                // "a_b_c". A title that is empty after this uses the map's id.
                var name = book.mapInfo.title.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifEmpty { book.id }
                // two maps of one title keep both files
                if (!names.add(name)) name += "_" + book.id
                // Every file goes to the backup folder under the manager's rootPath, with the .mh
                // extension.
                manager.exportToFile(book, "${manager.rootPath}/backup/$name.mh")
            }
            showToasthadIcon(stringBlock(ComposeResourceSupplierB(9)() as StringResource))
        })
    }
}
