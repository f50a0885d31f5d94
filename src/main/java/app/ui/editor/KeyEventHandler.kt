package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import app.mindmap.ui.Mind
import app.mindmap.ui.MindKeyHandler
import com.dalneren.utils.Utils
import com.dalneren.utils.system.ComposeKeyEvent

/**
 * Key event handler for the mind editor.
 *
 * On desktop the key is passed to [MindKeyHandler]; when it is handled,
 * the current time is stored in [lastKeyTime].
 */
class KeyEventHandler(
    private val mind: Mind,
    private val lastKeyTime: MutableState<Long>
) : (KeyEvent) -> Boolean {

    /**
     * Returns true only on desktop when MindKeyHandler handled the key; on other platforms every
     * key is left unconsumed, so it reaches the next handler.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
    var result = false
    if (Utils.isDesktop()) {
        var keyHandled = MindKeyHandler.handleKeyEvent(mind, false, false, ComposeKeyEvent(keyEvent))
        if (keyHandled) {
            // store last time key was pressed
            var currentTime = Utils.currentTime()
            // textLayoutUpdater skips layout updates within 500 ms of this time, so recording it
            // here pauses relayout while typing.
            lastKeyTime.value = currentTime
            result = true
        }
    }
    return result
}
}
