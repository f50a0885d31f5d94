package screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.SelectionEvents
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import kotlin.math.roundToInt

/**
 * The map's popup (Mind.popupState, where SelectionEvents puts the context menus): while it is
 * visible, its content at its position over the board; a tap outside it closes it. A long press
 * on the board that no tool takes opens the menu there.
 */
@Composable
fun MapPopup(mind: Mind) {
    // a long press on the board that no tool takes (the gesture handler's notifyLongPress) opens
    // the context menu at its point
    DisposableEffect(mind) {
        val listener = object : MindListener() {
            override fun onLongPress(mind: Mind, event: MotionEvent): Boolean {
                SelectionEvents.showMenu(mind, Rect(), event)
                // Reports the press as taken once the menu has been asked to open at the press
                // point.
                return true
            }
        }
        MindListenerHub.addListener(listener)
        // Removed on dispose, so a map that was left or replaced keeps no listener opening menus
        // on it.
        onDispose { MindListenerHub.removeListener(listener) }
    }
    val popup = mind.popupState
    // A null visibility counts as hidden.
    if (popup.visible.value != true) return
    val content = popup.content.value ?: return
    val at = popup.position.value ?: Offset.Zero
    // Drawn first, so the popup lies above it and only taps outside the popup reach this layer and
    // hide it.
    Box(
        Modifier.fillMaxSize().testTag("map_popup_outside")
            .pointerInput(popup) { detectTapGestures { popup.visible.value = false } }
    )
    Box(Modifier.offset { IntOffset(at.x.roundToInt(), at.y.roundToInt()) }.testTag("map_popup")) {
        // Keyed on the content, so a new menu starts with fresh state instead of the last one's.
        key(content) { content(currentComposer, 0) }
    }
}
