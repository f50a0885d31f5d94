package app.screen

import androidx.compose.runtime.MutableState
import app.dialog.PopDialogHelper
import app.lazy.services.ServiceLocator
import app.mindmap.ui.Mind
import app.user.AccountManager
import com.dalneren.utils.stringBlock
import menu.BookItem

/**
 * Dispatches on kind: 0 shows the book dialog, 1 routes to login or profile, 2 runs the callback
 * then opens the popup dialog. Kinds above 2 behave like 2.
 */
class MultiActionCallback : () -> Unit {
    constructor(kind: Int, owner: Any, callback: Any) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
    }
    constructor(callback: ()->Unit, mind: Mind) {
        this.kind = 2
        owner = mind
        this.callback = callback
    }
    val kind: Int
    val owner: Any
    val callback: Any
    override fun invoke() {
        when (kind) {
            0 -> (owner as Mind).showBookDialog(stringBlock(ServiceLocator.flingDefaults.value), (callback as MutableState<BookItem>).value)
            1 -> {
                // Logged-in users get the profile event, others the login event; the callback
                // always runs afterwards.
                if (AccountManager.instance.user.loggedIn) {
                    (owner as (BookshelfEvent) -> Unit)(BookshelfEvent.personInfo)
                } else {
                    (owner as (BookshelfEvent) -> Unit)(BookshelfEvent.userLogin)
                }
                (callback as () -> Unit)()
            }
            else -> {
                (callback as () -> Unit)()
                // Uses the root card's visible children as the dialog content.
                PopDialogHelper.showDialog(owner as Mind, (owner as Mind).rootCard.visibleChildren, false)
            }
        }
    }
}
