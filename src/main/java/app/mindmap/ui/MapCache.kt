package app.mindmap.ui

import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRootDirectory
import menu.BookItem

/** A map kept open in the cache, with the undo history it had and when it was put there. */
data class QaCallback(val map: MindMap, val history: ActionManagerData, val time: Long)

/**
 * The maps the card controller switched away from, by book id, each with its undo history, so a
 * map opened again comes back without reading its files.
 */
class ActionMode {
    /**
     * Keeps the order maps were put in; a map put again for the same book replaces its entry and
     * keeps its first position.
     */
    private val entries = LinkedHashMap<String, QaCallback>()

    fun find(bookId: String): QaCallback? = entries[bookId]

    /** Keeps [map] with [history]; its unsaved changes are written first. */
    fun put(mind: Mind, map: MindMap, history: ActionManagerData) {
        // Unsaved changes are written before the map goes into the cache, so they do not live only
        // in the cached copy.
        if (map.dirty) MindMap.saveMap(map, mind)
        entries[map.getBookId()] = QaCallback(map, history, Utils.currentTime())
    }

    /** Drops the book's map; with [free] its pages are freed too. */
    fun remove(book: BookItem, free: Boolean) {
        val entry = entries.remove(book.bookId) ?: return
        // The map open in the current Mind is not freed even with free set, since its pages are
        // still in use.
        if (free && entry.map !== Mind.BoardActions.current?.map) entry.map.free()
    }
}

/** Lays out the summaries of a page after a card took over the summary of others. */
object SearchEffect {
    fun layoutSummary(page: MapPage, card: app.resources.Card, nodes: List<app.resources.Card>) {
        page.layout()
    }
}

/** [path] relative to the app's root directory, as the map files store paths; others stay as they are. */
fun relativePath(path: String): String {
    // The trailing slash keeps a sibling folder from matching: with root /data/app,
    // /data/app/m/a.json becomes m/a.json while /data/appx/a.json stays whole.
    val root = File.currentRootDirectory().absolutePath + "/"
    return if (path.startsWith(root)) path.substring(root.length) else path
}
