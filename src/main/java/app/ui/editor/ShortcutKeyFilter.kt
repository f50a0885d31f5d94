/*
 * Filters key events for the card editor. On desktop, each event is first offered to
 * MindKeyHandler with the mind-map manager, and true is returned if that handler takes it. Ctrl+Z
 * or Cmd+Z is consumed next.
 */
package app.ui.editor

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.key
import app.mindmap.ui.Mind
import app.mindmap.ui.MindKeyHandler
import com.dalneren.utils.Utils
import com.dalneren.utils.system.ComposeKeyEvent
import com.dalneren.utils.system.ComposeKeycode

class ShortcutKeyFilter(private val mindMapManager: Mind) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val isZDown = keyEvent.key.keyCode == ComposeKeycode.z
        if (Utils.isDesktop()) {
            if (MindKeyHandler.handleKeyEvent(
                    mindMapManager,
                    true, false, ComposeKeyEvent(keyEvent)
                )
            ) return true
        }
        // Consume Ctrl/Cmd+Z
        if (isZDown && (keyEvent.isCtrlPressed || keyEvent.isMetaPressed) && isZDown) return true
        // Returning false passes every other key on to the text field.
        return false
    }
}
