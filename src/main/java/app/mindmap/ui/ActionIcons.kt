package app.mindmap.ui

import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/**
 * The action icons shown by the selection: placed at [Rect] bounds (screen), or taken down when
 * the bounds are empty, through the selection menu.
 */
object ActionIcons {
    fun update(mind: Mind, bounds: Rect, event: MotionEvent?) {
        // A missing event or empty bounds hides the menu instead of showing it.
        if (event == null || bounds.isEmpty()) mind.popupState.visible.value = false
        else SelectionEvents.showMenu(mind, bounds, event)
    }
}
