package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.MindTask
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import menu.BookItem
import menu.MindFileManager

class DismissAndRunTask(private val viewer: Mind, private val visible: MutableState<Boolean>, private val entry: BookItem) : () -> Unit {
    override fun invoke() {
        // Hides the dialog first, then loads the book off the UI thread.
        BookCache.setFlag(visible, false)
        // makes sure the file manager is created before the background task runs
        MindFileManager.lazyInstance.value
        // MindTask mode 1 runs on a fresh thread so loading does not block the UI.
        Utils.runInNewThread { MindTask(1, viewer, entry)() }
    }
}
