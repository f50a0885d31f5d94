/*
 * Holds serializable pen settings: selection indexes, a current width and lists of colors and
 * widths.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.view.defaultUITheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.UserPenInfo")
class UserPenInfo {
    var currentColorIndex = 0
    var currentStrokeIndex = 0
    var strokeWidth = 3f
    /**
     * These hex literals exceed the Int range, so toInt keeps their ARGB bits as negative Ints.
     */
    var colors = mutableListOf<Int>(
        0xFFFFFF8D.toInt(),
        0xFF4CAF50.toInt(),
        defaultUITheme.primaryColor.toArgb()
    )
    var strokeWidths = mutableListOf<Float>(3f, 6f, 11f)
}
