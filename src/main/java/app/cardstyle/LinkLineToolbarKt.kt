/*
 * Builds the link-line editing toolbar. It keeps the link settings as remembered states and gives
 * five of them to a hub listener that rewrites them on layout changes. All of them go to
 * LinkLineToolbarContent inside a ToolbarSection. The listener is added in one effect and removed
 * through the result of another, so both effects must work on the same listener object.
 */
package app.cardstyle

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dalneren.utils.view.defaultUITheme

import widget.ToolbarSection

import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.Mind

/**
 * Toolbar for editing link lines; its state starts from the link tool defaults (the colour from the
 * map's default link) and then follows the selected link through a hub listener.
 */
@Composable
fun LinkLineToolbar(mind: Mind) {
    val manager = mind.manager
    val linkLineManager = manager.linkTool
    val boundPosition = remember { mutableStateOf(linkLineManager.defaultBoundPosition) }
    val hasArrow = remember { mutableStateOf(linkLineManager.defaultHasArrow) }
    val style = remember { mutableStateOf(linkLineManager.defaultStyle) }
    val linkFlag = remember { mutableStateOf(linkLineManager.defaultDirection) }
    val cardState = remember { mutableStateOf(linkLineManager.defaultCard) }
    val color = remember { mutableStateOf(mind.config.defaultLink.color) }
    val pickerOpen = remember { mutableStateOf(false) }
    // This value is read only once, at first composition, while the section's visible flag below
    // is recomputed on every recomposition.
    val isRaw = remember { mutableStateOf(mind.display.mode == 1) }
    // A new instance is built on each recomposition, but both Unit-keyed effects below run only
    // once and so capture only the first one, which keeps registration and removal paired.
    val listener = LinkLineStateListener(mind, cardState, boundPosition, hasArrow, style, color)

    LaunchedEffect(Unit) {
        MindListenerHub.addListener(listener)
    }

    DisposableEffect(Unit) {
        LinkLineDisposable(listener)
    }

    ToolbarSection(
        visible = mind.display.mode == 1,
        modifier = Modifier.padding(start = defaultUITheme.padding)
    ) {
        LinkLineToolbarContent(
            mind = mind,
            selectedCardDescription = cardState,
            isRaw = isRaw,
            style = style,
            color = color,
            colorPickerOpen = pickerOpen,
            hasArrow = hasArrow,
            linkFlag = linkFlag,
            boundPosition = boundPosition
        )
    }
}
