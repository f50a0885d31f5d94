/*
 * Gathers the options of one render pass in a data class where every field has a default, so
 * callers name only what they change and copy() derives variants.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.Paint
import app.resources.Card
import com.dalneren.utils.Rect

/**
 * Defaults draw with no card limit (Int.MAX_VALUE), full alpha 255 and Low quality. The var
 * fields, stopRender among them, can change on a shared instance. equals compares stopRender by
 * lambda identity.
 */
data class RenderConfig(
    val rootCard: Card? = null,
    val dragging: Boolean = false,
    val selecting: Boolean = false,
    val onlyOutline: Boolean = false,
    val fillOnlyOutline: Boolean = false,
    val onlyDrawOutline: Boolean = false,
    val onlyDrawContent: Boolean = false,
    val onlyTextArea: Boolean = false,

    val hasBackground: Boolean = true,
    val hasOutline: Boolean = true,

    val renderText: Boolean = true,

    val renderMaxCard: Int = Int.MAX_VALUE,

    val all: Boolean = false,
    var updateRect: Rect? = null,
    var painting: Boolean = false,
    val exclude: Rect? = null,
    val editing: Boolean = false,
    val scale: Float? = null,
    var paint: Paint? = null,
    var offlineScreen: Boolean = false,
    var drawBoardBackground: Boolean = false,
    val thumbnail: Boolean = false,
    val quality: ActionType = ActionType.Low,
    val canFree: Boolean = false,
    val test: Boolean = false,
    val calculateTreeHeight: Boolean = false,
    val includeHiddenCards: Boolean = false,
    var ignoreTransformation: Boolean = true,
    var stopRender: () -> Boolean = { false },
    val alpha: Int = 255,
){

}
