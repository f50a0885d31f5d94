package app.baidu

import app.mind.download.DownloadStatus
import app.mind.download.ListenerRegistry
import app.mind.download.SyncTransport
import app.mindmap.ui.MapInfo
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.unZipFolder
import com.dalneren.utils.storage.zipFolder
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import menu.BookItem

/**
 * The cloud file service as the bookshelf reads it: each item's transfer status and progress,
 * keyed by the item's id (progress read under [progressMutex]). It runs the queued transfers of
 * maps (runOperation) against the storage of the saved cloud login: a map goes up as one zip of
 * its folder, "<id>.zip" in the app's folder.
 */
class BaiduFileService {
    val statuses = HashMap<String, DownloadStatus>()
    val progressMap = HashMap<String, Float>()
    val progressMutex = Mutex()

    /** UploadProgressUpdate's name for [progressMap]. */
    val progresses: HashMap<String, Float> get() = progressMap

    /** The transfer status of [item]; [DownloadStatus.None] while none was started. */
    fun downloadStatus(item: BookItem): DownloadStatus = statuses[item.id] ?: DownloadStatus.None

    /** The account of the saved cloud login; null while none is saved (LoginClickAction). */
    val netDiskAccount: String?
        get() = SharedPreferences.default.let { if (it.getString("netUrl", "").isEmpty()) null else it.getString("netAccount", "") }

    /** The storage of the saved cloud login, built from it when none is yet. */
    fun getSyncer(): SyncTransport? = storage ?: reload()

    /**
     * Both collections are guarded by synchronized(queue). queued holds the BookItem for each id
     * that has an entry in queue.
     */
    private val queue = ArrayList<TelsaLiaQueueItem>()
    private val queued = HashMap<String, BookItem>()

    /** The sync's saved settings (loadFileLambda reads them from [configFilePath]). */
    var config = BookshelfHistoryClick()

    fun configFilePath(): String = File.currentRooPath() + "/mind/config/net_disk_config.json"

    /** Runs the queued transfers, 40 s after the last one was queued (at once when asked so). */
    val worker = Worker(40_000L) { runBlocking { runQueue() } }

    /**
     * Queues [operate] for [item] (one entry per item, the last asked wins), marks it waiting and
     * starts the queue at once when [now], else when the worker's time comes.
     */
    fun runOperation(item: BookItem, operate: TelsaLiaOperate, now: Boolean) {
        // Earlier entries for the item are removed before the new one is added. A repeated call
        // therefore replaces the operation and moves the item to the end of the queue.
        synchronized(queue) {
            queue.removeAll { it.id == item.id }
            queue.add(TelsaLiaQueueItem(item.id, null, operate, null))
            queued[item.id] = item
        }
        statuses[item.id] = DownloadStatus.Waiting
        // With now, the pending wait is stopped and the run starts with no delay. Otherwise it
        // waits for the worker's delay.
        if (now) worker.stop()
        worker.start(if (now) 0L else null)
    }

    /** Runs the queue's entries in turn; a Check becomes the transfer that [check] picks. */
    suspend fun runQueue() {
        while (true) {
            // The lock is held only while the next entry is taken, so runOperation can queue while
            // a transfer runs. An empty queue ends runQueue from inside the lock.
            val (next, item) = synchronized(queue) {
                val next = queue.removeFirstOrNull() ?: return
                next to queued.remove(next.id)
            }
            // An entry whose item is no longer in queued is dropped without a transfer.
            if (item == null) continue
            // When check finds both sides the same, it returns null and the Check is passed on
            // unchanged.
            val operate = if (next.operate == TelsaLiaOperate.Check) check(item) ?: next.operate else next.operate
            val result = transferLambda(operate, item, next.cloud)
            // Only DeleteItems.Failed marks the item Outdated. Every other result marks it Latest.
            statuses[item.id] = if (result === DeleteItems.Failed) DownloadStatus.Outdated else DownloadStatus.Latest
            // The progress entry is removed under its mutex. Listeners then get a final 1f with
            // the status just set.
            progressMutex.withLock { progressMap.remove(item.id) }
            ListenerRegistry.notify { it.onProgress(item, 1f, statuses[item.id]!!) }
        }
    }

    /** The remote path of [item]'s zip. */
    private fun remotePath(item: BookItem) = "${item.id}.zip"

    /**
     * Each temp zip gets a random 8-character name, so transfers running at the same time never
     * share a file.
     */
    private fun tempPath() = File.currentRooPath() + "/mind/temp/" + Utils.getUUID(8) + ".zip"

    /**
     * What a Check of [item] does: upload when the storage holds no copy, or when the map changed
     * here since it was last synced; download when only the storage's copy is newer; nothing when
     * both are the same (null: the Check stays, and transfers nothing).
     */
    suspend fun check(item: BookItem): TelsaLiaOperate? {
        // With no storage connected, or no copy in the storage, the answer is UPLOAD.
        val remote = getSyncer()?.getItem(remotePath(item)) ?: return TelsaLiaOperate.UPLOAD
        return when {
            // A local change wins over a remote one: when both changed since the last sync, the
            // map is uploaded. With updatedAt 5, syncedVersion 3 and remote modified 4, the result
            // is UPLOAD.
            item.updatedAt > item.syncedVersion -> TelsaLiaOperate.UPLOAD
            remote.modified > item.syncedVersion -> TelsaLiaOperate.DOWNLOAD
            else -> null
        }
    }

    /** Zips [item]'s folder and uploads it, telling its progress (UploadProgressUpdate). */
    suspend fun upload(item: BookItem): Boolean {
        val syncer = getSyncer() ?: return false
        val zipPath = tempPath()
        try {
            if (!zipFolder(ComposeContext.compose, zipPath, listOf(item.path.toFile()), null)) return false
            statuses[item.id] = DownloadStatus.Uploading
            val uploaded = syncer.uploadFile(remotePath(item), zipPath.toFile(), UploadProgressUpdate(Ref.FloatRef(), this, item)::invoke)
            // The synced version takes the larger of the local and remote times, so the next Check
            // sees neither side as newer. With updatedAt 10 and remote 12 it becomes 12, and then
            // 10 > 12 and 12 > 12 are both false.
            if (uploaded) item.syncedVersion = maxOf(item.updatedAt, syncer.getItem(remotePath(item))?.modified ?: 0L)
            return uploaded
        } finally {
            // The temp zip is deleted on every exit, including a failed zip or upload.
            FileUtils.deleteFile(zipPath.toFile())
        }
    }

    /** Downloads [item]'s zip from the storage and unpacks it over its folder. */
    suspend fun sync(item: BookItem, cloud: MapInfo?, replace: Boolean): Boolean {
        val syncer = getSyncer() ?: return false
        val zipPath = tempPath()
        try {
            statuses[item.id] = DownloadStatus.Downloading
            // A download counts only when the call reports success and the zip is actually on
            // disk.
            if (!syncer.downloadFile(remotePath(item), zipPath.toFile(), null) || !zipPath.fileExists()) return false
            if (replace) {
                // With replace, the zip is first unpacked into a throwaway folder as a test. The
                // map's folder is deleted only once that test succeeds, so a broken zip leaves the
                // old map in place. The test folder is removed in either case.
                val checkPath = tempPath().removeSuffix(".zip")
                val unpacked = try {
                    unZipFolder(zipPath, checkPath)
                } finally {
                    FileUtils.deleteDirectory(checkPath.toFile())
                }
                if (!unpacked) return false
                FileUtils.deleteDirectory(item.path.toFile())
            }
            // The zip holds the map's folder itself, so it is unpacked into that folder's parent.
            if (!unZipFolder(zipPath, FileUtils.getParentPath(item.path))) return false
            // When the remote item cannot be read, the old synced version is kept.
            item.syncedVersion = syncer.getItem(remotePath(item))?.modified ?: item.syncedVersion
            return true
        } finally {
            FileUtils.deleteFile(zipPath.toFile())
        }
    }

    /** Deletes [item]'s zip from the storage: the paths deleted, or [DeleteItems.Failed]. */
    suspend fun delete(item: BookItem): DeleteItems {
        val syncer = getSyncer() ?: return DeleteItems.Failed
        return if (syncer.isValid(remotePath(item))) DeleteItems(mutableListOf(remotePath(item))) else DeleteItems.Failed
    }

    // ItemsRepository: the sync's items list at [remotePath] downloaded to / uploaded from [file];
    // false when no storage is connected or the transfer fails
    suspend fun loadItemsWith(remotePath: String, file: File): Boolean =
        getSyncer()?.downloadFile(remotePath, file, null) ?: false

    suspend fun loadFileWith(remotePath: String, file: File): Boolean =
        getSyncer()?.uploadFile(remotePath, file, null) ?: false

    companion object {
        @JvmStatic
        val instance: BaiduFileService by lazy { BaiduFileService() }

        /** The service under the name the sync's registry and repository use. */
        @JvmStatic
        val DEFAULT: BaiduFileService get() = instance

        // The WebDAV storage of the cloud login, and its reload from the saved login
        /** The WebDAV storage the cloud login connected last; null while none is. */
        @JvmStatic
        var storage: SyncTransport? = null

        /**
         * Builds [storage] from the WebDAV login saved in the default preferences (netUrl,
         * netAccount, netPassword, as SaveNetworkCredentials stores them); null when none is saved.
         */
        @JvmStatic
        fun reload(): SyncTransport? {
            val prefs = SharedPreferences.default
            val url = prefs.getString("netUrl", "")
            // An empty saved URL clears the storage, so getSyncer returns null until a login is
            // saved.
            storage = if (url.isEmpty()) null
            else WebDavStorage(url, prefs.getString("netAccount", ""), prefs.getString("netPassword", ""))
            return storage
        }
    }
}
