package androidx.compose.foundation.lazy

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Res.string as Strings
import app.resources.new_folder
import app.screen.BookCache
import com.dalneren.utils.Utils
import com.dalneren.utils.stringBlock
import menu.BookItem
import menu.MindFileManager

/**
 * The bookshelf "+" menu's dispatcher; kind 1 is the new-folder entry: the popup is closed and a
 * folder named new_folder is made at the top of the shelf off the UI thread, then handed to
 * [selectedBook].
 */
class l_2(
    private val viewModel: Mind,
    private val popupState: MutableState<Boolean>,
    private val selectedBook: MutableState<BookItem?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing.
        if (kind == 1) {
            // The popup closes on the calling thread, before the folder work starts.
            BookCache.setCacheFlag(popupState, false)
            // createFolder runs off the UI thread, and selectedBook is set from that thread once
            // the folder exists.
            Utils.runInNewThread(function = {
                val manager = MindFileManager.getInstance()
                selectedBook.value = manager.createFolder(manager.defaultParent(), stringBlock(Strings.new_folder))
            })
        }
    }
}
