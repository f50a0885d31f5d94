/*
 * Serializable page metadata: id, version, timestamps, and board appearance (color, background
 * type, grid interval and alpha), plus a view transformation. The folder, fileName and style
 * accessors only read or write the underlying fields, so dir alone backs both folder and fileName.
 */
package app.mindmap.ui

import app.resources.BackgroundType
import com.dalneren.utils.Utils
import com.dalneren.utils.pdf.Transformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata of a map page.
 */
@Serializable
@SerialName("com.dalneren.mind.core.MapPageInfo")
class MapPageInfo(
    var version: Int = 0,
    var id: String = "",
    var dir: String = "",
    var usn: Long = 0L,
    var createDate: Long = 0L,
    var modifyDate: Long = 0L,
    val name: String = "",

    // board data
    var boardColor: Int = -1, // opaque white (ARGB)
    var boardBgType: BackgroundType = BackgroundType.empty,
    var boardBgInterval: Float = 55f,
    var boardBgAlpha: Float = 0.2f,
    val transformation: Transformation = Transformation()

) {

    /** The page's folder inside the map folder; MapPage and MindMap call it folder and fileName. */
    var folder: String
        get() = dir
        set(value) {
            // Setting folder rewrites dir, so fileName changes with it.
            dir = value
        }

    val fileName: String get() = dir

    val bgColor: Int get() = boardColor

    val backgroundType: BackgroundType get() = boardBgType

    val gridSize: Float get() = boardBgInterval

    val gridAlpha: Float get() = boardBgAlpha

    companion object {
        fun newPageName(): String {
            // The name joins Utils.currentTime(), Utils.getUUID(16) and the ".page" suffix.
            return "${Utils.currentTime()}${Utils.getUUID(16)}.page"
        }

        const val VERSION = 2

        const val pageInfoFileName = "pageInfo.json"

        /**
         * Holds the same string as pageInfoFileName.
         */
        const val PAGE_FILE = pageInfoFileName
    }
}
