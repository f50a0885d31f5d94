package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import menu.BookItem
import menu.MindFileManager

/**
 * The "+" menu's export entry: the popup is closed and, off the UI thread, the shelf's selected
 * book is written as a .mh file named after its title into the app's mind/files folder. Nothing
 * is written when no book is selected.
 */
class ExportBookAction(
    private val popupState: MutableState<Boolean>,
    private val viewModel: Mind,
    private val selectedBook: MutableState<BookItem?>,
) : () -> Unit {
    override fun invoke() {
        BookCache.setCacheFlag(popupState, false)
        val book = selectedBook.value ?: return
        Utils.runInNewThread(function = {
            val name = book.mapInfo.title.replace(Regex("[\\\\/:*?\"<>|]"), "_")
            val path = "${File.currentRooPath()}/mind/files/$name.mh"
            val done = MindFileManager.getInstance().exportToFile(book, path)
            XLog.dbg("bookshelf export to $path: $done")
        })
    }
}
