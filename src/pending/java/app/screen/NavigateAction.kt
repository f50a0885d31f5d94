/*
 * Selects a navigation by kind. Kind 0 shows a bookshelf toast, refreshes the shared
 * BookshelfController, then passes BookshelfEvent.bookshelf to the callback; any other kind passes
 * MainScreen.Main.
 */
package app.screen

import app.BookshelfController
import unnamed.BookshelfEvent
import app.resources.Res
import app.resources.bookshelfToast
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import screen.user.MainScreen

class NavigateAction(private val callback: (Any) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> run {
                showToasthadIcon(stringBlock(Res.string.bookshelfToast))
                // Refresh is called before the callback fires.
                BookshelfController.instance.refresh()
                callback(BookshelfEvent.bookshelf)
            }
            else -> run {
                callback(MainScreen.Main)
            }
        }
    }
}
