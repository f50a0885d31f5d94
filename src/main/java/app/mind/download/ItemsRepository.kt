/*
 * Keeps an in-memory list of item records, read once from a local JSON file, and moves that list
 * to and from the remote path items/items.json through a BaiduFileService. saveItem loads the
 * local file first, merges the book item into the shared items list, then stops and restarts the
 * worker. The worker's block encodes that same list to a temp file and passes it to the service.
 * Both transfer methods delete their temp file in finally.
 */
package app.mind.download

import app.baidu.BaiduFileService
import app.mindmap.ui.MindMap as AppLog
import app.mindmap.ui.MapInfo as CloudStorage
import app.mindmap.ui.MapManifest as MapIndex
import app.mindmap.ui.Mind
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import app.render.RenderGates
import menu.BookItem
import kotlinx.coroutines.runBlocking

object ItemsRepository {
    fun getItemsPath(): String = "${File.currentRooPath()}/mind/config/items.json"

    val loaded = RenderGates.create()
    var items: NetInfoItems = NetInfoItems()

    fun loadItemsFromFile() {
        // The gate is completed even when the file is missing, so after the first call this
        // returns at once and later changes exist only in items.
        if (loaded.isDone()) return
        val path = getItemsPath()
        path.checkAndCreateParent()
        if (path.fileExists()) {
            val jsonContent = Utils.readFromFile(path)
            // A corrupt file resets the list to empty instead of keeping the earlier value.
            items = try {
                Utils.decodeJsonFormat.decodeFromString(NetInfoItems.serializer(), jsonContent)
            } catch (e: Exception) {
                XLog.error("${NetInfoItems()}, ${e.message}")
                NetInfoItems()
            }
        }
        loaded.complete(true)
    }

    /**
     * For an item with id abc this gives items/abc.json.
     */
    fun getItemPath(item: BookItem): String = "items/${item.id}.json"

    fun loadItemFromFile(path: String): CloudStorage? {
        // The map-file reader is tried first. Only when it yields no info is the file parsed as a
        // manifest, and a failed parse returns null.
        val localCloudInfo = AppLog().readMapFile(path)?.info
        return localCloudInfo ?: run {
            val jsonContent = Utils.readFromFile(path)
            val inputData = try {
                Utils.decodeJsonFormat.decodeFromString(MapIndex.serializer(), jsonContent)
            } catch (e: Exception) {
                XLog.error("${MapIndex()}, ${e.message}")
                null
            }
            inputData?.info
        }
    }

    fun upsertItem(item: BookItem, items: NetInfoItems) {
        // Records are matched on id, so only the first match is updated. With no match, a new
        // record is appended to items.list before the fields are copied.
        val info = items.list.safeList().firstOrNull { it.id == item.id }
            ?: CloudStorage().also { items.list.add(it) }
        info.apply {
            title = item.info.title
            path = item.info.path
            deviceId = Utils.deviceId
            id = item.id
        }
    }

    fun saveItem(item: BookItem) {
        // Loading first keeps the merge from running against the empty default list, which is what
        // the worker would then write.
        loadItemsFromFile()
        upsertItem(item, items)
        worker.stop(); worker.start()
    }

    private const val BUFFER_TIMEOUT = 2000L
    /**
     * The block reads the items property when it runs and waits in runBlocking until the save
     * returns.
     */
    val worker = Worker(BUFFER_TIMEOUT) { runBlocking { saveItemsSuspend(BaiduFileService.DEFAULT, items) } }
    val saved = RenderGates.create()

    suspend fun loadItemsSuspend(listener: BaiduFileService): NetInfoItems? {
        val remotePath = "items/items.json"
        val tempPath = Mind.BoardPaths.tempPath()
        val tempFile = File(tempPath)
        try {
            try {
                // On true the temp file is read and decoded, and a failed decode returns null.
                if (listener.loadItemsWith(remotePath, tempFile)) {
                    val jsonContent = Utils.readFromFile(tempPath)
                    return try {
                        Utils.decodeJsonFormat.decodeFromString(NetInfoItems.serializer(), jsonContent)
                    } catch (e: Exception) {
                        XLog.error("${NetInfoItems()}, ${e.message}")
                        null
                    }
                }
            } catch (e: Exception) {
                XLog.errorCurrent(e)
                return null
            }
            try {
                // After a failed load, a missing syncer or a remote file that exists both give
                // null. Only a confirmed absent file gives an empty list.
                val syncer = listener.getSyncer() ?: return null
                if (syncer.exists(remotePath)) return null
                // nothing stored remotely yet: start with an empty list
                return NetInfoItems()
            } catch (e: Exception) {
                // the remote state is unknown
                return null
            }
        } finally {
            FileUtils.deleteFile(tempFile)
        }
    }

    suspend fun saveItemsSuspend(listener: BaiduFileService, newItems: NetInfoItems?): Boolean {
        val tempPath = Mind.BoardPaths.tempPath()
        val tempFile = File(tempPath)
        try {
            val jsonContent = newItems?.let { Utils.encodeJsonFormat.encodeToString(NetInfoItems.serializer(), it) } ?: ""
            Utils.writeToFile(tempPath, jsonContent)
            val remotePath = "items/items.json"
            // A null list is written as an empty string. Any exception from encoding, writing or
            // this call yields false, and the temp file is removed after the call returns.
            return listener.loadFileWith(remotePath, tempFile)
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            FileUtils.deleteFile(tempFile)
        }
        return false
    }
}
