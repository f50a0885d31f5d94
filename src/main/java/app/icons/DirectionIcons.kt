/*
 * Names a drawable for each layout direction, one getter per entry of app.layout.Direction,
 * matched by name. Each getter reads Res.drawable again on every call, so nothing is cached here.
 */
package app.icons

import app.resources.Res
import app.resources.fishbone
import app.resources.horizontal
import app.resources.left
import app.resources.map_layout_down
import app.resources.map_layout_tree
import app.resources.map_layout_tree_up
import app.resources.map_layout_up
import app.resources.right
import app.resources.treeDownBoth
import app.resources.treeUpBoth
import org.jetbrains.compose.resources.DrawableResource

object DirectionIcons {
    /**
     * Down, up, treeDown and treeUp read the map_layout_ resources, while the other six read a
     * resource under the direction's own name.
     */
    fun down(): DrawableResource = Res.drawable.map_layout_down
    fun fishbone(): DrawableResource = Res.drawable.fishbone
    fun horizontal(): DrawableResource = Res.drawable.horizontal
    fun left(): DrawableResource = Res.drawable.left
    fun right(): DrawableResource = Res.drawable.right
    fun treeDown(): DrawableResource = Res.drawable.map_layout_tree
    fun treeDownBoth(): DrawableResource = Res.drawable.treeDownBoth
    fun treeUp(): DrawableResource = Res.drawable.map_layout_tree_up
    fun treeUpBoth(): DrawableResource = Res.drawable.treeUpBoth
    fun up(): DrawableResource = Res.drawable.map_layout_up
}
