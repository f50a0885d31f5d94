/*
 * Builds a WebDAV storage from the three text states, installs it as BaiduFileService.storage and
 * runs LoadServerTask on the IO dispatcher. A non-empty result saves the credentials to the
 * default SharedPreferences, closes the caller through onFinished and reloads the service. An
 * empty result runs ResourceSupplier4(4) on the UI thread instead. Any exception is logged, and
 * UiTask(2) runs on the UI thread in every outcome.
 */
package app.screen

import androidx.compose.material3.bb_2
import androidx.compose.runtime.MutableState
import app.baidu.BaiduFileService
import app.baidu.LoadServerTask
import app.baidu.WebDavStorage
import app.mindmap.ui.ResourceSupplier4
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.ui.UiTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BookshelfEvent

class SaveNetworkCredentials(
    private val urlState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val onFinished: (BookshelfEvent) -> Unit
) {
    suspend fun CoroutineScope.run() {
        try {
            val url = urlState.value
            val name = nameState.value
            val password = passwordState.value
            val storage = WebDavStorage(url, name, password)
            // The storage is installed before the result is checked, so it stays set even when the
            // load returns nothing.
            BaiduFileService.storage = storage
            val result = withContext(Dispatchers.IO, LoadServerTask(storage))
            val loaded = if (result.isNotEmpty()) {
                val netUrl = urlState.value
                val netAccount = nameState.value
                val netPassword = passwordState.value
                SharedPreferences.default.putString("netUrl", netUrl)
                .putString("netAccount", netAccount)
                .putString("netPassword", netPassword)
                .save()

                Utils.runInMainRoutine {
                    onFinished(BookshelfEvent.Close)
                }
                BaiduFileService.reload()
            } else {
                Utils.runInUIThread { ResourceSupplier4(4)() }
                Unit
            }
            // loaded holds either the reload() result or Unit, so this runs only when reload
            // returns null.
            if (loaded == null) {
                Utils.runInUIThread(bb_2(3))
            }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            Utils.runInUIThread(UiTask(2))
        }
    }
}
