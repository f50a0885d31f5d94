/*
 * Defines a listener contract whose suspend transfer methods return false by default, so only
 * getSyncer must be implemented. The companion holds a shared listener list and a dispatcher that
 * starts as the default BaiduFileService.
 */
package app.mind.download

import app.baidu.BaiduFileService
import app.mindmap.ui.MapInfo as CloudStorage
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import menu.BookItem

interface ListenerRegistry {
    companion object ListenerSet {
        val listeners = ArrayList<Any?>()
        var dispatcher: BaiduFileService = BaiduFileService.DEFAULT
        /**
         * Runs action with each entry of safeList as receiver.
         */
        fun forEachListener(action: Any?.() -> Unit) = listeners.safeList().forEach { it.action() }
    }
    suspend fun loadFileWith(remotePath: String, localFile: File, onResult: ((Any?, Any?, Any?) -> Unit)? = null): Boolean = false
    suspend fun loadItemsWith(remotePath: String, localFile: File, onResult: ((Any?) -> Unit)? = null): Boolean = false
    suspend fun updateItemWith(item: BookItem, info: CloudStorage, ensureFile: Boolean = true): Boolean = false
    fun getSyncer(): SyncTransport?
}
