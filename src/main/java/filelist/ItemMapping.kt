package filelist

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import menu.BookItem
import menu.MindFileManager

/**
 * The shelf as the cloud sync sees it: three lists (live maps and folders, the recycle bin, and
 * the maps deleted for good) kept as files in the shelf's config folder. reload() writes them
 * from the shelf; merge() takes the cloud's lists into the shelf.
 */
class ItemMapping(private val files: MindFileManager) {
    companion object {
        /**
         * Built on first use from the file manager instance at that moment, then kept.
         */
        private val current by lazy { ItemMapping(MindFileManager.getInstance()) }

        fun current(): ItemMapping = current
    }

    fun allItemsPath(): String = "${files.rootPath}/config/all_items.json"
    fun recycleBinPath(): String = "${files.rootPath}/config/recycle_bin_items.json"
    fun deletedItemsPath(): String = "${files.rootPath}/config/deleted_items.json"

    private fun read(path: String): ItemList? {
        // A missing file and an unreadable one both give null; only a read or parse error is
        // logged.
        if (!path.fileExists()) return null
        return try {
            Utils.decodeJsonFormat.decodeFromString(ItemList.serializer(), Utils.readFromFile(path))
        } catch (e: Exception) {
            XLog.error("ItemMapping: $path, ${e.message}")
            null
        }
    }

    private fun write(path: String, items: List<BookItem>) {
        path.checkAndCreateParent()
        // usn is the newest updatedAt in the list, or 0 for an empty one. Items changed at 5 and 9
        // give 9.
        val list = ItemList(items.maxOfOrNull { it.updatedAt } ?: 0L, items.toMutableList())
        Utils.saveToFile(path, Utils.encodeJsonFormat.encodeToString(ItemList.serializer(), list))
    }

    /** Writes the three lists from the shelf as it is now. */
    fun reload() {
        val books = files.books.items
        write(allItemsPath(), books.filter { !it.isDeleted })
        write(recycleBinPath(), books.filter { it.isDeleted })
        // The deleted list is written back as it stands, or empty when the file is missing. reload
        // never adds to it.
        write(deletedItemsPath(), read(deletedItemsPath())?.items ?: emptyList())
    }

    /**
     * Takes the cloud's lists into the shelf: maps deleted for good there leave the shelf, and of
     * two copies of a map the later changed one stays. A null list (missing in the cloud) adds
     * nothing. A list is dirty when the shelf's version of it now differs from the cloud's.
     */
    fun merge(cloudAll: ItemList?, cloudRecycleBin: ItemList?, cloudDeleted: ItemList?): MergeResult {
        val gone = read(deletedItemsPath())?.items ?: mutableListOf()
        val goneIds = gone.map { it.id }.toMutableSet()
        // Only ids not yet known are added, so for the same id the local entry is kept over the
        // cloud's.
        cloudDeleted?.items?.forEach { if (goneIds.add(it.id)) gone.add(it) }
        val shelf = files.books.items
        // The removal comes before the cloud items go in, so neither cloud list can bring back a
        // map deleted for good.
        shelf.removeAll { it.id in goneIds }
        // A map in both cloud lists is checked twice, and the later changed of the two copies
        // wins.
        val cloud = cloudAll?.items.orEmpty() + cloudRecycleBin?.items.orEmpty()
        for (item in cloud.filter { it.id !in goneIds }) {
            val i = shelf.indexOfFirst { it.id == item.id }
            // Equal times keep the shelf's copy; only a strictly later cloud change replaces it.
            if (i < 0) shelf.add(item) else if (item.updatedAt > shelf[i].updatedAt) shelf[i] = item
        }
        // saving and loading again gives the maps taken from the cloud their local folders
        files.save()
        files.load()
        write(deletedItemsPath(), gone)
        val merged = files.books.items
        fun differs(local: List<BookItem>, cloudList: ItemList?) =
            cloudList == null || local.map { it.id to it.updatedAt }.toSet() != cloudList.items.map { it.id to it.updatedAt }.toSet()
        return MergeResult(
            differs(merged.filter { !it.isDeleted }, cloudAll),
            differs(merged.filter { it.isDeleted }, cloudRecycleBin),
            differs(gone, cloudDeleted)
        )
    }
}
