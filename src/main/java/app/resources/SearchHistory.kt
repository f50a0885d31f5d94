/*
 * Keeps recent search strings newest first, at most nine, and stores them as JSON in search.txt
 * under the current root directory. add and getRecentItems call load first, and load reads the
 * file only when the storageGate flag switches, so a file that fails to decode is logged and never
 * read again. add ignores empty and already stored strings without saving; otherwise it rewrites
 * the whole file.
 */
package app.resources

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRootDirectory

object SearchHistory {

    val historyItems: HistorySearchKeyItems = HistorySearchKeyItems()
    val storageGate = b9.OnceFlag.create()
    const val maxItems = 9

    fun add(item: String) {
        if (item.isEmpty()) return
        load()
        val history = historyItems
        if (!history.items.contains(item)) {
            history.items.add(0, item)
            // Example: with nine stored items, a new tenth goes first and the last, oldest item is
            // dropped.
            if (history.items.size > maxItems) {
                history.items.removeLastOrNull()
            }
        } else return
        save()
    }

    fun getRecentItems(): List<String> {
        load()
        return historyItems.items.safeList()
    }

    fun getHistoryFilePath(): String {
        return File.currentRootDirectory().absolutePath + "/search.txt"
    }

    fun load() {
        // the file is read only on the first call
        if (storageGate.compareAndSet(false, true) && File(getHistoryFilePath()).exists()) {
            val values = Utils.readFromFile(getHistoryFilePath())
            val default = HistorySearchKeyItems()
            try {
                Utils.decodeJsonFormat.decodeFromString(HistorySearchKeyItems.serializer(), values)
            } catch (e: Exception){XLog.error("$default, ${e.message}"); null}?.let {
                val loaded = it
                historyItems.items = loaded.items
            }
        }
    }

    fun save() {
        val jsonData = Utils.encodeJsonFormat.encodeToString(HistorySearchKeyItems.serializer(), historyItems)
        Utils.writeToFile(getHistoryFilePath(), jsonData)
    }
}
