package menu

import app.mindmap.ui.MapInfo
import com.dalneren.utils.WeakReference
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One entry of the bookshelf: a map or a folder. The shelf index (MindFileManager.books) stores
 * these; a map's own pages live in its folder on disk, [path].
 */
@Serializable
class BookItem(
    var id: String = "",
    var parentId: String = "",
    var mapInfo: MapInfo = MapInfo(),
    @JvmField var fFolder: Boolean = false,
    @JvmField var fLocalOnly: Boolean = false,
    var favorite: Boolean = false,
    var isDeleted: Boolean = false,
    var isHidden: Boolean = false,
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var syncedVersion: Long = 0L,
) {
    /** The map's folder, set by MindFileManager when the item is created or loaded. */
    @Transient
    var dir: String = ""

    /** The open MindMap of this book, held weakly (MindMap points back the same way). */
    @Transient
    var mapRef: WeakReference<out Any>? = null

    val isFolder: Boolean get() = fFolder

    val info: MapInfo get() = mapInfo

    val bookId: String get() = id

    /**
     * path, path(), mapDir() and filePath() all return dir. It is transient, so it is empty after
     * decoding until MindFileManager sets it from the id.
     */
    val path: String get() = dir

    fun path(): String = dir

    fun mapDir(): String = dir

    fun filePath(): String = dir

    /** The item itself while its map folder exists on disk, else null. */
    fun fileOrNull(): BookItem? = if (!fFolder && java.io.File(dir).isDirectory) this else null

    // What the bookshelf cell reads and sets
    /** The map's info as the shelf cell's change handler reads it (file.name). */
    val file: MapInfo get() = mapInfo

    /** The cover the shelf cell draws, once one is loaded. */
    @Transient
    var cover: androidx.compose.ui.graphics.ImageBitmap? = null

    /** Called by the item when it changes (the shelf cell shows its cover and title again). */
    @Transient
    var onChange: (() -> Unit)? = null

    /** The shelf cell shows the item icon, not a cover: folders, and maps with no cover loaded. */
    val iconOnly: Boolean get() = fFolder || cover == null

    /** A marked item is a favorite (the cell tints its mark icon). */
    val marked: Boolean get() = favorite
}

