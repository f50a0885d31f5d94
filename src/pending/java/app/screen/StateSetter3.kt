/*
 * Writes a callback argument into target, converting it by kind: 0 takes an ARGB Int, passes it to
 * ColorHelper.handleColor and stores a Color; 1 stores LayoutCoordinates; any other kind stores a
 * ListItem.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import unnamed.ColorHelper
import screen.user.ListItem

class StateSetter3(
    private val target: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // A null or wrongly typed param fails this cast with an exception, as in the other
                // branches.
                val argb = param as Int
                ColorHelper.handleColor(argb)
                val color = Color(argb)
                target.value = color
            }

            1 -> {
                val coords = param as LayoutCoordinates
                target.value = coords
            }

            else -> {
                val item = param as ListItem
                target.value = item
            }
        }
    }
}
