/*
 * Abstract remote backend for syncing: subclasses implement lookup, listing, transfer and
 * disconnect, while exists is built on getItem.
 */
package app.mind.download

import com.dalneren.utils.storage.File

abstract class SyncTransport {
    /**
     * -1 means no sync time is recorded; this class never changes it.
     */
    var lastSyncTime: Long = -1L

    abstract suspend fun isValid(path: String): Boolean
    abstract suspend fun getItem(path: String): NetItem?
    abstract suspend fun fetchList(path: String): Any?
    abstract fun disconnect()
    open suspend fun getBasePath(): String? = null
    suspend fun exists(path: String): Boolean = getItem(path) != null
    abstract suspend fun downloadFile(path:String, target: File, onProgress: ((Float) -> Unit)?) : Boolean
    abstract suspend fun uploadFile(path:String, source: File, onProgress: (suspend (Long, Long) -> Unit)?) : Boolean
}
