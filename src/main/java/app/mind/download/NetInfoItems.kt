/*
 * Serializable holder pairing an integer version with a mutable list of MapInfo entries, both
 * defaulting empty.
 */
package app.mind.download

import app.mindmap.ui.MapInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.telsalia.NetInfoItems")
class NetInfoItems(
    var version: Int = 0,
    var list: MutableList<MapInfo> = mutableListOf(),
)
