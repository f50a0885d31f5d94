/*
 * Holds a serializable style setup: a stroke palette and a fill palette, each with an index
 * picking the active color.
 */
package app.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.data.ShapeConfig")
class BookshelfMenuClick {
    /**
     * These hex literals exceed Int range, so toInt keeps the ARGB bits as a signed Int.
     */
    var strokeColors = listOf(
        0xFF99CDD8.toInt(),
        0xFFFEEBE4.toInt(),
        0xFFC1E8FF.toInt()
    )
    var strokeColorIndex = 0
    var strokeWidth = 2f
    var alpha = 1f

    var fillColors = listOf(
        0xFFF98C54.toInt(),
        0xFF4CAF50.toInt(),
        0xFFC6F3DD.toInt()
    )
    var fillColorIndex = 0
    var fillAlpha = .1f
}
