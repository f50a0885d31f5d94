package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of mapInfo.json: the map header and the file names of its pages, in order.
 */
@Serializable
@SerialName("com.dalneren.mind.core.MapManifest")
class MapManifest(
    val info: MapInfo = MapInfo(),
    val pages: List<String> = emptyList(),
)
