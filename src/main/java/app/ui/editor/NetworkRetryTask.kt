/*
 * Runs one of two jobs, picked by mode, and casts owner and both params to types that depend on
 * the mode. Mode 0 opens a details panel with zero weight and passes the selected card to
 * ClipboardManager2.setCard. Any other mode blocks the calling thread and retries login and sync
 * until login succeeds or sync reports no failure.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import app.mindmap.ui.Mind
import app.mindmap.ui.ClipboardManager2
import app.user.AccountManager
import app.user.SyncTask
import kotlinx.coroutines.runBlocking

class NetworkRetryTask(
    val owner: Any?,
    val param1: Any?,
    val param2: Any?,
    val mode: Int,
) : () -> Unit {

    override fun invoke(): Unit {
        // Arguments must match the mode. A wrong owner type throws ClassCastException, while the
        // MutableState casts are unchecked and fail only when a value is later read.
        when (mode) {
            0 -> {
                val mindmapEditor = owner as Mind
                val detailsExpanded = param1 as MutableState<Boolean>
                val detailsContentWeight = param2 as MutableState<Float>
                detailsExpanded.value = true
                detailsContentWeight.value = 0.0f
                mindmapEditor.selectedCard()?.let {
                    ClipboardManager2.setCard(mindmapEditor, it, true)
                }
            }
            else -> {
                val accountManager = owner as AccountManager
                val address = param1 as String
                val species = param2 as String
                // Retry every 8 seconds while a network connection is available
                while (true) {
                    // The sleep comes first, so even the first attempt waits 8 seconds.
                    Utils.sleep(8000L)
                    if (SystemUtils.isNetworkConnected()) {
                        accountManager.login(address, species)
                        // A logged-in user ends the loop without syncing.
                        if (accountManager.user.loggedIn) break
                        var failed = false
                        runBlocking {
                            failed = SyncTask.sync()
                        }
                        // A sync that returns false counts as success; otherwise the loop sleeps
                        // and retries with no limit on attempts.
                        if (!failed) break
                    }
                }
            }
        }
    }
}
