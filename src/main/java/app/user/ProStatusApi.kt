package app.user

/**
 * The VIP status pollers' question to the user server: whether [AccountManager]'s user is pro now
 * (asked again, not the last answer).
 */
object ProStatusApi {
    /**
     * Refreshes every time: each poll for a signed-in user asks the user server. A signed-out user
     * is false without a call.
     */
    fun fetchProStatus(account: AccountManager): Boolean = account.checkPro(true)

    /** [fetchProStatus] under the name ProRefreshLoop calls. */
    fun fetch(account: AccountManager): Boolean = fetchProStatus(account)
}
