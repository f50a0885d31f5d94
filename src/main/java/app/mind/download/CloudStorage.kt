package app.mind.download

import baidu.BaiduFileApi
import com.dalneren.utils.storage.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Base of a cloud drive client (BaiduPanClient): every path it takes is relative to the app's
 * folder on the drive. The companion holds the status of the sync that runs through it.
 */
abstract class CloudStorage {
    /** Bytes downloaded so far over all runs; -1 until read from the "net" preferences. */
    protected var cumulativeBytes: Long = -1L

    abstract suspend fun createDir(localPath: String): Boolean
    abstract suspend fun delete(localPath: String): Boolean
    abstract suspend fun download(localPath: String, localFile: File, progressChanged: ((Float) -> Unit)? = null): Boolean
    abstract suspend fun getItem(localPath: String): NetItem?
    abstract fun disconnect()
    abstract suspend fun upload(
        localPath: String,
        localFile: File,
        logUploadProgress: (suspend (Long, Long) -> Unit?)? = null
    ): Boolean
    /**
     * Null unless a subclass supplies the drive folder.
     */
    open suspend fun getBasePath(): String? = null

    /** A path exists exactly when getItem finds it. */
    suspend fun exists(localPath: String): Boolean = getItem(localPath) != null

    /** The drive's folder operations. */
    fun fileApi(): BaiduFileApi? = BaiduFileApi(this)

    /** What the sync is doing now. */
    data class SyncStatus(val syncing: Boolean = false) {
        // Returns a new status; pass it through updateStatus so the flow emits it.
        fun setSyncing(value: Boolean) = copy(syncing = value)
    }

    companion object {
        /**
         * In the companion, so every client shares this one status.
         */
        val status = MutableStateFlow(SyncStatus())

        /**
         * MutableStateFlow.update retries until its compare-and-set succeeds, so change may run
         * more than once.
         */
        fun updateStatus(change: (SyncStatus) -> SyncStatus) = status.update(change)
    }
}
