package menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.mindmap.ui.MapInfo
import app.mindmap.ui.MapManifest
import com.dalneren.utils.storage.currentRooPath
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import app.mindmap.ui.Mind
import unnamed.PathJoiner
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * The bookshelf: maps and folders under [rootPath]. The shelf index (every item, its folder,
 * flags and order) is config/books.json; each map's pages live in maps/<id>. An item deleted to
 * the recycle bin stays in the index with isDeleted set until it is restored.
 */
class MindFileManager(val rootPath: String) {
    companion object {
        @JvmField
        val lazyInstance: Lazy<MindFileManager> = lazy {
            // Loading happens inside the lazy block, so the first value handed out has its index
            // already read.
            MindFileManager(PathJoiner.join(com.dalneren.utils.storage.File.currentRooPath(), "/mind")).apply { load() }
        }

        /**
         * Reading the value here builds and loads the shelf as soon as the companion is
         * initialized, not on first use.
         */
        @JvmField
        val instance: MindFileManager = lazyInstance.value

        fun getInstance(): MindFileManager = lazyInstance.value

        private const val ROOT_ID = "root"

        /**
         * Unknown keys let an index with extra fields still load. encodeDefaults writes every
         * field, including those left at their defaults.
         */
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }

    object BookStoreCompanion {
        fun getInstance(): MindFileManager = lazyInstance.value
    }

    /** Java reads the singleton as `MindFileManager.instance.get()`, Kotlin as `instance()`. */
    fun get(): MindFileManager = this

    operator fun invoke(): MindFileManager = this

    /** The folder every top-level item sits in; it is not stored in the index. */
    private val root = BookItem(id = ROOT_ID, fFolder = true).also { it.dir = rootPath }

    /**
     * load() replaces this list wholesale, so code still holding the old BookList no longer sees
     * the index.
     */
    var books = BookList()
        private set

    val index: BookList get() = books

    val recentMinds: RecentMindsStore by lazy {
        val path = "$rootPath/config/recent.json"
        // A missing or undecodable recent.json gives an empty store. filePath is set in both
        // cases.
        val store = readJson(path)?.let {
            try {
                json.decodeFromString(RecentMindsStore.serializer(), it)
            } catch (e: Exception) {
                null
            }
        } ?: RecentMindsStore()
        store.filePath = path
        store
    }

    /**
     * Favorite ids are rebuilt only on load and save. Setting favorite on an item shows in
     * collectFavoriteAsState after the next save.
     */
    private val favorites = MutableStateFlow(emptySet<String>())

    /** Counts the index's loads and saves: the side panel's counter (BookshelfCounterContent) reads it to count again. */
    val changes = mutableIntStateOf(0)

    private fun booksPath() = "$rootPath/config/books.json"

    private fun mapPath(id: String) = "$rootPath/maps/$id"

    private fun readJson(path: String): String? = File(path).takeIf { it.isFile }?.readText()

    /** Reads the shelf index from disk; a missing or unreadable index gives an empty shelf. */
    @Synchronized
    fun load() {
        // A file that fails to decode gives an empty shelf, and the next save overwrites that
        // file.
        val loaded = readJson(booksPath())?.let {
            try {
                json.decodeFromString(BookList.serializer(), it)
            } catch (e: Exception) {
                null
            }
        } ?: BookList()
        // dir is not stored, so it is rebuilt from each id.
        loaded.items.forEach { it.dir = mapPath(it.id) }
        books = loaded
        favorites.value = loaded.items.filter { it.favorite }.map { it.id }.toSet()
        changes.intValue++
    }

    /** Imports the map file at [path] onto the shelf top level. */
    fun load(path: String) {
        openFile(path, true, null)
    }

    @Synchronized
    fun save() {
        val file = File(booksPath())
        // Creates config/ for the first save.
        file.parentFile?.mkdirs()
        // The whole index is rewritten. A write failure throws out of save before favorites and
        // changes are updated.
        file.writeText(json.encodeToString(BookList.serializer(), books))
        favorites.value = books.items.filter { it.favorite }.map { it.id }.toSet()
        changes.intValue++
    }

    fun saveBooks() = save()

    /** Puts [item] in the index (replacing the entry with its id), or updates its times. */
    @Synchronized
    fun updateBook(item: BookItem) {
        val i = books.items.indexOfFirst { it.id == item.id }
        // Only in memory. The file changes at the next save.
        item.updatedAt = System.currentTimeMillis()
        item.dir = mapPath(item.id)
        if (i >= 0) books.items[i] = item else books.items.add(item)
    }

    fun applyItem(item: BookItem) = updateBook(item)

    fun defaultParent(): BookItem = root

    /**
     * "root" finds the root item, which is not in the index.
     */
    fun findEntry(name: String): BookItem? =
        if (name == ROOT_ID) root else books.items.firstOrNull { it.id == name }

    /**
     * An empty parentId means the top level. A parentId that matches no item gives null.
     */
    fun parentOf(item: BookItem): BookItem? =
        if (item.id == ROOT_ID) null else findEntry(item.parentId.ifEmpty { ROOT_ID })

    fun findParent(item: BookItem): BookItem? = parentOf(item)

    /** The live (not deleted) items of [parent] in shelf order. */
    fun itemsOf(parent: BookItem): List<BookItem> =
        books.items.filter { it.parentId == parent.id && !it.isDeleted }

    /** The recycle bin: deleted items whose folder is not deleted with them. */
    fun recycleBin(): List<BookItem> =
        books.items.filter { it.isDeleted && parentOf(it)?.isDeleted != true }

    /** True when [parent] is [item] or lies anywhere inside it. */
    fun isInside(parent: BookItem, item: BookItem): Boolean {
        // Walks up from parent. Moving folder A into its child B is refused because the walk from
        // B reaches A.
        var p: BookItem? = parent
        while (p != null) {
            if (p.id == item.id) return true
            p = parentOf(p)
        }
        return false
    }

    private fun newItem(parent: BookItem?, name: String, folder: Boolean): BookItem {
        val now = System.currentTimeMillis()
        // A fresh UUID of 32 hex digits with the dashes removed.
        val item = BookItem(
            id = UUID.randomUUID().toString().replace("-", ""),
            parentId = (parent ?: root).id,
            mapInfo = MapInfo(title = name, updateTime = now),
            fFolder = folder,
            createdAt = now,
            updatedAt = now,
        )
        // The info carries the same id as the item.
        item.mapInfo.bookId = item.id
        item.dir = mapPath(item.id)
        return item
    }

    /** Creates an empty map folder named [name] in [parent] and puts it first on that shelf. */
    @Synchronized
    fun createMap(parent: BookItem?, name: String, save: Boolean): BookItem {
        val item = newItem(parent, name, false)
        // Only maps get a folder on disk; createFolder makes none.
        File(item.dir).mkdirs()
        // Index 0 of the whole list puts it first among its parent's items too.
        books.items.add(0, item)
        // With save false, the item exists only in memory until the next save.
        if (save) save()
        return item
    }

    /** The form the editor's callers use, passing the open map's Mind along; the shelf needs nothing of it. */
    fun createMap(mind: Mind, parent: BookItem?, name: String, save: Boolean): BookItem = createMap(parent, name, save)

    @Synchronized
    fun createFolder(parent: BookItem?, name: String): BookItem {
        val item = newItem(parent, name, true)
        books.items.add(0, item)
        save()
        return item
    }

    fun updateTitle(item: BookItem, title: String) {
        item.mapInfo.title = title
        item.updatedAt = System.currentTimeMillis()
        save()
    }

    fun setLocalOnly(item: BookItem, localOnly: Boolean) {
        item.fLocalOnly = localOnly
        save()
    }

    @Composable
    fun collectFavoriteAsState(item: BookItem): State<Boolean> {
        // Keyed on item, the derived state updates whenever the favorite set changes.
        val ids = favorites.collectAsState()
        return remember(item) { derivedStateOf { item.id in ids.value } }
    }

    /** Moves [item] into [parent], last on that shelf. */
    @Synchronized
    fun move(item: BookItem, parent: BookItem): Boolean {
        // Moving into itself or its own descendant returns false and changes nothing. move does
        // not save.
        if (isInside(parent, item)) return false
        books.items.remove(item)
        item.parentId = parent.id
        item.updatedAt = System.currentTimeMillis()
        // Appending to the whole list makes it last among its new parent's items.
        books.items.add(item)
        return true
    }

    fun move(mind: Mind, item: BookItem, parent: BookItem): Boolean = move(item, parent)

    /** Copies [item] (a folder with all it holds) into [parent]; returns the new items. */
    @Synchronized
    fun copy(item: BookItem, parent: BookItem): List<BookItem>? {
        // Copying into itself or a descendant would keep finding its own new copies among the
        // children, so it is refused with null.
        if (isInside(parent, item)) return null
        val copy = newItem(parent, item.mapInfo.title, item.fFolder)
        copy.fLocalOnly = item.fLocalOnly
        val created = arrayListOf(copy)
        if (item.fFolder) {
            // The folder copy is listed before its children are copied. copy does not save.
            books.items.add(copy)
            itemsOf(item).forEach { child -> copy(child, copy)?.let { created.addAll(it) } }
        } else {
            val from = File(item.dir)
            // Files already at the target are overwritten. A map without a folder gets an empty
            // one.
            if (from.isDirectory) from.copyRecursively(File(copy.dir), true) else File(copy.dir).mkdirs()
            books.items.add(copy)
        }
        return created
    }

    fun copy(mind: Mind, item: BookItem, parent: BookItem): List<BookItem>? = copy(item, parent)

    /** Moves [item] to the recycle bin. */
    fun delete(item: BookItem) {
        // Only flagged, and the files stay. Children keep their own flags and drop out of the bin
        // listing because their folder is deleted.
        item.isDeleted = true
        item.updatedAt = System.currentTimeMillis()
        save()
    }

    /** Takes [item] out of the recycle bin, back into its folder, or the top level if that is gone. */
    fun restoreMindMap(item: BookItem) {
        item.isDeleted = false
        val parent = parentOf(item)
        // A parent that is gone or still deleted sends the item to the top level.
        if (parent == null || parent.isDeleted) item.parentId = ROOT_ID
        item.updatedAt = System.currentTimeMillis()
        save()
    }

    /** Moves [book] to position [to] among the items of [shelf]. */
    @Synchronized
    fun reorderBook(shelf: BookItem, book: BookItem, to: Int): Boolean {
        val list = itemsOf(shelf)
        // to is an index among the live items of shelf, not among the whole list.
        if (book !in list || to < 0 || to >= list.size) return false
        val target = list[to]
        if (target === book) return false
        books.items.remove(book)
        // The target is looked up after removing book, because removal shifts later items. For A,
        // B, C, moving A to 2 gives B, C, A, and moving C to 0 gives C, A, B.
        val at = books.items.indexOf(target)
        books.items.add(if (list.indexOf(book) < to) at + 1 else at, book)
        save()
        return true
    }

    /** Writes the map of [book] as one zip file at [path]. */
    fun exportToFile(book: BookItem, path: String): Boolean {
        val dir = File(book.dir)
        if (!dir.isDirectory) return false
        return try {
            File(path).parentFile?.mkdirs()
            // Entry names are relative to the map folder and use / separators, as openFile
            // expects.
            ZipOutputStream(File(path).outputStream()).use { zip ->
                dir.walkTopDown().filter { it.isFile }.forEach { f ->
                    zip.putNextEntry(ZipEntry(f.relativeTo(dir).invariantSeparatorsPath))
                    f.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Adds the map file at [path] (as written by exportToFile) as a new map in [parent]. */
    @Synchronized
    fun openFile(path: String, save: Boolean, parent: BookItem?): BookItem? {
        val file = File(path)
        if (!file.isFile) return null
        // Every import gets a new id, so importing one file twice gives two maps.
        val item = newItem(parent, file.nameWithoutExtension, false)
        val dir = File(item.dir)
        try {
            ZipInputStream(file.inputStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(dir, entry.name)
                    // An entry whose path resolves outside the new map folder, such as one
                    // starting with ../, aborts the whole import.
                    if (!out.canonicalFile.toPath().startsWith(dir.canonicalFile.toPath())) throw java.io.IOException("Entry outside map folder: ${entry.name}")
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        } catch (e: Exception) {
            // The partial folder is removed. The item was not yet added, so the shelf is
            // unchanged.
            dir.deleteRecursively()
            return null
        }
        // The map keeps the title and version its mapInfo.json carries
        readJson("${item.dir}/mapInfo.json")?.let {
            try {
                // A mapInfo.json that is missing or fails to decode leaves the title taken from
                // the file name.
                val info = json.decodeFromString(MapManifest.serializer(), it).info
                if (info.title.isEmpty()) info.title = item.mapInfo.title
                info.bookId = item.id
                item.mapInfo = info
            } catch (e: Exception) {
            }
        }
        // Added only after the unzip succeeded.
        books.items.add(0, item)
        if (save) save()
        return item
    }

    fun openBook(path: String, save: Boolean, parent: BookItem?): BookItem? = openFile(path, save, parent)

    /** The shelf files to attach to a feedback report. */
    fun debugFilePaths(): List<String> = listOf(booksPath(), recentMinds.filePath)

    fun logFilePaths(): List<String> = debugFilePaths()

    // Emptying the recycle bin
    /** Takes [item] (a folder with all it holds) off the shelf for good, with its map files. */
    @Synchronized
    fun remove(item: BookItem) {
        // Children go first, depth first, whether or not they are deleted. Every call saves, so a
        // folder with n descendants saves n + 1 times.
        books.items.filter { it.parentId == item.id }.forEach { remove(it) }
        books.items.remove(item)
        // The path comes from the id, not from dir, so it holds even when dir is unset.
        File(mapPath(item.id)).deleteRecursively()
        save()
    }
}
