package app.screen

import app.user.AccountManager
import unnamed.BookshelfEvent

/**
 * Dispatches on kind: 1 routes to login or profile. (Kind 0, the book dialog, and 2, a callback
 * then the popup dialog, call members declared nowhere and are selected by no caller: left out.)
 */
class MultiActionCallback : () -> Unit {
    constructor(kind: Int, owner: Any, callback: Any) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
    }
    val kind: Int
    val owner: Any
    val callback: Any
    override fun invoke() {
        when (kind) {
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
        }
    }
}
